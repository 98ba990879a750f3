/*
 * Binds one row of the extended syndicate member list, showing either a member's name, admin label
 * and avatar or an invite prompt. bindJoiner and bindPlayer both go through bind, which stores the
 * display item, member type and member before bindMember fills the views; bindJoiner then adds the
 * share count to the avatar. isOrganiser and isCurrentUser read the stored item, so both report
 * false until a bind has run. showInvite changes only the member type and the views.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarId
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarType
import com.solrenix.services.dto.social.JoinerDTO
import com.solrenix.services.dto.social.PlayerIdentity
import com.solrenix.services.dto.social.SyndicatePlayerDTO
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class ExtendedMemberViewHolder(
    itemView: View,
    listener: MemberViewHolder.Listener?
) : MemberViewHolder(itemView, listener) {

    companion object {

        /**
         * The layout resource id also serves as this holder's view type key.
         */
        @LayoutRes
        @JvmField
        val VIEW_TYPE = R.layout.view_syndicate_member_extended_list_item

        /**
         * Each holder made by this factory receives the same listener, which may be null.
         */
        fun factory(listener: MemberViewHolder.Listener?): ViewTypes.ViewHolderFactory<ExtendedMemberViewHolder> =
            object : ViewTypes.ViewHolderFactory<ExtendedMemberViewHolder>() {

                override fun createHolder(itemView: View): ExtendedMemberViewHolder =
                    ExtendedMemberViewHolder(itemView, listener)
            }
    }

    private val statusView: TextView = itemView.findViewById(R.id.memberStatus)

    private var boundItem: MemberExtendedDisplayItem? = null

    init {
        // With a null listener no click handler is installed, so the row does not react to taps.
        listener?.let { itemView.setOnClickListener { listener.onMemberClicked(this) } }
    }

    private fun bind(
        memberType: MemberType,
        member: PlayerIdentity,
        item: MemberExtendedDisplayItem
    ) {
        // Stored first, because isOrganiser and isCurrentUser answer from this item.
        boundItem = item
        this.memberType = memberType
        this.member = member
        bindMember(member, item)
    }

    private fun bindMember(
        item: PlayerIdentity,
        displayItem: MemberExtendedDisplayItem
    ) {
        // GONE, not INVISIBLE, so non-admin rows leave no gap where the label would be.
        statusView.visibility = if (displayItem.isAdmin) View.VISIBLE else View.GONE
        avatarView.bind(AvatarId(item.id, AvatarType.CUSTOMER), item.initials, displayItem.canAvatar, displayItem.overlapping)
        avatarView.setIsOrganiser(displayItem.isAdmin)
        // Called after the avatar is bound, so the receiver sees the avatar already set up for
        // this member.
        listener?.onAvatarBound(this, avatarView)
        if (displayItem.isYou) {
            // The "you" suffix string is joined straight onto the display name; no separator is
            // added here.
            nameView.text = "${item.displayName}${nameView.resources.getString(R.string.social_syndicates_heading_you_appended)}"
        } else {
            nameView.text = item.displayName
        }
        // Set on every bind because showInvite switches this view to the link colour, and a reused
        // holder would otherwise keep it.
        nameView.setTextColor(ContextCompat.getColor(nameView.context, R.color.text_color_primary_selector))
        // Width and height both take this one dimension, so the avatar is always square, and new
        // layout params replace any earlier ones.
        val size = avatarView.resources.getDimensionPixelSize(R.dimen.social_member_image)
        val layoutParams = LinearLayout.LayoutParams(size, size)
        avatarView.layoutParams = layoutParams
        // Applied on every bind so a reused row never keeps another item's elevation.
        itemView.translationZ = displayItem.elevation
    }

    fun bindJoiner(memberType: MemberType, member: JoinerDTO, item: MemberExtendedDisplayItem) {
        bind(memberType, member, item)
        // Runs after bind, so the avatar has already been bound for this joiner when the count is
        // added.
        avatarView.setShareQty(member.sharesPurchased)
    }

    fun bindPlayer(memberType: MemberType, member: SyndicatePlayerDTO, item: MemberExtendedDisplayItem) {
        bind(memberType, member, item)
    }

    override fun showInvite(showInviteTooltip: Boolean) {
        memberType = MemberType.INVITING
        nameView.setText(R.string.social_syndicates_heading_invite_more_extended)
        nameView.setTextColor(ContextCompat.getColor(nameView.context, R.color.selectable_link))
        statusView.visibility = View.GONE
        avatarView.showInvite()
    }

    override fun isOrganiser(): Boolean {
        // Null-safe, because showInvite can run on a holder that was never bound to an item.
        return boundItem?.isAdmin ?: false
    }

    override fun isCurrentUser(): Boolean {
        return boundItem?.isYou ?: false
    }
}
