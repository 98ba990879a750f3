/*
 * Styles a span of text with a typeface, color and size read once from a style resource through
 * the TextSpanStyle attributes. Where the style sets nothing, it falls back to the default font,
 * color and a 12sp size. All three values are fixed in the constructor, so measuring and drawing
 * apply the same values and the context is not read again.
 */
package com.solrenix.jumbolottolibrary.ui.text.spans

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.units.SpUnits
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.ui.AppFonts

class StyledTextSpan(
    @StyleRes
    styleResId: Int,
    @ColorInt
    colorOverride: Int?,
    context: Context
) : MetricAffectingSpan() {

    companion object {
        private val DEFAULT_TEXT_SIZE = SpUnits(12)
        @ColorRes
        private val DEFAULT_COLOR = R.color.DEFAULT_COLOR
        private val DEFAULT_FONT = AppFonts.Default
    }

    private val typeface: Typeface
    @ColorInt
    private val color: Int
    private val textSize: Float

    init {
        val attributes = context.obtainStyledAttributes(styleResId, R.styleable.TextSpanStyle)
        // Attributes are recycled in finally, so they are released even if a lookup throws.
        try {
            val fontRes: Int = attributes.getResourceId(R.styleable.TextSpanStyle_fontResId, 0)
            // A font id of 0 means the style sets no font. A font that is set but cannot be loaded
            // also falls back to the default.
            typeface = when {
                fontRes != 0 -> ResourcesCompat.getFont(context, fontRes) ?: DEFAULT_FONT.getTypeface(context)
                else -> DEFAULT_FONT.getTypeface(context)
            }
            // A non-null override beats the style's color. Only when it is null is the style read,
            // and then the default color.
            color = colorOverride
                ?: attributes.getColor(
                    R.styleable.TextSpanStyle_textColor,
                    ContextCompat.getColor(context, DEFAULT_COLOR)
                )
            // The size is taken as whole pixels. The 12sp default is converted with the context's
            // scaling first.
            textSize = attributes.getDimensionPixelSize(
                R.styleable.TextSpanStyle_textSize,
                DEFAULT_TEXT_SIZE.toPixels(context)
            ).toFloat()
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Overwrites any typeface, color and size already on the paint.
     */
    private fun applyStyle(paint: Paint) {
        paint.typeface = typeface
        paint.color = color
        paint.textSize = textSize
    }

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is skipped when drawing.
        tp?.let { applyStyle(it) }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyStyle(textPaint)
    }
}
