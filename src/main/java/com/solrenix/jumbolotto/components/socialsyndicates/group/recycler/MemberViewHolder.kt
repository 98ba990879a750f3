/*
 * Shows one syndicate member as an avatar with a name, and can turn the same cell into an invite
 * slot or an empty placeholder. Callers use bindJoiner or bindPlayer for real members and
 * showInvite or showPlaceholder otherwise; each one records the kind in memberType. A
 * MemberDisplayItem supplies the display flags. The optional Listener hears of avatar binds, the
 * invite tooltip and clicks.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.common.JumboFloatingToolTip
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarId
import com.solrenix.jumbolotto.components.socialsyndicates.AvatarType
import com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageView
import com.solrenix.jumbolottolibrary.ui.AppFonts
import com.solrenix.services.dto.social.JoinerDTO
import com.solrenix.services.dto.social.PlayerIdentity
import com.solrenix.services.dto.social.SyndicatePlayerDTO
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.ViewTypes.ViewHolderFactory

open class MemberViewHolder(itemView: View, protected val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Last member bound through bindJoiner or bindPlayer; null until then, and left unchanged by
     * showInvite and showPlaceholder.
     */
    var member: PlayerIdentity? = null
        protected set

    private var displayItem: MemberDisplayItem? = null

    protected val avatarView: MemberImageView = itemView.findViewById(R.id.memberImageView)
    protected val nameView: TextView = itemView.findViewById(R.id.memberName)
    /**
     * Starts as JOINER before any bind; every bind, showInvite and showPlaceholder overwrite it.
     */
    var memberType = MemberType.JOINER
        protected set

    init {
        // Member names are personal data and must be hidden from analytics recordings
        PrivacyRecorder.markSensitive(nameView)
    }

    /**
     * Built once per holder and reused across binds. It hands the holder itself to the listener,
     * so the receiver reads member or memberType to learn what was tapped.
     */
    private val clickListener = View.OnClickListener {
        listener?.onMemberClicked(this)
    }

    /**
     * Stores state before drawing so that onAvatarBound, called inside bindMember, already sees
     * the new member and type.
     */
    private fun bind(
        memberType: MemberType,
        member: PlayerIdentity,
        item: MemberDisplayItem
    ) {
        this.displayItem = item
        this.memberType = memberType
        this.member = member
        bindMember(member, item)
    }

    private fun bindMember(member: PlayerIdentity, item: MemberDisplayItem) {
        avatarView.bind(
            AvatarId(
                member.id,
                AvatarType.CUSTOMER
            ),
            member.initials,
            item.canAvatar,
            item.overlapping
        )
        avatarView.setIsOrganiser(item.isAdmin)
        listener?.onAvatarBound(this, avatarView)

        // The current customer is labelled with the fixed "you" heading instead of their display
        // name.
        if (item.isYou) {
            nameView.text = nameView.resources.getString(R.string.social_syndicates_heading_you)
        } else {
            nameView.text = member.displayName
        }

        nameView.isVisible = item.displayType.isNameVisible

        // avatarSize is a dimension resource id; the avatar is forced square at that pixel size.
        val dimensionPixelSize = avatarView.resources.getDimensionPixelSize(item.displayType.avatarSize)
        avatarView.layoutParams = LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize)

        // Without a listener the cell is never clickable. The else branch also clears click state
        // that a recycled holder may carry from an earlier bind or from showInvite.
        if (item.displayType.isClickable && listener != null) {
            itemView.setOnClickListener(clickListener)
        } else {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
            itemView.isFocusable = false
        }
        itemView.translationZ = item.z
    }

    /**
     * Joiners also show how many shares they bought, set after the shared bind so it lands on the
     * avatar just bound.
     */
    fun bindJoiner(
        memberType: MemberType,
        member: JoinerDTO,
        item: MemberDisplayItem
    ) {
        bind(memberType, member, item)
        avatarView.setShareQty(member.sharesPurchased)
    }

    fun bindPlayer(
        memberType: MemberType,
        member: SyndicatePlayerDTO,
        item: MemberDisplayItem
    ) {
        bind(memberType, member, item)
    }

    /**
     * Turns the cell into the invite slot, which is always given the click listener. With
     * showInviteTooltip, a tooltip anchored to the avatar opens to its right and is passed to the
     * listener.
     */
    open fun showInvite(showInviteTooltip: Boolean) {
        memberType = MemberType.INVITING
        nameView.setText(R.string.social_syndicates_heading_invite_more)
        avatarView.showInvite()
        itemView.setOnClickListener(clickListener)
        if (showInviteTooltip) {
            val inviteTooltip = JumboFloatingToolTip.anchoredTo(avatarView)
            inviteTooltip.setTitle(
                textRes(R.string.social_syndicates_creation_tooltip_invite_heading),
                R.dimen.text_size_h2,
                -1,
                AppFonts.DefaultBold,
                R.dimen.medium_text_padding
            )
            inviteTooltip.setBody(
                textRes(R.string.social_syndicates_creation_tooltip_invite_body),
                R.dimen.text_size_body,
                -1,
                AppFonts.Paragraph
            )
            inviteTooltip.setPosition(JumboFloatingToolTip.Position.RIGHT)
            inviteTooltip.show()
            listener?.onInviteTooltipShown(this, inviteTooltip)
        }
    }

    fun showPlaceholder() {
        memberType = MemberType.PLACEHOLDER
        nameView.text = ""
        avatarView.showPlaceholder()
    }

    fun isAvatarLoaded() = avatarView.isLoadedExternalImage

    enum class MemberType { INVITING, PLACEHOLDER, JOINER, MEMBER }

    /**
     * Both report false until a member bind has set displayItem.
     */
    open fun isOrganiser() = displayItem?.isAdmin ?: false

    open fun isCurrentUser() = displayItem?.isYou ?: false

    interface Listener {
        fun onAvatarBound(holder: MemberViewHolder, avatar: MemberImageView)
        fun onInviteTooltipShown(holder: MemberViewHolder, tooltip: JumboFloatingToolTip)
        fun onMemberClicked(holder: MemberViewHolder)
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.view_syndicate_member_list_item

        /**
         * Supplies holders for VIEW_TYPE, the member list item layout, each sharing the given
         * listener.
         */
        fun create(listener: Listener?): ViewHolderFactory<MemberViewHolder> =
            object : ViewHolderFactory<MemberViewHolder>() {
                override fun createHolder(itemView: View): MemberViewHolder {
                    return MemberViewHolder(itemView, listener)
                }
            }
    }
}
