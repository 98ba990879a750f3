/*
 * Wraps either a joiner or a syndicate player as a diffable item for an ExtendedMemberViewHolder.
 * The read-only properties expose the constructor values under the names the diff and the holder
 * read. ExtendedMemberItemDiff decides identity and content, and bind picks which of the two
 * objects is shown.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import app.display.diff.DiffItem
import com.solrenix.services.dto.social.JoinerDTO
import com.solrenix.services.dto.social.SyndicatePlayerDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 Display item for displaying a joiner or syndicate player.
 */
data class MemberExtendedDisplayItem(
    val mId: String,
    val mJoinerDTO: JoinerDTO?,
    val mSyndicatePlayerDTO: SyndicatePlayerDTO?,
    val isYou: Boolean,
    val mIsAdmin: Boolean,
    val canAvatar: Boolean,
    val overlapping: Boolean,
    val z: Float
) : DisplayItem<ExtendedMemberViewHolder>(ExtendedMemberViewHolder::class.java), DiffItem<MemberExtendedDisplayItem> {

    // The names the diff and the view holder read.
    val memberId: String get() = mId
    val joiner: JoinerDTO? get() = mJoinerDTO
    val syndicatePlayer: SyndicatePlayerDTO? get() = mSyndicatePlayerDTO
    val isAdmin: Boolean get() = mIsAdmin
    /**
     * Exposes the constructor value z under this name.
     */
    val elevation: Float get() = z

    override fun isSameItem(other: MemberExtendedDisplayItem): Boolean {
        return ExtendedMemberItemDiff.areItemsTheSame(this, other)
    }

    override fun isSameContent(other: MemberExtendedDisplayItem): Boolean {
        return ExtendedMemberItemDiff.areContentsTheSame(this, other)
    }

    /**
     * When both objects are null, this method calls neither holder method.
     */
    override fun bind(holder: ExtendedMemberViewHolder) {
        // A joiner takes precedence over a syndicate player
        if (mJoinerDTO != null) {
            // A joiner is bound with the JOINER type and a player with the MEMBER type, and the
            // item itself is passed along with either one.
            holder.bindJoiner(MemberViewHolder.MemberType.JOINER, mJoinerDTO, this)
        } else if (mSyndicatePlayerDTO != null) {
            holder.bindPlayer(MemberViewHolder.MemberType.MEMBER, mSyndicatePlayerDTO, this)
        }
    }
}
