/*
 * Draws a privacy-mode marker over a view: a rounded outline inset from the edges plus an icon,
 * both in a color picked from the mode. Bounds changes recompute the outline rectangle and place
 * the icon inside it, and draw uses those cached rectangles. Nothing is drawn unless active is
 * true and the mode has an icon, so NONE never shows anything.
 */
package com.solrenix.util.analytics.privacy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import app.units.DpUnits
import com.obdalio.util.R

internal class MaskOverlayDrawable(context: Context, mode: PrivacyMode, private var active: Boolean) : Drawable() {
    companion object {
        private val STROKE_WIDTH_DP = DpUnits(2)
        private val INSET_DP = DpUnits(4)
        private val CORNER_RADIUS_DP = DpUnits(2)
    }

    private val color: Int = when (mode) {
        PrivacyMode.EXCLUDE -> Color.GREEN
        PrivacyMode.MASK -> Color.RED
        PrivacyMode.UNMASK -> Color.YELLOW
        PrivacyMode.NONE -> Color.GRAY
    }

    /**
     * Loaded once and tinted with the mode color; NONE yields null, which makes draw and
     * onBoundsChange skip the icon.
     */
    private val icon: Drawable? = when (mode) {
        PrivacyMode.EXCLUDE -> R.drawable.ic_privacy_exclude
        PrivacyMode.MASK -> R.drawable.ic_privacy_mask
        PrivacyMode.UNMASK -> R.drawable.ic_privacy_unmask
        PrivacyMode.NONE -> null
    }?.let { AppCompatResources.getDrawable(context, it) }?.also { it.setTint(color) }

    /**
     * Taken off every side in onBoundsChange; if this is 12 pixels, a 100-pixel-wide bounds gives
     * a 76-pixel-wide outline.
     */
    private val inset: Int = INSET_DP.toPixels(context)
    private val iconBounds = Rect()
    private val overlayBounds = Rect()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@MaskOverlayDrawable.color
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH_DP.toPixels(context).toFloat()
    }

    private val cornerRadius = CORNER_RADIUS_DP.toPixels(context).toFloat()

    /**
     * Invalidates only on a real change, so repeated calls with the same value cause no redraw.
     */
    fun setActive(value: Boolean) {
        if (active != value) {
            active = value
            invalidateSelf()
        }
    }

    @SuppressLint("CanvasSize")
    override fun draw(canvas: Canvas) {
        // Resizing to the canvas runs onBoundsChange, so the outline follows the canvas size.
        if (bounds.width() != canvas.width || bounds.height() != canvas.height) {
            setBounds(0, 0, canvas.width, canvas.height)
        }
        if (active) {
            icon?.let { icon ->
                canvas.drawRoundRect(
                    overlayBounds.left.toFloat(),
                    overlayBounds.top.toFloat(),
                    overlayBounds.right.toFloat(),
                    overlayBounds.bottom.toFloat(),
                    cornerRadius,
                    cornerRadius,
                    paint
                )
                icon.draw(canvas)
            }
        }
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        val bounds = bounds ?: return
        overlayBounds.set(
            bounds.left + inset,
            bounds.top + inset,
            bounds.right - inset,
            bounds.bottom - inset
        )
        // Places the icon at its intrinsic size against the end edge of the inset area, vertically
        // centered, writing the result into iconBounds.
        icon?.let { icon ->
            Gravity.apply(
                Gravity.CENTER_VERTICAL or Gravity.END,
                icon.intrinsicWidth,
                icon.intrinsicHeight,
                overlayBounds,
                iconBounds
            )
            icon.bounds = iconBounds
        }
    }

    /**
     * Applied to both the stroke and the icon so the whole marker fades together.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        icon?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        icon?.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
