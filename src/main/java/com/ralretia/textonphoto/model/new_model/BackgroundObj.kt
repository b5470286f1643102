/*
 * Immutable record of one background item, with its flags kept as raw Int values.
 */
package com.ralretia.textonphoto.model.new_model

data class BackgroundObj(
    val id: Int,
    val category_id: Int,
    val priority: Int,
    val name: String,
    val icon: String,
    val status: Int,
    val is_pro: Int,
    val is_new: Int,
)
