/*
 * Lays text out word by word inside a rectangle and picks a text size that fits. getListText
 * splits the text on spaces and newlines, estimates a line count from a quadratic in getListRect,
 * and gives each line an equal share of the height. It then places words left to right and starts
 * a new line when a word does not fit. When the words run past the last line, it shrinks the
 * paint's text size by 1 and lays everything out again. The result is a list of TextLine with a
 * box per word, and the passed TextPaint is left at the final size, which callers draw with.
 */
package com.ralretia.textonphoto.fragment.new_code.text

import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.Log
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

private const val TAG = "TextUtils"

class TextUtils {
    companion object {
        private fun getListWord(text: String): List<String> {
            // The separators are dropped, so newline characters never appear in the list, and two
            // spaces in a row give an empty word.
            return text.trim().split(" ", "\n")
        }

        // Larger root of a*x^2 + b*x + c = 0, or 1 when there is none
        private fun getLineHeight(a: Float, b: Float, c: Float): Float {
            var height = 1f
            var max = 1f
            if (a == 0f) height = 1f
            else {
                // Example: a 1, b 0 and c -4 give delta 16 and roots 2 and -2, so 2 is returned.
                val delta = b * b - 4 * a * c
                when {
                    delta > 0 -> {
                        height = ((-b + sqrt(delta.toDouble())) / (2 * a)).toFloat()
                        max = ((-b - sqrt(delta.toDouble())) / (2 * a)).toFloat()
                    }

                    delta == 0f -> {
                        height = -b / (2 * a)
                    }

                    else -> return 1f
                }
                Log.d("vvvvz", "giaiPTBac2: $height $max ")
                height = max(height, max)
            }
            return  height
        }

        private fun getListRect(
            rectF: RectF,
            text: String,
            listString: List<String>,
            textPaint: TextPaint
        ): Int {
            val rect = Rect()
            textPaint.getTextBounds("tg", 0, "tg".length, rect)
            val listStringEnter = listString.filter { it == "\n" }
            // A character's width as a share of line height, taken from the bounds of the sample
            // "tg".
            val rS = (rect.width().toFloat() / rect.height()) / 1.8f
            // With characters rS times the line height x wide, the text takes maxX * x lines, so
            // maxX * x^2 is the height it fills.
            val maxX = text.length * rS / rectF.width()

            // Solves maxX*x^2 + b*x - height = 0 for the line height x. For example, rS 0.5, 100
            // characters and a 600x300 box give maxX 1/12 and, with b 0, x = 60.
            val maxY = getLineHeight(maxX, listStringEnter.size.toFloat(), -rectF.height())

            // Number of lines, e.g. ceil(300 / 60) = 5. Empty text gives maxX 0, a line height of
            // 1 and so one line per unit of height.
            return ceil(rectF.height() / maxY).toInt()
        }

        fun getListText(
            rectF: RectF, text: String, textPaint: TextPaint, maxTextSize: Float = -1f
        ): ArrayList<TextLine> {
            var t = System.currentTimeMillis()
            val listString = getListWord(text)
            Log.d("zzzzvv", "getListText: $rectF")
            val maxHeight = getListRect(rectF, text, listString, textPaint)
            Log.d("zzzzvv", "getListText: ${System.currentTimeMillis() - t}")
            // Every line gets the same height, 60 in the example above, and it stays the same when
            // the text size later shrinks.
            val lineHeight = rectF.height() / maxHeight
            // -1 means no cap; otherwise the size starts at the smaller of the line height and the
            // cap.
            var textSize = if (maxTextSize == -1f) lineHeight else min(lineHeight, maxTextSize)
            // Set on the caller's paint, so later getTextBounds calls measure at this size and the
            // caller draws with the final one.
            textPaint.textSize = textSize
            var currentHeight = 1
            var textR = Rect()
            // Zero-width box at the first line's left edge; its right side is where the next
            // word's gap starts.
            var cursorRect = RectF(rectF.left, rectF.top, rectF.left, rectF.top + lineHeight)
            // Gap before each word, fixed from the starting size.
            val deltaX = textSize / 2
            var textLine = TextLine(arrayListOf(), RectF(), RectF())
            var listText = arrayListOf<TextLine>()
            // Set to false to lay the words out again after the text size shrinks
            var stopFor = true
            // Each pass places all words starting from the first line; the loop ends when a pass
            // finishes or the size reaches 1.
            while (true) {
                Log.d(TAG, "getListText: 1")
                listText.clear()
                stopFor = true
                var listRect = ArrayList<TextRect>()
                var rect = RectF(
                    rectF.left, rectF.top + lineHeight * (currentHeight - 1), rectF.right,
                    rectF.top + lineHeight * currentHeight
                )
                var rectContent = RectF(
                    rectF.left, rectF.top + lineHeight * (currentHeight - 1), rectF.left,
                    rectF.top + lineHeight * currentHeight
                )
                textLine = TextLine(listRect, rect, rectContent)
                listText.add(textLine)

                for (i in listString.indices) {
                    val it = listString[i]
                    textPaint.getTextBounds(it, 0, it.length, textR)
                    Log.d(
                        TAG,
                        "getListText2: ${listString.size} $currentHeight $maxHeight ${cursorRect.right + deltaX + textR.width()} ${rectF.right}"
                    )
                    // A word fits if the gap plus its width ends strictly left of the right edge;
                    // e.g. cursor at 200, gap 30, width 100 and right edge 800 give a word box
                    // from 230 to 330.
                    if (cursorRect.right + deltaX + textR.width() < rectF.right) {
                        Log.d(TAG, "getListText3: ")
                        cursorRect.right = cursorRect.right + deltaX + textR.width()
                        rectContent = RectF(
                            cursorRect.right - textR.width(),
                            cursorRect.top,
                            cursorRect.right,
                            cursorRect.bottom
                        )
                        textLine.listTextRect.add(TextRect(it, rectContent))
                        // rectContent starts zero-width, which RectF.union treats as empty, so it
                        // takes the first word's box and then grows to cover the line's words.
                        textLine.rectContent.union(rectContent)
                        Log.d("vvvv", "getListText: $textLine")
                        if (listString.size != 1) continue
                    } else {
                        Log.d(TAG, "getListText: 4")
                        // No line is left, so shrink and retry; at size 1, stop with the lines
                        // placed so far, leaving the remaining words out.
                        if (currentHeight >= maxHeight) {
                            Log.d(TAG, "getListText6:  ${it == "\n"} $it")
                            if (textSize <= 1f) {
                                stopFor = true
                                break
                            }
                            textLine.listTextRect.clear()
                            cursorRect.set(
                                rectF.left,
                                rectF.top,
                                rectF.left,
                                rectF.top + lineHeight
                            )
                            currentHeight = 1
                            // Shrinks by one unit per pass, never below 1.
                            textSize = max(1f, textSize - 1)
                            textPaint.textSize = textSize
                            stopFor = false
                            break
                        }
                        // Otherwise the word opens the next line, a gap in from the left edge.
                        // There is no width check here, so a word wider than the box overflows it
                        // on the right.
                        currentHeight++
                        Log.d(TAG, "getListText5:  ${it == "\n"} $it")
                        cursorRect.set(
                            rectF.left,
                            rectF.top + lineHeight * (currentHeight - 1),
                            rectF.left,
                            rectF.top + lineHeight * currentHeight
                        )
                        cursorRect.right = cursorRect.right + deltaX + textR.width()

                        val wordRect = RectF(
                            cursorRect.right - textR.width(),
                            cursorRect.top,
                            cursorRect.right,
                            cursorRect.bottom
                        )
                        listRect = arrayListOf()
                        rect = RectF(
                            rectF.left, rectF.top + lineHeight * (currentHeight - 1),
                            rectF.right, rectF.top + lineHeight * currentHeight
                        )
                        rectContent = RectF(
                            rectF.left, rectF.top + lineHeight * (currentHeight - 1),
                            rectF.left, rectF.top + lineHeight * currentHeight
                        )
                        textLine = TextLine(listRect, rect, rectContent)
                        textLine.listTextRect.add(TextRect(it, wordRect))
                        textLine.rectContent.union(wordRect)
                        listText.add(textLine)
                        Log.d(
                            "textline",
                            "getListText: $currentHeight  ${textLine.rect} ${textLine.listTextRect[0].rectF}"
                        )
                    }
                    stopFor = true

                }
                // Only the shrink branch leaves stopFor false, so any other pass ends the loop.
                if (stopFor) break
            }

            Log.d("zzzzvv", "getListText: ${System.currentTimeMillis() - t}")
            return listText
        }
    }
}
