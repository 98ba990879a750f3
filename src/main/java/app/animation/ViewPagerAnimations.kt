package app.animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.viewpager.widget.ViewPager

/**
 * Animations for pagers and the views on their pages.
 */
object ViewPagerAnimations {

    /**
     * An animator scaling [view] in both directions to [scale].
     */
    @JvmStatic
    fun scaleView(view: View, scale: Float): ObjectAnimator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
        )

    /**
     * Scrolls [pager] one page forward (or back) over [durationMillis], with a fake drag.
     */
    @JvmStatic
    fun animatePagerScroll(pager: ViewPager, durationMillis: Long, forward: Boolean) {
        if (pager.isFakeDragging || !pager.beginFakeDrag()) return
        val distance = pager.width - pager.paddingLeft - pager.paddingRight
        var dragged = 0
        ValueAnimator.ofInt(0, distance).apply {
            duration = durationMillis
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                val delta = value - dragged
                dragged = value
                if (pager.isFakeDragging) pager.fakeDragBy(if (forward) -delta.toFloat() else delta.toFloat())
            }
            doOnEnd { if (pager.isFakeDragging) pager.endFakeDrag() }
            start()
        }
    }

    /**
     * A fade-in animation of the platform's medium length.
     */
    @JvmStatic
    fun createFadeIn(context: Context): Animation =
        AlphaAnimation(0f, 1f).apply {
            duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            interpolator = DecelerateInterpolator()
        }
}
