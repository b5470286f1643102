/*
 * Describes a load's state: either the shared SUCCESS or LOADING instance, or a FAILURE built by
 * error with an optional message.
 */
package com.ralretia.textonphoto.viewmodel

data class NetworkState private constructor(
    val status: Status,
    val msg: String? = null
) {
    companion object {
        val SUCCESS = NetworkState(Status.SUCCESS)

        val LOADING = NetworkState(Status.LOADING)

        fun error(msg: String?) = NetworkState(Status.FAILURE, msg)
    }
}
