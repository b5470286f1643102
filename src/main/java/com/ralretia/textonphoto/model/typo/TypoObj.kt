/*
 * A data record whose fields are fixed after creation except is_pro; custom_fields is null unless
 * supplied.
 */
package com.ralretia.textonphoto.model.typo

import com.ralretia.textonphoto.model.new_model.FieldObj

data class TypoObj(
    val id: Int,
    val category_id: Int,
    val priority: Int,
    val name: String,
    val icon: String,
    val status: Int,
    var is_pro: Int,
    val is_new: Int,
    val custom_fields : ArrayList<FieldObj>? =null,

)
