// Stand-in for the maker's dialog/view helper library (com.test.dialognew): not served here; only the members this app calls.
// The plain (no receiver) forms live in their own file: they share JVM signatures with the extensions in ViewExt.kt.
package com.test.dialognew

import android.view.View

fun show(view: View, isShow: Boolean) = view.show(isShow)

fun isShow(view: View): Boolean = view.isShow()
