/*
 * Mutable, Serializable quote category record whose fields all default to zero, empty or null.
 */
package com.ralretia.textonphoto.model.new_model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the JSON keys is_pro and is_new onto ispro and isnew.
 */
data class CategoryQuote(
    var id: Int?=0,
    var module_id: Int?=0,
    var priority: Int?=0,
    var name: String?="",
    var icon: String?="",
    var imageShare: String?="",
    var status: Int?=0,
    @SerializedName("is_pro")
    var ispro: Int?=0,
    @SerializedName("is_new")
    var isnew: Int?=0,
    var custom_fields: ArrayList<FieldObj>? = null,
) : Serializable
