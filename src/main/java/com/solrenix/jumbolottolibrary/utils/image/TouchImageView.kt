/*
 * Touch events feed two detectors whose callbacks change the shared scale and zoomMatrix, and
 * every change goes through applyMatrix. applyMatrix shows the image as a fit-to-view base matrix
 * followed by the zoom, and fires the listener only when the zoomed flag flips. At scale 1 the
 * view falls back to FIT_CENTER; above 1 it switches to MATRIX.
 */
package com.solrenix.jumbolottolibrary.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view the user can pinch to zoom (1x to [MAX_SCALE]x), drag while zoomed, and double
 * tap to reset. The [Listener] is told whenever the view goes in or out of the zoomed state.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ImageTarget {

    interface Listener {
        /**
         * The shown code only ever passes true or false here.
         */
        fun onZoomedStateChanged(zoomed: Boolean?)
    }

    private var listener: Listener? = null
    /**
     * Stays between 1 and MAX_SCALE, because onScale clamps it and resetZoom sets it to 1.
     */
    private var scale = 1f
    private val zoomMatrix = Matrix()
    /**
     * The last state reported to the listener, so repeated calls with the same state stay silent.
     */
    private var zoomed = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            // Only the clamped step is applied: at scale 3 with scaleFactor 2, newScale is 4 and
            // factor is 4/3, and at the limit factor is 1.
            val factor = newScale / scale
            scale = newScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Returning false when unzoomed leaves drags for the parent.
            if (scale <= 1f) return false
            // The distances are the previous position minus the current one, so they are negated
            // to move the image with the finger.
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Taps still reach click listeners on this view or, through the parent, on the row.
            return if (hasOnClickListeners()) performClick() else (parent as? android.view.View)?.performClick() ?: false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun resetZoom() {
        scale = 1f
        zoomMatrix.reset()
        applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        if (scale > 1f) {
            // Keeps a scrolling parent from taking drags while the image is zoomed.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        // Returning true keeps the whole gesture stream coming to this view.
        return true
    }

    private fun applyMatrix() {
        if (scale <= 1f) {
            // Also clears any translation left from panning.
            zoomMatrix.reset()
            scaleType = ScaleType.FIT_CENTER
        } else {
            scaleType = ScaleType.MATRIX
            val base = Matrix()
            val d = drawable
            if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
                // A 200x200 image in a 1000x500 view gives fit = min(5, 2.5) = 2.5, drawn 500x500,
                // and shifted by (250, 0) to center it.
                val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
                base.setScale(fit, fit)
                base.postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
            }
            // The zoom is applied after the base, so focus points and pan distances act in view
            // coordinates.
            base.postConcat(zoomMatrix)
            imageMatrix = base
        }
        val nowZoomed = scale > 1f
        if (nowZoomed != zoomed) {
            zoomed = nowZoomed
            listener?.onZoomedStateChanged(nowZoomed)
        }
    }

    override fun setDisplayMode(displayMode: ImageTarget.DisplayMode) {
        // Only loaded images are shown; progress and errors leave the view as it is.
    }

    override fun setImageBitmap(bitmap: Bitmap?) {
        super.setImageBitmap(bitmap)
        // Each new bitmap starts unzoomed.
        resetZoom()
    }

    companion object {
        private const val MAX_SCALE = 4f
    }
}
