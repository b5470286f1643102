/*
 * Lists the three states that a NetworkState can carry.
 */
package com.ralretia.textonphoto.viewmodel

enum class Status {
    LOADING,
    SUCCESS,
    FAILURE
}
