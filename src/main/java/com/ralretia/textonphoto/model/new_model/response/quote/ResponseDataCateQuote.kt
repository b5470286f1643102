/*
 * Holds the ArrayList of CategoryQuote items that ResponseCateQuote wraps under data.
 */
package com.ralretia.textonphoto.model.new_model.response.quote

import androidx.annotation.Keep
import com.ralretia.textonphoto.model.new_model.CategoryQuote

@Keep
data class ResponseDataCateQuote(
    val data: ArrayList<CategoryQuote>
)
