/*
 * Outer wrapper with one non-null data property holding a ResponseDataTypo.
 */
package com.ralretia.textonphoto.model.typo

import androidx.annotation.Keep

@Keep
data class ResponseTypo(
    val data: ResponseDataTypo
)
