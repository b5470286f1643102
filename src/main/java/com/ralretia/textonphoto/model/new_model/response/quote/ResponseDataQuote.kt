/*
 * Holds the ArrayList of QuoteObj entries that ResponseQuote wraps under data.
 */
package com.ralretia.textonphoto.model.new_model.response.quote

import androidx.annotation.Keep
import com.ralretia.textonphoto.model.new_model.QuoteObj

@Keep
data class ResponseDataQuote(
    val data: ArrayList<QuoteObj>
)
