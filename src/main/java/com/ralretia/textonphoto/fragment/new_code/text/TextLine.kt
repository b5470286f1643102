/*
 * One laid-out line: its words with their boxes, the full-width line box and the box covering just
 * the words.
 */
package com.ralretia.textonphoto.fragment.new_code.text

import android.graphics.RectF

data class TextLine(
    var listTextRect : ArrayList<TextRect>,
    var rect : RectF,
    var rectContent : RectF
)
