/*
 * Wraps one blocked reason for the recycler list. bind forwards the whole item to
 * BlockedReasonViewHolder, and the DiffItem checks delegate to BlockedReasonDiffCallbacks.
 * Identity is keyed on id, and content is compared on id, action and description.
 */
package com.solrenix.jumbolotto.components.cart.recycler

import app.display.diff.DiffItem
import com.solrenix.jumbolotto.components.cart.BlockedReasonAction
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class BlockedReasonDisplayItem(
    val id: String,
    val action: BlockedReasonAction,
    val description: LocalizedText,
) :
    DisplayItem<BlockedReasonViewHolder>(BlockedReasonViewHolder::class.java),
    DiffItem<BlockedReasonDisplayItem> {

    override fun bind(holder: BlockedReasonViewHolder) = holder.bind(this)

    /**
     * The suppression is needed because Kotlin warns when an override is declared inline.
     */
    @Suppress("OVERRIDE_BY_INLINE")
    override inline fun isSameItem(other: BlockedReasonDisplayItem) = BlockedReasonDiffCallbacks.areItemsTheSame(this, other)

    @Suppress("OVERRIDE_BY_INLINE")
    override inline fun isSameContent(other: BlockedReasonDisplayItem) = BlockedReasonDiffCallbacks.areContentsTheSame(this, other)
}
