package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The common base of the library's view pagers, inflated from layouts.
 */
public class BaseViewPager extends ViewPager
{
    public BaseViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
