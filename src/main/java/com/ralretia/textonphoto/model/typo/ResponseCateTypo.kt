/*
 * Outer wrapper with one non-null data property holding a ResponseDataCateTypo.
 */
package com.ralretia.textonphoto.model.typo

import androidx.annotation.Keep

@Keep
data class ResponseCateTypo(
    val data: ResponseDataCateTypo
)
