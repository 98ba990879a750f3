package com.solrenix.util.extension

import android.view.View

/**
 * Sets the [View.setVisibility] of this view to be visible if the given [visible] is `true`, the given [hiddenVisibility] if not
 */
fun View.visibleIf(visible: Boolean, hiddenVisibility: Int = View.GONE) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        // Pass View.INVISIBLE to keep the view's layout space while it is hidden.
        hiddenVisibility
    }
}
