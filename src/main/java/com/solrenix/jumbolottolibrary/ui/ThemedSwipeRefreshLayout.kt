package com.solrenix.jumbolottolibrary.ui

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrenix.jumbolottolibrary.StyleableResources
import app.resources.b

/**
 * SwipeRefreshLayout that takes its progress background colour and colour scheme from styled attributes.
 */
class ThemedSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    init {
        // Both colours are read from this one array of the view's XML attributes. The array is
        // recycled only after both have been applied.
        val a = context.obtainStyledAttributes(attrs, StyleableResources.ThemedSwipeRefreshLayout)

        setProgressBackgroundColorSchemeColor(
            a.getColor(StyleableResources.ThemedSwipeRefreshLayout_progressBackgroundColor, 0xFFFFFF)
        )
        setColorSchemeColors(
            *b.b(a, this.resources, StyleableResources.ThemedSwipeRefreshLayout_colorScheme, IntArray(1))
        )

        a.recycle()

    }

}
