/*
 * Holds a log tag string visible only inside this file.
 */
package com.ralretia.textonphoto.fragment.new_code.editimage

private val TAG="EditFrag"
