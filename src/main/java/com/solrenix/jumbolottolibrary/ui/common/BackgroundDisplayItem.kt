package com.solrenix.jumbolottolibrary.ui.common

/**
 * An item drawn by [BackgroundViewHolder]: its design gives the margins and background colour.
 */
interface BackgroundDisplayItem {
    val design: DisplayItemStyle
}
