/*
 * Every property is nullable with a default, so omitted arguments become zero, an empty string or
 * null; listPreView and custom_fields are var and can be reassigned.
 */
package com.ralretia.textonphoto.model.typo

import androidx.annotation.Keep
import com.ralretia.textonphoto.model.new_model.FieldObj

@Keep
data class CategoryTypo(
    val id: Int? = 0,
    val module_id: Int?=0,
    val priority: Int?=0,
    val name: String?="",
    val icon: String?="",
    val status: Int?= 0,
    val is_pro: Int?=0,
    val is_new: Int?=0,
    var listPreView: List<TypoObj>? = null,
    var custom_fields: ArrayList<FieldObj>?= null

)
