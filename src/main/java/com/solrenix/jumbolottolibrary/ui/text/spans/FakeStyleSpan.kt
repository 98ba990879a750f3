package com.solrenix.jumbolottolibrary.ui.text.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Applies a bold/italic style 'manually' to a [Typeface]. Useful if a font doesn't contain a bold/italic version */
class FakeStyleSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    private fun applyFakeStyle(paint: Paint) {
        // A paint with no typeface counts as normal style, so nothing is faked.
        val previousStyle = paint.typeface?.style ?: 0
        // Example: a bold-italic paint (3) over a bold typeface (1) gives 3 and not 1 = 2, so only
        // italic is faked.
        val fakeStyle = previousStyle and typeface.style.inv() // We want styles that the Typeface does not already have
        if ((fakeStyle and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if ((fakeStyle and Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    override fun updateDrawState(drawState: TextPaint) = applyFakeStyle(drawState)

    override fun updateMeasureState(paint: TextPaint) = applyFakeStyle(paint)
}
