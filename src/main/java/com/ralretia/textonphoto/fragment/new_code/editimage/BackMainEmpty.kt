/*
 * A no-op zero-argument callback for places that require an action returning Unit.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

object BackMainEmpty:()->Unit {
    override fun invoke() {
    }
}
