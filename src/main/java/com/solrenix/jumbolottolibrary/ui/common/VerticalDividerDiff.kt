/*
 * Diff rules for VerticalDividerDisplayItem: the id decides identity, and the design must also
 * match for the content to count as unchanged.
 */
package com.solrenix.jumbolottolibrary.ui.common

fun areItemsTheSame(oldItem: VerticalDividerDisplayItem, newItem: VerticalDividerDisplayItem): Boolean {
    if (oldItem === newItem) return true
    return oldItem.id == newItem.id
}

fun areContentsTheSame(oldItem: VerticalDividerDisplayItem, newItem: VerticalDividerDisplayItem): Boolean {
    if (oldItem === newItem) return true
    return oldItem.id == newItem.id &&
        oldItem.design == newItem.design
}
