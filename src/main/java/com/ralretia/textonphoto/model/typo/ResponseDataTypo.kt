/*
 * Pairs an ArrayList of TypoObj entries with a MetaObj, both declared non-null.
 */
package com.ralretia.textonphoto.model.typo

import androidx.annotation.Keep
import com.ralretia.textonphoto.model.new_model.response.MetaObj

@Keep
data class ResponseDataTypo(
    val data: ArrayList<TypoObj>,
    val meta: MetaObj
)
