/*
 * One word and the box it is drawn in, which center shifts in place.
 */
package com.ralretia.textonphoto.fragment.new_code.text

import android.graphics.RectF

class TextRect(
    var text : String = "",
    var rectF: RectF = RectF()
)
