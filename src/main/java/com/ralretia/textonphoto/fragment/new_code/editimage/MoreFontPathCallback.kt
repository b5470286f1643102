/*
 * Shared, stateless no-op; the index and path it receives are ignored.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

internal object MoreFontPathCallback : (Int, String) -> Unit {
        override fun invoke(index: Int, path: String) {

        }
    }
