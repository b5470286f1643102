/*
 * Background category record; every field has a default, so it can be built with no arguments.
 */
package com.ralretia.textonphoto.model.new_model

data class CategoryBackground(
    val id: Int?=0,
    val module_id: Int?=0,
    val priority: Int?=0,
    val name: String?="",
    val icon: String?="",
    val status: Int?=0,
    val is_pro: Int?=0,
    val is_new: Int?=0,
    var listPreView: ArrayList<BackgroundObj>? = null,
    var custom_fields: ArrayList<FieldObj>? = null
)
