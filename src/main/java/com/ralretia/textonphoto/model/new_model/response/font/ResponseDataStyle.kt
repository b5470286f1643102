/*
 * Holds a mutable list of FontStyle entries, with no paging metadata attached.
 */
package com.ralretia.textonphoto.model.new_model.response.font

import com.ralretia.textonphoto.model.new_model.FontStyle

import java.util.ArrayList

data class ResponseDataStyle(
    val data: ArrayList<FontStyle>
)
