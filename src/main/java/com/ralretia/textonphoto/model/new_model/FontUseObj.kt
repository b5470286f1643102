/*
 * Carries a single font id, which defaults to zero when not set.
 */
package com.ralretia.textonphoto.model.new_model

data class FontUseObj(
    var font_id: Int = 0
)
