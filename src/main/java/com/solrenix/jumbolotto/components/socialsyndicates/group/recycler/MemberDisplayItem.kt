/*
 * Describes one member avatar in a recycler list. The member is either a joiner or a syndicate
 * player, with display flags and a size mode. DisplayType bundles whether the name shows, which
 * dimension resource sizes the image and whether clicks are allowed. Diffing goes through
 * MemberComparator, and bind picks the holder method that matches whichever member object is
 * present.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import androidx.annotation.DimenRes
import app.display.diff.DiffItem
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.services.dto.social.JoinerDTO
import com.solrenix.services.dto.social.SyndicatePlayerDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class MemberDisplayItem(
    val id: String,
    val joiner: JoinerDTO?,
    val syndicatePlayer: SyndicatePlayerDTO?,
    val isYou: Boolean,
    val isAdmin: Boolean,
    val canAvatar: Boolean,
    val displayType: DisplayType,
    val overlapping: Boolean,
    val z: Float
) : DisplayItem<MemberViewHolder>(MemberViewHolder::class.java), DiffItem<MemberDisplayItem> {

    /**
     * SMALL and SMALL_DISPLAY_ONLY share the small image size and hidden name. They differ only in
     * allowClick, which lets a list show small avatars that do nothing when tapped.
     */
    enum class DisplayType(
        val showName: Boolean,
        @DimenRes val imageSizeRes: Int,
        val allowClick: Boolean
    ) {
        NORMAL(true, R.dimen.social_member_image, true),
        SMALL(false, R.dimen.social_member_image_small, true),
        SMALL_DISPLAY_ONLY(false, R.dimen.social_member_image_small, false);

        // The names MemberViewHolder reads.
        val isNameVisible: Boolean get() = showName
        /**
         * Returns the dimension resource id, not a pixel size, so the reader must resolve it
         * against resources.
         */
        val avatarSize: Int get() = imageSizeRes
        val isClickable: Boolean get() = allowClick
    }

    override fun isSameItem(other: MemberDisplayItem): Boolean {
        return MemberComparator.areIdsEqual(this, other)
    }

    override fun isSameContent(other: MemberDisplayItem): Boolean {
        return MemberComparator.areContentsEqual(this, other)
    }

    override fun bind(holder: MemberViewHolder) {
        // The joiner takes priority and is bound as JOINER. Only when joiner is null is
        // syndicatePlayer bound as MEMBER. If both are null, the holder is left unbound.
        joiner?.let {
            holder.bindJoiner(
                MemberViewHolder.MemberType.JOINER,
                joiner,
                this
            )
        } ?: syndicatePlayer?.let {
            holder.bindPlayer(
                MemberViewHolder.MemberType.MEMBER,
                syndicatePlayer,
                this
            )
        }
    }
}
