/*
 * Draws a row of child drawables left to right at their intrinsic sizes, with spacing after each
 * child and each child centered vertically within the tallest one. Its size is fixed at
 * construction, and alpha, color filter and state go to every child.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.graphics.withSave
import kotlin.math.max

/**
 * A [Drawable] which is a horizontal linear layout of drawables.
 */
class StackedDrawable(private val spacing: Int, private val drawables: List<Drawable>) : Drawable() {

    /**
     * Negative intrinsic widths count as zero, and spacing is added once per child, so two 10px
     * children with spacing 4 give 28.
     */
    private val totalWidth: Int = drawables.sumBy { max(0, it.intrinsicWidth) } + spacing * drawables.size
    private val maxHeight: Int = drawables.maxByOrNull { it.intrinsicHeight }?.intrinsicHeight ?: 0

    init {
        setBounds(0, 0, totalWidth, maxHeight)

        drawables.forEach { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
    }

    override fun draw(canvas: Canvas) {
        canvas.withSave {
            drawables.forEach { drawable ->
                val top = (maxHeight - drawable.intrinsicHeight) / 2f
                withSave {
                    translate(0f, top)
                    drawable.draw(this)
                }
                translate((drawable.intrinsicWidth + spacing).toFloat(), 0f)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        drawables.forEach { it.alpha = alpha }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawables.forEach { it.colorFilter = colorFilter }
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setState(stateSet: IntArray): Boolean {
        // The child's setState call sits before the ||, so every child still gets the state after
        // an earlier one has reported a change.
        var changed = super.setState(stateSet)
        drawables.forEach { drawable ->
            changed = drawable.setState(stateSet) || changed
        }
        return changed
    }

    override fun getIntrinsicWidth() = totalWidth

    override fun getIntrinsicHeight() = maxHeight
}
