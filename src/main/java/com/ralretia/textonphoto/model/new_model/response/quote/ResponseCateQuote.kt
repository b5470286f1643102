/*
 * Outer wrapper with one non-null data property holding a ResponseDataCateQuote.
 */
package com.ralretia.textonphoto.model.new_model.response.quote

import androidx.annotation.Keep

@Keep
data class ResponseCateQuote(
    val data: ResponseDataCateQuote
)
