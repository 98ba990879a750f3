/*
 * Draws a quick pick ticket graphic with one line of text over it. The companion's buildDrawable
 * picks the graphic by sizeIndex before the wrapper is constructed, and construction throws if
 * that returns null. The text paint and its measured bounds are set once in init. The text
 * position is recomputed whenever the bounds change, and draw paints the wrapped graphic first so
 * the text lands on top.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.drawable.DrawableWrapper
import app.drawable.addDrawableResource
import app.drawable.addNonNull
import app.drawable.asDrawableList
import app.units.DpUnits
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.ui.AppFonts
import com.solrenix.services.dto.BrandTheme
import com.solrenix.util.misc.getDrawableWithTint

/**
 * A drawable that wraps a quick pick ticket icon and draws [iconText] over it as a single line.
 */
class TicketPickIconDrawable(private val context: Context, private val sizeIndex: Int, iconText: CharSequence,
                                                               branding: BrandTheme) : DrawableWrapper(buildDrawable(
    context,
    sizeIndex,
    branding
)!!) {

    private val iconText: String = iconText.toString()

    private val textPaint: Paint = Paint()
    private val textBounds: Rect

    private var textX: Float = 0.toFloat()
    private var textY: Float = 0.toFloat()

    init {
        @ColorInt val theme = ContextCompat.getColor(context, R.color.link)
        @Dimension(unit = Dimension.PX) val textSize =
        context.resources.getDimensionPixelSize(R.dimen.text_size_h5_fixed).toFloat()

        textPaint.color = theme
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true

        val typeface = AppFonts.Default.getTypeface(context)
        textPaint.typeface = typeface

        textBounds = Rect()
        // Measures the text after the size and typeface are set, because both change the result.
        // The width is reused on every bounds change.
        textPaint.getTextBounds(this.iconText, 0, this.iconText.length, textBounds)

        // Bounds may still be empty at this point, so onBoundsChange recomputes the position once
        // the drawable has real bounds.
        updateTextPosition()
    }

    /**
     * The y baseline is fixed per size rather than taken from the bounds: sizeIndex 2 gives 20dp
     * and 5 gives 29dp. For x, bounds 200px wide and text 80px wide give textX = 100 - 40 = 60.
     */
    private fun updateTextPosition() {
        val dBounds = bounds

        textY = when (sizeIndex) {
            0, 1, 2, 3 -> DpUnits(20).toPixels(context)
            4, 5, 6 -> DpUnits(29).toPixels(context)
            else -> DpUnits(29).toPixels(context)
        }.toFloat()

        // Center the text horizontally within the bounds
        textX = dBounds.centerX() - textBounds.width() / 2f
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // textY is the text baseline, so descenders fall below it.
        canvas.drawText(iconText, 0, iconText.length, textX, textY, textPaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        updateTextPosition()
    }

    companion object {

        /**
         * Indexes 0 to 3 map to fixed ticket sizes, and any other value uses the xl graphic.
         * Indexes 5 and 6 instead return a stack of layers.
         */
        private fun buildDrawable(context: Context, sizeIndex: Int, branding: BrandTheme): Drawable? {
            @DrawableRes val background: Int
            when (sizeIndex) {
                0 -> background = R.drawable.ic_quickpickticket_xs
                1 -> background = R.drawable.ic_quickpickticket_s
                2 -> background = R.drawable.ic_quickpickticket_m
                3 -> background = R.drawable.ic_quickpickticket_l
                else -> background = R.drawable.ic_quickpickticket_xl
            }

            when (sizeIndex) {
                5, 6 -> {
                    val drawables = ArrayList<Drawable>()
                    drawables.asDrawableList
                    // LayerDrawable draws the first layer at the bottom, so this confetti base
                    // sits under the tinted confetti and the bolt or star.
                    drawables.addDrawableResource(context, R.drawable.ic_quickpickticket_confetti)
                    drawables.addNonNull(
                        context.getDrawableWithTint(
                            R.drawable.ic_quickpickticket_confetti_confetti_dark,
                            branding.textColor
                        )
                    )
                    drawables.addNonNull(
                        context.getDrawableWithTint(
                            R.drawable.ic_quickpickticket_confetti_confetti_light,
                            branding.accentColor
                        )
                    )
                    // Only 5 or 6 reach this point, so exactly one of these branches adds the top
                    // layer.
                    when (sizeIndex) {
                        5 -> drawables.addDrawableResource(
                            context,
                            R.drawable.ic_quickpickticket_confetti_bolt
                        )
                        6 -> drawables.addDrawableResource(
                            context,
                            R.drawable.ic_quickpickticket_confetti_star
                        )
                    }

                    return LayerDrawable(drawables.toTypedArray())
                }
                else -> {
                    // This may return null, which the constructor's non-null assertion turns into
                    // an exception.
                    return AppCompatResources.getDrawable(context, background)
                }
            }

        }
    }
}
