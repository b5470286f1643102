package com.ralretia.textonphoto.model.new_model

/**
 * One Unsplash search result: the photo's pixel size and its image links.
 */
data class UnsplashPhoto(
    val width: Int,
    val height: Int,
    val urls: Urls
) {
    /**
     * Absolute links to the photo in several sizes; any of them can be missing.
     */
    data class Urls(
        val regular: String?,
        val small: String?,
        val thumb: String?
    )
}
