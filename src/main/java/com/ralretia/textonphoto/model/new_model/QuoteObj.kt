package com.ralretia.textonphoto.model.new_model

import com.google.gson.annotations.SerializedName

/**
 * One quote category's content, from the server and stored in quote_table (see QuoteDao_Impl).
 * languageQuote and listQuote ('$'-separated quotes) are filled from custom_fields, which are not
 * stored.
 */
data class QuoteObj(
    var id: Int = 0,
    var category_id: Int = 0,
    var priority: Int = 0,
    var name: String? = "",
    var icon: String? = "",
    var status: Int = 0,
    @SerializedName("is_pro") var ispro: Int = 0,
    @SerializedName("is_new") var isnew: Int = 0,
    var isuseradd: Int = 0,
    var languageQuote: String? = "",
    var listQuote: String = "",
    var custom_fields: ArrayList<FieldObj>? = null
)
