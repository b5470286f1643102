/*
 * Holds a mutable list of FontFamily entries, with no paging metadata attached.
 */
package com.ralretia.textonphoto.model.new_model.response.font

import com.ralretia.textonphoto.model.new_model.FontFamily

import java.util.ArrayList

data class ResponseDataLanguage(
    val data: ArrayList<FontFamily>
)
