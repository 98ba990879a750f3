/*
 * Diff rules for PagingDisplayItem: the id decides identity, and the label, loading flag and
 * spacing must also match for the content to count as unchanged.
 */
package com.solrenix.jumbolottolibrary.ui.common

fun areItemsTheSame(oldItem: PagingDisplayItem, newItem: PagingDisplayItem): Boolean {
    if (oldItem === newItem) return true
    return oldItem.id == newItem.id
}

fun areContentsTheSame(oldItem: PagingDisplayItem, newItem: PagingDisplayItem): Boolean {
    if (oldItem === newItem) return true
    return oldItem.id == newItem.id &&
        oldItem.label == newItem.label &&
        oldItem.isLoading == newItem.isLoading &&
        oldItem.spacing == newItem.spacing
}
