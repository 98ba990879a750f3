/*
 * Holds one social session's footer data, namely the joiner count, an optional game breakdown,
 * contribution and potential-win amounts, and whether the session is open. It binds to
 * SocialSessionSummaryFooterViewHolder. Its diff checks delegate to
 * SocialSessionSummaryFooterItemComparator, which uses id for identity and every field for
 * content. equals and hashCode cover the same six fields.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

import app.display.diff.DiffItem
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * Summary footer display item for a social session.
 */
class SocialSessionSummaryFooterDisplayItem(
    val id: String,
    val joinerCount: Int,
    val gameBreakdownMessage: String?,
    val contributionTotal: MonetaryAmountDTO,
    val potentialWin: MonetaryAmountDTO,
    val isOpen: Boolean
) : DisplayItem<SocialSessionSummaryFooterViewHolder>(SocialSessionSummaryFooterViewHolder::class.java),
    DiffItem<SocialSessionSummaryFooterDisplayItem> {

    /**
     * Delegates to SocialSessionSummaryFooterItemComparator, the comparator that takes this item
     * type, so two footers are the same entry when their ids match.
     */
    override fun isSameItem(other: SocialSessionSummaryFooterDisplayItem): Boolean =
        SocialSessionSummaryFooterItemComparator.areItemsTheSame(this, other)

    /**
     * True only when all six fields match.
     */
    override fun isSameContent(other: SocialSessionSummaryFooterDisplayItem): Boolean =
        SocialSessionSummaryFooterItemComparator.areContentsTheSame(this, other)

    /**
     * The holder rebuilds its whole text body from this item on every bind.
     */
    override fun bind(holder: SocialSessionSummaryFooterViewHolder) {
        holder.bind(this)
    }

    /**
     * The two money amounts are compared with MonetaryAmountDTO's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SocialSessionSummaryFooterDisplayItem) return false
        return id == other.id &&
            joinerCount == other.joinerCount &&
            gameBreakdownMessage == other.gameBreakdownMessage &&
            contributionTotal == other.contributionTotal &&
            potentialWin == other.potentialWin &&
            isOpen == other.isOpen
    }

    /**
     * Uses multiplier 31 in constructor order; joinerCount is added as its raw Int value, a null
     * gameBreakdownMessage adds 0, and isOpen adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + joinerCount
        result = 31 * result + (gameBreakdownMessage?.hashCode() ?: 0)
        result = 31 * result + contributionTotal.hashCode()
        result = 31 * result + potentialWin.hashCode()
        result = 31 * result + (if (isOpen) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SocialSessionSummaryFooterDisplayItem(id=$id, joinerCount=$joinerCount, gameBreakdownMessage=$gameBreakdownMessage, contributionTotal=$contributionTotal, potentialWin=$potentialWin, isOpen=$isOpen)"
    }
}
