package com.solrenix.jumbolottolibrary.utils.image

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageView
import com.solrenix.jumbolottolibrary.R
/**
 * Custom [ImageView] that enforces the provided aspect ratio along if it is enabled. If it is not
 * enabled, it acts as a standard [ImageView].
 *
 * *The dominant measurement is only relevant when the aspect ratio is enabled*, and will determine
 * the sizing measurement used when adjusting to the aspect ratio (i.e., the provided, dominant
 * measurement takes priority over the other measurement).
 *
 * The above point means that if you want the [ImageView] to also enforce measurements using
 * [android.widget.LinearLayout.LayoutParams.width],
 * [android.widget.LinearLayout.LayoutParams.height], etc. then you will need to make sure that
 * the dominant measurement can be fulfilled for the given layout *and* the aspect ratio must
 * maintain those measurements.
 *
 * For example: If the dominant measurement is set to [AspectRatioImageView.MEASUREMENT_HEIGHT],
 * then the [android.widget.LinearLayout.LayoutParams.width] must match the original width *after*
 * the layout has adjusted the height to match the aspect ratio.
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Aspect ratio to use for the [AspectRatioImageView]. See [AspectRatioImageView] for usage details.
     */
    var aspectRatio: Float = DEFAULT_ASPECT_RATIO
        set(value) {
            // A new ratio only triggers a layout pass while the ratio is enabled, because a
            // disabled view never reads it; setting the same value does nothing.
            if (field != value) {
                field = value
                if (aspectRatioEnabled) {
                    requestLayout()
                }
            }
        }

    /**
     * Determines whether the aspect ratio measurement and adjusting should be applied to the
     * [AspectRatioImageView].
     */
    var aspectRatioEnabled: Boolean = DEFAULT_ASPECT_RATIO_ENABLED
        set(value) {
            if (field != value) {
                field = value
                // Toggling always relayouts, because the measured size changes in both directions:
                // super's result either stands alone or is adjusted.
                requestLayout()
            }
        }

    /**
     * The dominant measurement type to use when the [aspectRatio] is active. See [AspectRatioImageView] for
     * usage details.
     *
     * @exception IllegalArgumentException Thrown if the provided value is not one of the two
     * allowed values.
     */
    @MeasureType
    var dominantMeasurement: Int = DEFAULT_DOMINANT_MEASUREMENT
        set(@MeasureType value) {
            // @MeasureType has source retention, so it cannot check values read from XML with
            // getInt; this runtime check is the only guard, and it rejects anything but the two
            // constants.
            when (value) {
                MEASUREMENT_WIDTH, MEASUREMENT_HEIGHT -> {
                    if (value != field) {
                        field = value
                        requestLayout()
                    }
                }
                else -> throw IllegalArgumentException("Invalid measurement type.")
            }
        }

    init {
        // Load the attributes from the provided attribute set (XML), and set them accordingly
        context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView).apply {
            try {
                aspectRatio =
                    getFloat(R.styleable.AspectRatioImageView_aspectRatio, DEFAULT_ASPECT_RATIO)
                aspectRatioEnabled =
                    getBoolean(R.styleable.AspectRatioImageView_aspectRatioEnabled, DEFAULT_ASPECT_RATIO_ENABLED)
                // These go through the setters, so an invalid dominantMeasurement in XML throws
                // from the constructor.
                dominantMeasurement =
                    getInt(R.styleable.AspectRatioImageView_dominantMeasurement, DEFAULT_DOMINANT_MEASUREMENT)
            } finally {
                // Recycling in finally releases the typed array even when the dominantMeasurement
                // setter throws.
                this.recycle()
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Call through to the super class first so the measured width and height are available
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When disabled, the measurement from super is kept unchanged.
        if (!aspectRatioEnabled) {
            return
        }

        val newMeasuredWidth: Int
        val newMeasuredHeight: Int

        when (dominantMeasurement) {
            MEASUREMENT_WIDTH -> {
                // Adjust measured height to allow the view to be sized correctly for the aspect
                // ratio (with the given width)
                newMeasuredWidth = measuredWidth
                // The ratio is width over height, e.g. width 300 with ratio 1.5 gives height 200;
                // toInt truncates any fraction.
                newMeasuredHeight = (measuredWidth / aspectRatio).toInt()
            }
            MEASUREMENT_HEIGHT -> {
                // Adjust measured width to allow the view to be sized correctly for the aspect
                // ratio (with the given height)
                newMeasuredHeight = measuredHeight
                // E.g. height 200 with ratio 1.5 gives width 300.
                newMeasuredWidth = (measuredHeight * aspectRatio).toInt()
            }
            else -> {
                // Don't allow the measurements - if the dominant measurement constant does not
                // match a valid one then this is a programming error
                throw IllegalStateException("Unknown measurement with ID $dominantMeasurement")
            }
        }

        // Call through to update the measurement
        setMeasuredDimension(newMeasuredWidth, newMeasuredHeight)
    }

    companion object {

        /**
         * Static constants used to represent the different measurement types of an
         * [AspectRatioImageView].
         */
        const val MEASUREMENT_WIDTH = 0
        const val MEASUREMENT_HEIGHT = 1

        /**
         * The default 1.0 keeps width equal to height, but it only applies once the ratio is
         * enabled.
         */
        private const val DEFAULT_ASPECT_RATIO = 1.0f
        private const val DEFAULT_ASPECT_RATIO_ENABLED = false
        private const val DEFAULT_DOMINANT_MEASUREMENT = MEASUREMENT_WIDTH
    }

    /**
     * Defines the annotation used to validate the dominant measurement integer. Effectively, this
     * allows us to enforce the dominant measurement to be one of two values (or their corresponding
     * values in the xml).
     */
    @IntDef(MEASUREMENT_WIDTH, MEASUREMENT_HEIGHT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class MeasureType
}
