package com.solrenix.util.ui.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * A layout to wrap a scrollable component inside a ViewPager2, so that a nested scrollable element
 * scrolling in the same direction as the ViewPager2 can still scroll.
 * The scrollable element needs to be the first child of this host layout.
 */
class NestedScrollableHost : FrameLayout {

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canScrollChild(orientation: Int, direction: Float): Boolean {
        // Finger movement and content scroll have opposite signs: dx = +30 checks scroll direction
        // -1. A zero delta checks direction 0.
        val scroll = -direction.sign.toInt()
        return when (orientation) {
            // A missing first child counts as not scrollable.
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(scroll)
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(scroll)
            else -> throw IllegalArgumentException()
        } ?: false
    }

    private fun getParentViewPager(): ViewPager2? {
        var view: View? = parent as? View
        // Walks every ancestor; the result is null when no ViewPager2 encloses this host.
        while (view !is ViewPager2 && view != null) {
            view = view.parent as? View
        }
        return view as? ViewPager2
    }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun handleParentIntercept(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return

        val orientation = parentViewPager.orientation
        // If the child can scroll in neither direction, nothing is requested and the pager keeps
        // normal interception.
        if (!canScrollChild(orientation, -1.0F) && !canScrollChild(orientation, 1.0F)) {
            // the child can't scroll in either direction, so we don't need to interfere
            return
        }

        // Other actions leave the last requested disallow flag in place.
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // we don't know if it's a big enough movement yet, so let's wait until
                // we see the next event to decide
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY

                val isChildHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL)

                // check whether this is a significant movement to decide if the child should scroll
                val scaledDx = dx.absoluteValue * (if (isChildHorizontal) .5f else 1f)
                // The delta along the pager orientation is halved. With a horizontal pager, dx =
                // 40 and dy = 30 compare 20 against 30.
                val scaledDy = dy.absoluteValue * (if (isChildHorizontal) 1f else .5f)
                // Until either scaled delta passes touchSlop, the disallow set on ACTION_DOWN
                // stays in force.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the scaled delta across the pager orientation is the larger one.
                    if (isChildHorizontal == (scaledDy > scaledDx)) {
                        // the pager is dominant so the pager should scroll, and this will result
                        // in another ACTION_MOVE event dispatch with intercept not disallowed
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // the child is dominant so the child should scroll (if it can)
                        if (canScrollChild(orientation, if (isChildHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // The child cannot move further this way, so the pager may take over.
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the FrameLayout result unchanged: this host only adjusts whether ancestors may
     * intercept, and never claims the gesture itself.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
