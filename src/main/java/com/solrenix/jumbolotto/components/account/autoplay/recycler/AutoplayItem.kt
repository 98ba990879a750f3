/*
 * Wraps one autoplay DTO as a recycler display item drawn by AutoplayViewHolder, and hands both
 * diff checks to AutoplayDiffUtil after treating a null other item as different.
 */
package com.solrenix.jumbolotto.components.account.autoplay.recycler

import app.display.diff.DiffItem
import com.solrenix.services.dto.autoplay.AutoplayDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

class AutoplayItem(
    var autoplay: AutoplayDTO
) : DisplayItem<AutoplayViewHolder>(AutoplayViewHolder::class.java), DiffItem<AutoplayItem> {

    /**
     * Read once at construction, so assigning a new autoplay later leaves this ID, which identity
     * diffing uses, unchanged.
     */
    val autoplayId: String = autoplay.autoplayId

    override fun isSameItem(other: AutoplayItem?): Boolean {
        return other != null && AutoplayDiffUtil.areItemsTheSame(this, other)
    }

    override fun isSameContent(other: AutoplayItem?): Boolean {
        return other != null && AutoplayDiffUtil.areContentsTheSame(this, other)
    }

    override fun bind(holder: AutoplayViewHolder) {
        holder.bindAutoplay(autoplay)
    }
}
