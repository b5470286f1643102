/*
 * Describes one font entry that Gson can fill from JSON, with each field defaulting when absent.
 * The three flag fields read the snake_case keys is_pro, is_new and is_use through SerializedName,
 * and custom_fields stays null unless set.
 */
package com.ralretia.textonphoto.model.new_model

import com.google.gson.annotations.SerializedName

data class FontObj(
    var id: Int = 0,
    var category_id: Int = 0,
    var priority: Int = 0,
    var name: String = "",
    var icon: String = "",
    var status: Int = 0,
    @SerializedName("is_pro") var ispro: Int = 0,
    @SerializedName("is_new") var isnew: Int = 0,
    @SerializedName("is_use") var isuse: Int = -1,
    var style: String = "",
    var family: String = "",
    var custom_fields: ArrayList<FieldObj>? = null
)
