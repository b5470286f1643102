/*
 * Wraps a ResponseDataFont, so the FontObj list sits under two nested data fields.
 */
package com.ralretia.textonphoto.model.new_model.response.font

data class ResponseFont(
    val data: ResponseDataFont
)
