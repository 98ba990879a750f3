/*
 * A drawable that paints one line of text with its own `TextPaint`, starting at the left edge of
 * its bounds and vertically centred in them. Its intrinsic size is either given by the caller or
 * measured from the text and the font metrics. Alpha, colour filter and tint all act on that one
 * paint. A stateful tint list is applied again on each state change.
 */
package app.drawable

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import kotlin.math.ceil

/**
 * A [Drawable] that draws a single line of text, vertically centred in its bounds.
 */
class TextDrawable private constructor(
    private val text: CharSequence,
    private val width: Int,
    private val height: Int,
    private val paint: TextPaint
) : Drawable() {

    /**
     * Null means the paint keeps its starting black colour.
     */
    private var tint: ColorStateList? = null

    /**
     * Text as tall as [textHeight] pixels, with an intrinsic size of [textWidth] x [textHeight] pixels.
     */
    constructor(res: Resources, text: CharSequence, textWidth: Int, textHeight: Int) :
        this(text, textWidth, textHeight, newPaint(res, null, textHeight.toFloat()))

    /**
     * The string [textRes] in [typeface] at the size [textSizeRes], sized to fit the text.
     */
    constructor(res: Resources, typeface: Typeface?, @StringRes textRes: Int, @DimenRes textSizeRes: Int) :
        this(res.getText(textRes), newPaint(res, typeface, res.getDimension(textSizeRes)))

    /**
     * Measures the text to set the intrinsic size, rounding up. The height is descent minus
     * ascent, since ascent is negative. For example, ascent -30.2 and descent 7.9 give 38.1, which
     * rounds up to 39.
     */
    private constructor(text: CharSequence, paint: TextPaint) : this(
        text,
        ceil(paint.measureText(text, 0, text.length)).toInt(),
        ceil(paint.fontMetrics.let { it.descent - it.ascent }).toInt(),
        paint
    )

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val metrics = paint.fontMetrics
        // Puts the middle of the ascent-to-descent span on the centre of the bounds. With centre y
        // 50, ascent -30 and descent 8, the baseline is 50 - (-22/2) = 61.
        val baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(text, 0, text.length, bounds.left.toFloat(), baseline, paint)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        this.tint = tint
        updateColor()
    }

    override fun isStateful(): Boolean = tint?.isStateful == true

    override fun onStateChange(state: IntArray): Boolean = updateColor()

    private fun updateColor(): Boolean {
        // With no tint this returns false and the paint is left alone. Otherwise it picks the
        // colour for the current state, falling back to the tint's default colour.
        val color = tint?.getColorForState(state, tint?.defaultColor ?: Color.BLACK) ?: return false
        // An unchanged colour reports false and skips the redraw. The result tells the framework
        // whether the state change altered the drawable.
        if (paint.color == color) return false
        paint.color = color
        invalidateSelf()
        return true
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        /**
         * Every paint starts black and antialiased. The display density is set so the text is
         * measured and drawn at the screen's scale.
         */
        fun newPaint(res: Resources, typeface: Typeface?, textSize: Float) =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                this.textSize = textSize
                this.typeface = typeface
                color = Color.BLACK
                density = res.displayMetrics.density
            }
    }
}
