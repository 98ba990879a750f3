/*
 * A "load more" row for paged lists, bound to PagingViewHolder with a label, a loading flag and
 * spacing. Its diff checks call the top-level helpers keyed on id. Every item built by the factory
 * uses id "paging", so a change of state is seen as the same row with new content rather than as a
 * removal plus an insertion. equals and hashCode use the same four fields that content diffing
 * compares.
 */
package com.solrenix.jumbolottolibrary.ui.common

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.R
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.DisplayItem

class PagingDisplayItem @JvmOverloads constructor(
    val id: String,
    val label: LocalizedText,
    val isLoading: Boolean = false,
    val spacing: DisplayItemSpacing = DisplayItemSpacing.NONE
) : DisplayItem<PagingViewHolder>(PagingViewHolder::class.java),
    DiffItem<PagingDisplayItem> {

    override fun isSameItem(item: PagingDisplayItem): Boolean {
        return areItemsTheSame(this, item)
    }

    override fun isSameContent(item: PagingDisplayItem): Boolean {
        return areContentsTheSame(this, item)
    }

    override fun bind(holder: PagingViewHolder) {
        holder.bind(label, isLoading, spacing)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingDisplayItem) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (isLoading != other.isLoading) return false
        if (spacing != other.spacing) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        // The Boolean adds 1 or 0, the same way a generated data-class hash would combine it.
        result = 31 * result + (if (isLoading) 1 else 0)
        result = 31 * result + spacing.hashCode()
        return result
    }

    override fun toString(): String {
        return "PagingDisplayItem(id=$id, label=$label, isLoading=$isLoading, spacing=$spacing)"
    }

    @Suppress("EnumEntryName")
    enum class LoadMoreState {
        NoMore,
        HasMore,
        Error,
        Loading
    }

    companion object PagingItemFactory {
        /**
         * NoMore returns null so the caller adds no row. For example, HasMore followed by Loading
         * gives two items with the same id whose isLoading goes from false to true, so only the
         * content changes. HasMore and Error build equal items, so switching between those two is
         * not seen as a change.
         */
        fun forState(state: LoadMoreState): PagingDisplayItem? {
            return when (state) {
                LoadMoreState.NoMore -> null
                LoadMoreState.HasMore -> PagingDisplayItem("paging", textRes(R.string.load_more), false)
                LoadMoreState.Error -> PagingDisplayItem("paging", textRes(R.string.load_more), false)
                LoadMoreState.Loading -> PagingDisplayItem("paging", textRes(R.string.load_more), true)
            }
        }
    }
}
