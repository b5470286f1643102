/*
 * Pairs a mutable list of BackgroundObj entries with a MetaObj holding the current and last page
 * numbers.
 */
package com.ralretia.textonphoto.model.new_model.response.background

import com.ralretia.textonphoto.model.new_model.BackgroundObj
import com.ralretia.textonphoto.model.new_model.response.MetaObj

import java.util.ArrayList

data class ResponseDataBackground(
    val data: ArrayList<BackgroundObj>,
    val meta: MetaObj
)
