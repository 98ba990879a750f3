/*
 * ViewPager whose paging by touch can be turned off from XML or from code. Page changes made
 * through its own API are unaffected.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solrenix.jumbolottolibrary.R;

public class NonSwipeableViewPager extends BaseViewPager
{
    private boolean swipeable;

    public NonSwipeableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NonSwipeableViewPager);

        try {
            // Defaults to true, so the pager swipes normally unless the attribute says otherwise.
            swipeable = a.getBoolean(R.styleable.NonSwipeableViewPager_swipeable, true);
        } finally {
            a.recycle();
        }
    }

    public boolean getSwipeable()
    {
        return swipeable;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // When swipeable is false the super call is skipped entirely. The pager then neither takes
        // touches away from its pages nor drags on its own.
        return this.swipeable && super.onInterceptTouchEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent ev)
    {
        return this.swipeable && super.onTouchEvent(ev);
    }

    public void setSwipeable(boolean swipeable)
    {
        this.swipeable = swipeable;
    }
}
