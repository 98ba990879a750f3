/*
 * Grid layout manager that recomputes its column count from the space across its scroll direction
 * whenever its laid-out size changes, then runs the normal grid layout.
 */
package com.solrenix.util.recyclerview.layout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * A [GridLayoutManager] that automatically detects the number of columns based on [minItemSize]. The minimum number
 * of columns is 1
 */
internal class DetectSpanGridLayout protected constructor() : GridLayoutManager(null, 1) {

    private var minItemSize: Int = 0
    private var lastWidth = 0
    private var lastHeight = 0
    private var spanCount = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val width = width
        val height = height

        // Recompute only when both sides are positive and one has changed since the last pass, so
        // repeated layouts at the same size skip the work.
        if (width > 0 && height > 0 && (lastWidth != width || lastHeight != height)) {
            lastWidth = width
            lastHeight = height

            val allAvailableSpace = if (orientation == VERTICAL) {
                width - paddingLeft - paddingRight
            } else {
                height - paddingTop - paddingBottom
            }

            // For example, 1000 px of space with minItemSize 300 gives 3 spans, and 200 px gives
            // 0, which is raised to 1. When minItemSize is 0, the previous count is kept.
            val newSpanCount = if (minItemSize > 0) max(1, allAvailableSpace / minItemSize) else spanCount

            if (newSpanCount != spanCount) {
                spanCount = newSpanCount
                setSpanCount(newSpanCount)
            }
        }

        super.onLayoutChildren(recycler, state)
    }
}
