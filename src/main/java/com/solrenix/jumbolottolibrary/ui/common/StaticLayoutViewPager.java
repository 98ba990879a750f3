/*
 * ViewPager whose pages are its own XML children rather than views created by an adapter. After
 * inflation it installs a TitlesPagerAdapter that hands back those children by index and supplies
 * titles from an XML string array or from setTitles. onMeasure sizes the pager to its tallest page
 * plus vertical padding.
 */
package com.solrenix.jumbolottolibrary.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solrenix.jumbolottolibrary.R;

/**
 * A view pager for fixed-layout screens. It will always have it's height to be high enough to accommodate it's
 * children. Constrained to match parent height
 */
public final class StaticLayoutViewPager extends BaseViewPager
{
    /**
     * May be null or shorter than the page count; getPageTitle then returns an empty string for
     * the missing positions.
     */
    CharSequence[] titles;

    public StaticLayoutViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaticLayoutViewPager);
            if (a.hasValue(R.styleable.StaticLayoutViewPager_titles)) {
                setTitles(a.getTextArray(R.styleable.StaticLayoutViewPager_titles));
            }
            a.recycle();
        }

        // Make sure we keep user input focus when we change pages.
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position)
            {
                // Relies on the child index matching the page position, which holds because
                // instantiateItem returns container.getChildAt(position).
                getChildAt(position).requestFocus();
            }
        });
    }

    @Override protected void onFinishInflate()
    {
        super.onFinishInflate();

        // With the offscreen limit equal to the child count, the pager keeps every page in range,
        // which fits the empty destroyItem.
        setOffscreenPageLimit(getChildCount());
        setAdapter(new TitlesPagerAdapter());
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();

        // Measure Height and set the height of viewPager
        int widthChildSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each page is measured at the pager's measured width. For example, pages of 120, 200
            // and 150 px with 8 px of top and bottom padding give an exact height of 216.
            child.measure(widthChildSpec, heightMeasureSpec);
            int h = child.getMeasuredHeight();
            if (h > maxHeight) {
                maxHeight = h;
            }
        }

        int paddingVertical = getPaddingBottom() + getPaddingTop();

        maxHeight += paddingVertical;

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec,
            heightMeasureSpec);
    }

    public void setTitles(CharSequence[] titles)
    {
        this.titles = titles;
        // Before onFinishInflate there is no adapter, so titles passed in from the constructor are
        // only stored.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    class TitlesPagerAdapter extends PagerAdapter
    {

        @Override public int getCount()
        {
            return getChildCount();
        }

        @Override public CharSequence getPageTitle(int position)
        {
            return titles != null && position < titles.length ? titles[position] : "";
        }

        @Override public Object instantiateItem(ViewGroup container, int position)
        {
            View child = container.getChildAt(position);

            // Force the child view to use full available height
            LayoutParams p = (ViewPager.LayoutParams) child.getLayoutParams();
            p.width = LayoutParams.MATCH_PARENT;
            p.height = LayoutParams.MATCH_PARENT;
            child.setLayoutParams(p);

            // Pages are made focusable so that the requestFocus in onPageSelected can land on
            // them.
            child.setFocusable(true);
            child.setFocusableInTouchMode(true);
            return child;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Pages are the pager's own fixed children; nothing to do here
        }

        @Override public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }
    }
}
