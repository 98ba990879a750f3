/*
 * Builds a horizontal linear layout manager that sets each child's layout params width to the
 * provider's value whenever params are created or checked.
 */
package com.solrenix.util.recyclerview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal [LinearLayoutManager] whose items all take the width returned by [widthProvider].
 */
fun widthConstrainedHorizontalLinearLayout(
    widthProvider: (LinearLayoutManager) -> Int,
): LinearLayoutManager = object : LinearLayoutManager(null) {

    init {
        orientation = HORIZONTAL
    }

    // This is a getter, so the provider is called again on every use and a changed width is picked
    // up.
    private val itemWidth
        get() = widthProvider(this)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply {
            width = itemWidth
        }
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return super.generateLayoutParams(c, attrs).apply {
            width = itemWidth
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).apply {
            width = itemWidth
        }
    }

    // Params whose width differs from the current provider value fail this check, so RecyclerView
    // regenerates them through generateLayoutParams(lp), which applies the new width.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return lp != null && lp.width == itemWidth
    }
}
