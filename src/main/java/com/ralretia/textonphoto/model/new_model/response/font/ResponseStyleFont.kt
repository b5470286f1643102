/*
 * Wraps a ResponseDataStyle, so the FontStyle list sits under two nested data fields.
 */
package com.ralretia.textonphoto.model.new_model.response.font

data class ResponseStyleFont(
    val data: ResponseDataStyle
)
