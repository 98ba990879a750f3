/*
 * Reads two styleable attributes once, in the constructor, and applies them as the refresh
 * spinner's background colour and colour scheme.
 */
package com.solrenix.jumbolottolibrary.ui

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrenix.jumbolottolibrary.R
import app.resources.getColorsArray

/**
 * SwipeRefreshLayout that takes its progress background colour and colour scheme from styled attributes.
 */
class ThemedSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ThemedSwipeRefreshLayout)

        setProgressBackgroundColorSchemeColor(
            a.getColor(R.styleable.ThemedSwipeRefreshLayout_progressBackgroundColor, 0xFFFFFF)
        )
        // The colours array is spread into the vararg setter, with a one-element IntArray passed
        // as the default.
        setColorSchemeColors(
            *a.getColorsArray(this.resources, R.styleable.ThemedSwipeRefreshLayout_colorScheme, IntArray(1))
        )

        a.recycle()

    }

}
