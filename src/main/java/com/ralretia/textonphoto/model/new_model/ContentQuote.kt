/*
 * Mutable record for one quote's text, with a default for every field.
 */
package com.ralretia.textonphoto.model.new_model

data class ContentQuote(
    var id: Int = 0,
    var content: String = "",
    var maxLine: Int = 0,
    var isMyQuote: Int = 0,
    var tooLongShow: Boolean = false
)
