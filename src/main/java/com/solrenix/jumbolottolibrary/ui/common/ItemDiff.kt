/*
 * Diff rules for IconDisplayItem: the label alone decides identity, and the icon, guideline
 * percent and rotation also have to match for the content to count as unchanged.
 */
package com.solrenix.jumbolottolibrary.ui.common

fun areItemsTheSame(oldItem: IconDisplayItem, newItem: IconDisplayItem): Boolean {
    if (oldItem === newItem) return true
    return oldItem.label == newItem.label
}

fun areContentsTheSame(oldItem: IconDisplayItem, newItem: IconDisplayItem): Boolean {
    if (oldItem === newItem) return true
    return oldItem.label == newItem.label &&
        oldItem.icon == newItem.icon &&
        oldItem.guidelinePercent == newItem.guidelinePercent &&
        oldItem.rotation == newItem.rotation
}
