/*
 * Bundles a list of UnsplashPhoto results with a total count and a total page count.
 */
package com.ralretia.textonphoto.model.new_model.response

import com.ralretia.textonphoto.model.new_model.UnsplashPhoto

data class SearchResponse(
    val total: Int,
    val total_pages: Int,
    val results: List<UnsplashPhoto>
)
