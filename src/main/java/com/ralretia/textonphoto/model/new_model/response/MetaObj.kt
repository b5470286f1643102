/*
 * Holds paging state as two numbers: the current page and the last page.
 */
package com.ralretia.textonphoto.model.new_model.response

data class MetaObj(
    val current_page : Int,
    val last_page : Int
)
