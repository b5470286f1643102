/*
 * Holds a font style's id and name, both defaulting to empty values.
 */
package com.ralretia.textonphoto.model.new_model

data class FontStyle (
    var id: Int = 0,
    var name: String = ""
)
