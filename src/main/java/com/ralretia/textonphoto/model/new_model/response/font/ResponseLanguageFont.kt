/*
 * Wraps a ResponseDataLanguage, so the FontFamily list sits under two nested data fields.
 */
package com.ralretia.textonphoto.model.new_model.response.font

data class ResponseLanguageFont(
    val data: ResponseDataLanguage
)
