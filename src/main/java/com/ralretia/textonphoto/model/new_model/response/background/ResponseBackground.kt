/*
 * Wraps a ResponseDataBackground, so the BackgroundObj list and its paging sit two data levels
 * deep.
 */
package com.ralretia.textonphoto.model.new_model.response.background

data class ResponseBackground(
    val data: ResponseDataBackground
)
