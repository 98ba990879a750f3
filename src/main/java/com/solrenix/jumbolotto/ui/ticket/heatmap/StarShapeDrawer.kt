/*
 * Builds a star outline inside a rectangle and draws it on a canvas, alternating outer and inner
 * points around the centre. One file-level Path is rewound and refilled on every call, so calls
 * are serialised on it.
 */
package com.solrenix.jumbolotto.ui.ticket.heatmap

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

private val path: Path = Path()

fun drawStar(rect: Rect, points: Int, to: Canvas, paint: Paint) {
    synchronized(path) {
        val ox: Float = rect.width() / 2f
        // Both radii come from the width alone, so the rect's height does not change the star, and
        // inner points sit at half the outer radius.
        val oy: Float = ox
        val ix: Float = ox / 2f
        val iy: Float = ix
        // For points = 5 this is 72° per step, and each inner point lies 36° past its outer point.
        val anglePerStep: Float = Math.toRadians((360f / points).toDouble()).toFloat()
        val angleHalfStep: Float = anglePerStep / 2f
        // Rewind to avoid multiple allocations
        path.rewind()
        path.fillType = Path.FillType.EVEN_ODD
        path.moveTo(rect.left + ox, rect.top.toFloat())
        var step = 0.0
        while (step < (PI * 2).toFloat()) {
            // Shifting by -π/2 puts the first outer point at the top centre, the same spot the
            // moveTo started from.
            val offsetAngle = step - PI / 2
            // Outer point
            val dx: Double = rect.left.toDouble() + ox + cos(offsetAngle) * ox
            val dy: Double = rect.top.toDouble() + oy + sin(offsetAngle) * oy
            path.lineTo(dx.toFloat(), dy.toFloat())
            // Inner point
            val idx: Double = rect.left.toDouble() + ox + cos((offsetAngle + angleHalfStep)) * ix
            val idy: Double = rect.top.toDouble() + oy + iy * sin((offsetAngle + angleHalfStep))
            path.lineTo(idx.toFloat(), idy.toFloat())
            step += anglePerStep
        }
        path.close()
        to.drawPath(path, paint)
    }
}
