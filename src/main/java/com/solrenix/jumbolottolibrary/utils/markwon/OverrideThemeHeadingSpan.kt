package com.solrenix.jumbolottolibrary.utils.markwon

import android.graphics.Typeface
import android.text.TextPaint

import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.HeadingSpan

/**
 * Similar to [HeadingSpan] but we apply the fonts based on the array here, instead of using
 * the [MarkwonTheme] approach.
 */
internal class OverrideThemeHeadingSpan(
    private val typefaces: Array<Typeface>,
    private val colors: IntArray,
    theme: MarkwonTheme,
    level: Int
) : HeadingSpan(
    theme,
    level
) {

    private fun overrideStyle(tp: TextPaint) {

        // The level is 1-based, so level 3 reads index 2; levels past the end of an array, or an
        // empty array, keep the style from super.
        if (this.typefaces.size >= level) {
            tp.typeface = this.typefaces[level - 1]
        }

        if (this.colors.size >= level) {
            tp.color = this.colors[level - 1]
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        // Super runs first so the array typeface and colour take precedence over the theme's.
        super.updateDrawState(tp)
        overrideStyle(tp)
    }

    override fun updateMeasureState(p: TextPaint) {
        super.updateMeasureState(p)
        overrideStyle(p)
    }
}
