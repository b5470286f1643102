/*
 * Shared, stateless no-op used as the more-font adapter's second callback.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

internal object MoreFontDoneCallback : () -> Unit {
        override fun invoke() {

        }
    }
