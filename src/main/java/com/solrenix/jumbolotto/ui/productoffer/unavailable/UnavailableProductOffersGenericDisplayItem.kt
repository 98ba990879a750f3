/*
 * Generic unavailable-offers list item that binds to UnavailableGenericViewHolder and hands its
 * diff checks to UnavailableProductOffersGenericDiffs. Two items with the same id therefore count
 * as the same row, which is redrawn only when the message, the subvariant flag or the support
 * article id changes.
 */
package com.solrenix.jumbolotto.ui.productoffer.unavailable

import app.display.diff.DiffItem
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class UnavailableProductOffersGenericDisplayItem(
    val id: String,
    val message: LocalizedText,
    val showChangeSubvariant: Boolean,
    val supportArticleId: Long?
) : DisplayItem<UnavailableGenericViewHolder>(UnavailableGenericViewHolder::class.java),
    DiffItem<UnavailableProductOffersGenericDisplayItem> {

    override fun bind(holderUnavailableProductOffers: UnavailableGenericViewHolder) {
        holderUnavailableProductOffers.bind(this)
    }

    override fun isSameContent(other: UnavailableProductOffersGenericDisplayItem): Boolean =
        UnavailableProductOffersGenericDiffs.areContentsTheSame(this, other)

    override fun isSameItem(other: UnavailableProductOffersGenericDisplayItem): Boolean =
        UnavailableProductOffersGenericDiffs.areItemsTheSame(this, other)
}
