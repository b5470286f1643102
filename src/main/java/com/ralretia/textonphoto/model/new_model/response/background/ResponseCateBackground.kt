/*
 * Wraps a ResponseDataCateBackground, so the CategoryBackground list and its paging sit two data
 * levels deep.
 */
package com.ralretia.textonphoto.model.new_model.response.background

data class ResponseCateBackground(
    val data : ResponseDataCateBackground
)
