/*
 * Describes a row of one or two draw descriptions plus spacing. RaffleDrawTypeItemDiffCallback
 * diffs these rows and RaffleDrawTypeHeader binds them. Item holds a single draw's title, icon and
 * optional texts, and its companion converts a RecurringPrizeInformationDTO into an Item, or into
 * null.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.productoffer.raffle.FeatureIcon
import com.solrenix.services.dto.productoffer.raffle.RecurringPrizeInformationDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class RecurringPrizeInformationDisplayItem(
    val id: String,
    val first: Item,
    val second: Item?,
    val spacing: DisplayItemSpacing
) : DisplayItem<RaffleDrawTypeHeader>(RaffleDrawTypeHeader::class.java), DiffItem<RecurringPrizeInformationDisplayItem> {
    override fun isSameItem(other: RecurringPrizeInformationDisplayItem) = RaffleDrawTypeItemDiffCallback.idMatch(this, other)

    override fun isSameContent(other: RecurringPrizeInformationDisplayItem) = RaffleDrawTypeItemDiffCallback.contentsMatch(this, other)

    override fun bind(holder: RaffleDrawTypeHeader) = holder.bind(this)

    data class Item(
        val title: String,
        val description: String?,
        val icon: FeatureIcon,
        val frequency: String?
    ) {
        companion object {
            // Yields null when the title is blank or no icon is given
            fun RecurringPrizeInformationDTO.asSubscriptionInfoItem(): Item? = title?.takeIf { !it.isBlank() }?.let {

                // The return null in the icon argument is a non-local return: it leaves
                // asSubscriptionInfoItem itself, not just the let lambda, before any Item is
                // built.
                Item(
                    title = it,
                    description = description,
                    icon = icon ?: return null,
                    frequency = frequency
                )
            }
        }
    }
}
