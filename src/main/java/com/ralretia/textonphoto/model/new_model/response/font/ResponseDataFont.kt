/*
 * Holds a mutable list of FontObj entries, with no paging metadata attached.
 */
package com.ralretia.textonphoto.model.new_model.response.font

import com.ralretia.textonphoto.model.new_model.FontObj

import java.util.ArrayList

data class ResponseDataFont(
    val data: ArrayList<FontObj>
)
