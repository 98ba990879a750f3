/*
 * Wraps one auto-play share row for a recycler list. It names AutoplaySessionViewHolder as its
 * holder type and hands identity and content checks to AutoPlayShareDiff, so a change in busy
 * alone redraws the row. On bind it passes itself whole to the holder.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import app.display.diff.DiffItem
import com.solrenix.services.dto.autoplay.AutoplayDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class AutoPlayShareDisplayItem(@JvmField val id: String, @JvmField val autoplay: AutoplayDTO, @JvmField val busy: Boolean) :
        DisplayItem<AutoplaySessionViewHolder>(AutoplaySessionViewHolder::class.java), DiffItem<AutoPlayShareDisplayItem> {

    override fun isSameItem(other: AutoPlayShareDisplayItem): Boolean = AutoPlayShareDiff.areItemsTheSame(this, other)

    override fun isSameContent(other: AutoPlayShareDisplayItem): Boolean = AutoPlayShareDiff.areContentsTheSame(this, other)

    override fun bind(holder: AutoplaySessionViewHolder) {
        holder.bind(this)
    }
}
