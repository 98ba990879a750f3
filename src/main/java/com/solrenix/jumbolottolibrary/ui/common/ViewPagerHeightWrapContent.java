/*
 * ViewPager whose height wraps its tallest child, with an optional centred mode, per-direction
 * swipe blocking and an adjustable scroll duration. setCentered sets the page margin from an
 * absolute value or, after the next layout, from the width and the two width weights, and
 * onMeasure sizes children from the same weights. When only one swipe direction is enabled, both
 * touch handlers classify each event by its X movement through the shared lastTouchX and drop
 * events moving the blocked way. The constructor captures ViewPager's own scroller by reflection,
 * so setScrollDurationFactor can swap in a DurationScroller and restoreScroller can put the
 * original back.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;


import java.lang.reflect.Field;

public class ViewPagerHeightWrapContent extends ViewPager

{
    /**
     * Together with totalWidthWeight this gives a page's share of the width, 4/6 by default; a
     * totalWidthWeight of 0 makes the divisions in onMeasure and in the margin listener throw
     * ArithmeticException.
     */
    private int centeredPageWidthWeight = 4;
    private int totalWidthWeight = 6;

    private boolean centered = false;
    private boolean centeredAnimated = false;
    private int centeredPageMarginExtra = 0;
    private int centeredPageMarginAbsolute = 0;
    private boolean swipeFromRightToLeftEnabled = true;
    private boolean swipeFromLeftToRightEnabled = true;
    private float lastTouchX = 0;

    public static class DurationScroller extends Scroller  {
        private double durationFactor = 1.0D;

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setDurationFactor(double durationFactor) {
            this.durationFactor = durationFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales every scroll duration, e.g. 250 ms with factor 2.0 gives 500 ms; the cast
            // drops any fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * this.durationFactor));
        }
    }

    private DurationScroller durationScroller = null;

    private Scroller originalScroller = null;

    public enum Direction {
        FROM_RIGHT_TO_LEFT, FROM_LEFT_TO_RIGHT, UNKNOWN
    }

    public ViewPagerHeightWrapContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.replaceScroller();
    }

    private void applyCenteredMargin(final boolean animated) {
        // A nonzero absolute margin wins and is applied at once, ignoring animated; 0 falls back
        // to the width-based margin.
        if (this.centeredPageMarginAbsolute != 0) {
            this.setPageMargin(this.centeredPageMarginAbsolute + this.centeredPageMarginExtra);
        } else {
            // The width is known only after layout, so the margin is computed in a one-shot
            // listener that removes itself after its first run.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int viewPagerWidth = getWidth();

                    // The result is negative whenever the page weight is below the total weight:
                    // width 600 with weights 4 and 6 gives 600 * -2 / 6 = -200.
                    int calculatedMargin = viewPagerWidth
                            * (centeredPageWidthWeight - totalWidthWeight)
                            / totalWidthWeight;
                    if (animated) {
                        // The compound assignment casts back to int, so -200 becomes -300 and -201
                        // becomes -301.
                        calculatedMargin *= 1.5;
                    }

                    setPageMargin(calculatedMargin + centeredPageMarginExtra);

                    ViewTreeObserver obs = getViewTreeObserver();
                    if (obs.isAlive()) {
                        obs.removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    private void resetPageMargin() {
        // Only the extra margin remains once centring is off.
        this.setPageMargin(this.centeredPageMarginExtra);
    }

    private Direction detectDirection(MotionEvent ev) {
        Direction result = Direction.UNKNOWN;
        try {
            // A down event only records X and yields UNKNOWN.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchX = ev.getX();
            } else {
                float currentTouchX = ev.getX();
                float deltaX = currentTouchX - lastTouchX;
                float deltaAbs = Math.abs(deltaX);
                if (deltaAbs > 0.0f) {
                    result = deltaX > 0.0f ? Direction.FROM_LEFT_TO_RIGHT : Direction.FROM_RIGHT_TO_LEFT;
                }
            }
            // X is stored after every event, so the direction reflects movement since the previous
            // event, not since the down; moving from 100 to 90 gives FROM_RIGHT_TO_LEFT. Both
            // touch handlers call this method, so they share the stored X.
            lastTouchX = ev.getX();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Reads ViewPager's declared field "mScroller" reflectively. Any failure is printed and the pager
     * keeps its own scroller.
     */
    private void replaceScroller() {

        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            this.originalScroller = (Scroller) mScroller.get(this);
            this.durationScroller = new DurationScroller(this.getContext(), new AccelerateInterpolator());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the captured scroller back into field "mScroller", undoing setScrollDurationFactor.
     */
    public void restoreScroller() {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, this.originalScroller);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCentered(boolean centered, boolean animated) {
        this.centered = centered;
        this.centeredAnimated = animated;

        if (centered) {
            this.applyCenteredMargin(animated);
        } else {
            this.resetPageMargin();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (this.swipeFromLeftToRightEnabled && this.swipeFromRightToLeftEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            Direction detectedDirection = this.detectDirection(ev);

            // Events with no horizontal movement, including down events, count as UNKNOWN and
            // always reach ViewPager, so a gesture can start; only movement in a disabled
            // direction is dropped.
            if ((this.swipeFromLeftToRightEnabled && detectedDirection == Direction.FROM_LEFT_TO_RIGHT) ||
                    (this.swipeFromRightToLeftEnabled && detectedDirection == Direction.FROM_RIGHT_TO_LEFT) ||
                    (detectedDirection == Direction.UNKNOWN)) {
                return super.onInterceptTouchEvent(ev);
            } else {
                return false;
            }
        }
    }

    /**
     * Override the measure method to measure all the children and get the maximum
     * height the set the viewpager's height to the measured height
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = 0;

        int childWidthMeasureSpec;

        // In centred mode children are measured at the full width; otherwise they get the weighted
        // share, e.g. 600 * 4 / 6 = 400.
        if (this.centered) {
            childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        } else {
            childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth() * this.centeredPageWidthWeight / this.totalWidthWeight, View.MeasureSpec.EXACTLY);
        }

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Each child gets the incoming height spec, and the tallest measured height becomes
            // the pager's content height.
            child.measure(childWidthMeasureSpec, heightMeasureSpec);

            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }

        int extraHeight = getPaddingBottom() + getPaddingTop();

        // The first measure supplies the width used above; this second measure fixes the height to
        // the tallest child plus vertical padding.
        super.onMeasure(widthMeasureSpec,View.MeasureSpec.makeMeasureSpec(height + extraHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.swipeFromLeftToRightEnabled && this.swipeFromRightToLeftEnabled) {
            return super.onTouchEvent(ev);
        } else {
            Direction detectedDirection = this.detectDirection(ev);

            if ((this.swipeFromLeftToRightEnabled && detectedDirection == Direction.FROM_LEFT_TO_RIGHT) ||
                    (this.swipeFromRightToLeftEnabled && detectedDirection == Direction.FROM_RIGHT_TO_LEFT) ||
                    (detectedDirection == Direction.UNKNOWN)) {
                try {
                    return super.onTouchEvent(ev);
                } catch (IllegalArgumentException ex) {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * These setters only store values: margins take effect at the next setCentered call, and
     * weights at the next measure or setCentered call.
     */
    public void setCenteredPageMarginAbsolute(int centeredPageMarginAbsolute) {
        this.centeredPageMarginAbsolute = centeredPageMarginAbsolute;
    }

    public void setCenteredPageMarginExtra(int centeredPageMarginExtra) {
        this.centeredPageMarginExtra = centeredPageMarginExtra;
    }

    public void setCenteredPageWidthWeight(int centeredPageWidthWeight) {
        this.centeredPageWidthWeight = centeredPageWidthWeight;
    }

    /**
     * Installs the duration scroller into field "mScroller" first, then sets its factor. Repeat calls just
     * change the factor.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, this.durationScroller);
            this.durationScroller.setDurationFactor(scrollFactor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setSwipeFromLeftToRightEnable(boolean swipeFromLeftToRightEnabled) {
        this.swipeFromLeftToRightEnabled = swipeFromLeftToRightEnabled;
    }

    public void setSwipeFromRightToLeftEnable(boolean swipeFromRightToLeftEnabled) {
        this.swipeFromRightToLeftEnabled = swipeFromRightToLeftEnabled;
    }

    public void setTotalWidthWeight(int totalWidthWeight) {
        this.totalWidthWeight = totalWidthWeight;
    }
}
