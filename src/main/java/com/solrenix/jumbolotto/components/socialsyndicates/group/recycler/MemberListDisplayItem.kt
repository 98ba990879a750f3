/*
 * Carries everything a syndicate member list row needs and passes it to MemberListViewHolder on
 * bind. Instances come only through the two companion factories, since the constructor is private.
 * Both factories fix the placeholder count at 0; they differ in whether a price per share is set
 * and how invite options arrive. Row identity and content checks go to MemberListItemDiff.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import app.display.diff.DiffItem
import com.solrenix.jumbolotto.components.socialsyndicates.SyndicateHeadings
import com.solrenix.jumbolotto.components.socialsyndicates.view.InviteOptions
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.social.PlayerIdentity
import com.solrenix.util.misc.bitmask.BitmaskOps
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class MemberListDisplayItem private constructor(
    @JvmField val id: String,
    @JvmField val members: List<PlayerIdentity>,
    @JvmField val admins: List<PlayerIdentity>,
    @JvmField val isAdmin: Boolean,
    @JvmField val couldMoreJoin: Boolean,
    @JvmField val customerId: String,
    @JvmField val numberPlaceHolders: Int,
    @JvmField val canAvatar: Boolean,
    @JvmField val pricePerShare: MonetaryAmountDTO?,
    val inviteOptions: InviteOptions
) : DisplayItem<MemberListViewHolder>(MemberListViewHolder::class.java), DiffItem<MemberListDisplayItem> {

    /**
     * Sorted once, on first bind, with the comparator built from customerId. As a body property it
     * is left out of the data class equals, hashCode and copy.
     */
    private val sortedMembers by lazy {
        members.sortedWith(SyndicateHeadings.CurrentMemberFirstComparator(customerId))
    }

    override fun isSameItem(other: MemberListDisplayItem): Boolean = MemberListItemDiff.areItemsTheSame(this, other)

    override fun isSameContent(other: MemberListDisplayItem): Boolean = MemberListItemDiff.areContentsTheSame(this, other)

    override fun bind(holder: MemberListViewHolder) {
        // Passes the sorted list rather than members, and clamps the placeholder count so a
        // negative value reaches the holder as 0.
        holder.bind(
            sortedMembers,
            admins,
            isAdmin,
            customerId,
            numberPlaceHolders.coerceAtLeast(0),
            canAvatar,
            pricePerShare,
            inviteOptions,
            couldMoreJoin
        )
    }

    companion object {
        /**
         * Unpriced variant: pricePerShare stays null and inviteOptions is taken as an already
         * built InviteOptions.
         */
        fun create(
            id: String,
            members: List<PlayerIdentity>,
            admins: List<PlayerIdentity>,
            isAdmin: Boolean,
            couldMoreJoin: Boolean,
            customerId: String,
            inviteOptions: InviteOptions,
            canAvatar: Boolean
        ) = MemberListDisplayItem(id, members, admins, isAdmin, couldMoreJoin, customerId, 0, canAvatar, null, inviteOptions)

        /**
         * Priced variant, exposed to Java as a static method. inviteOptions arrives as a raw Long
         * bit set and is wrapped in BitmaskOps before InviteOptions.of turns it into options.
         */
        @JvmStatic
        fun createPriced(
            id: String,
            members: List<PlayerIdentity>,
            admins: List<PlayerIdentity>,
            isAdmin: Boolean,
            customerId: String,
            canAvatar: Boolean,
            pricePerShare: MonetaryAmountDTO,
            inviteOptions: Long,
            couldMoreJoin: Boolean
        ): MemberListDisplayItem {
            return MemberListDisplayItem(
                id,
                members,
                admins,
                isAdmin,
                couldMoreJoin,
                customerId,
                0,
                canAvatar,
                pricePerShare,
                InviteOptions.of(BitmaskOps(inviteOptions))
            )
        }
    }
}
