/*
 * Pairs a mutable list of CategoryBackground entries with a MetaObj holding the current and last
 * page numbers.
 */
package com.ralretia.textonphoto.model.new_model.response.background

import com.ralretia.textonphoto.model.new_model.CategoryBackground
import com.ralretia.textonphoto.model.new_model.response.MetaObj

import java.util.ArrayList

data class ResponseDataCateBackground(
    val data: ArrayList<CategoryBackground>,
    val meta: MetaObj
)
