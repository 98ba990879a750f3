/*
 * Binds a syndicate member-list card: a horizontal strip of members, a heading, and either a share
 * price or an invite-tips link. The init block wraps the optional MemberListListener in a strip
 * listener, so every strip event is forwarded with this holder as the sender. It also turns on the
 * invite-tips link only when an InviteTipsListener is given. bind feeds the strip with members,
 * admins and placeholders and builds the heading from the member list. It then shows the price
 * when one is given and otherwise may show the invite tips.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.common.JumboFloatingToolTip
import com.solrenix.jumbolotto.components.socialsyndicates.SyndicateHeadings
import com.solrenix.jumbolotto.components.socialsyndicates.view.HorizontalMembersListView
import com.solrenix.jumbolotto.components.socialsyndicates.view.InviteOptions
import com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageView
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.social.PlayerIdentity
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class MemberListViewHolder(
    itemView: View,
    listener: MemberListListener?,
    inviteTipsClickListener: InviteTipsListener?
) : RecyclerView.ViewHolder(itemView) {

    companion object {

        @LayoutRes
        @JvmField
        val VIEW_TYPE = R.layout.view_syndicate_member_list

        /**
         * Every holder created by this factory shares the same two listeners, and either may be
         * null.
         */
        fun factory(
            listener: MemberListListener?,
            inviteTipsClickListener: InviteTipsListener?
        ): ViewTypes.ViewHolderFactory<MemberListViewHolder> =
            object : ViewTypes.ViewHolderFactory<MemberListViewHolder>() {

                override fun createHolder(itemView: View): MemberListViewHolder =
                    MemberListViewHolder(itemView, listener, inviteTipsClickListener)
            }
    }

    private val membersList: HorizontalMembersListView = itemView.findViewById(R.id.members)

    private val heading: TextView = itemView.findViewById(R.id.txtHeading)

    private val price: TextView = itemView.findViewById(R.id.txtPrice)

    private val inviteTips: TextView = itemView.findViewById(R.id.txtInviteTips)

    /**
     * Set only in init, so it stays fixed for the holder's life: true exactly when an
     * InviteTipsListener was supplied.
     */
    private var canInvite = false

    init {
        // Done once at creation; the heading text set later in bind is built from the member list.
        PrivacyRecorder.excludeFromRecordings(heading)
        // A null listener leaves the strip's listener null, so strip events are not forwarded
        // anywhere from this card.
        membersList.listener = listener?.let { l ->
            object : HorizontalMembersListView.MembersListener {
                override fun onMemberClicked(sender: HorizontalMembersListView, item: MemberViewHolder) {
                    // Passes the outer holder rather than the strip, so the receiver can tell
                    // which card the event came from.
                    l.onMemberClick(this@MemberListViewHolder, item)
                }

                override fun onImageClicked(sender: HorizontalMembersListView, memberImageView: MemberImageView) {
                    l.onAvatarClick(this@MemberListViewHolder, memberImageView)
                }

                override fun onInviteTooltipClicked(sender: HorizontalMembersListView, inviteTooltip: JumboFloatingToolTip) {
                    l.onTooltipClick(this@MemberListViewHolder, inviteTooltip)
                }
            }
        }
        inviteTipsClickListener?.let {
            canInvite = true
            // Inside this lambda `this` is the MemberListViewHolder, not the view or the listener.
            inviteTips.setOnClickListener { inviteTipsClickListener.onInviteTipsClick(this) }
        }
    }

    fun bind(
        members: List<PlayerIdentity>?,
        admins: List<PlayerIdentity>?,
        isAdmin: Boolean,
        customerId: String?,
        numberPlaceholders: Int,
        canAvatar: Boolean,
        pricePerShare: MonetaryAmountDTO?,
        inviteOptions: InviteOptions,
        couldMoreJoin: Boolean
    ) {
        // Null lists become empty lists so the strip always receives lists; display type and
        // layout style are fixed for this card.
        membersList.setMembers(
            members ?: emptyList(),
            admins ?: emptyList(),
            inviteOptions,
            customerId,
            numberPlaceholders,
            canAvatar,
            MemberDisplayItem.DisplayType.NORMAL,
            HorizontalMembersListView.LayoutStyle.STANDARD
        )

        // Uses the same null-to-empty member list as the strip, together with couldMoreJoin and
        // customerId.
        heading.text = SyndicateHeadings.buildHeading(heading.resources, members ?: emptyList(), couldMoreJoin, 3, customerId)

        // Price and invite tips never show together. With no price, tips appear only when
        // canInvite and isAdmin are both true; for example, an admin on a holder built without a
        // tips listener sees neither.
        if (pricePerShare == null) {
            inviteTips.visibility = if (canInvite && isAdmin) View.VISIBLE else View.GONE
            price.visibility = View.GONE
            // Cleared as well as hidden, so a reused holder keeps no earlier card's price text.
            price.text = ""
        } else {
            inviteTips.visibility = View.GONE
            price.visibility = View.VISIBLE
            // The formatted amount is placed into the string resource's argument slot.
            price.text =
                price.resources.getString(
                    R.string.account_ticket_details_text_social_syndicate_share_price,
                    FormatUtil.formatMonetaryValue(pricePerShare)
                )
        }
    }

    /**
     * Each callback receives this holder first, so one listener can serve many cards.
     */
    interface MemberListListener {

        fun onAvatarClick(holder: MemberListViewHolder, avatar: MemberImageView)

        fun onTooltipClick(holder: MemberListViewHolder, tooltip: JumboFloatingToolTip)

        fun onMemberClick(holder: MemberListViewHolder, member: MemberViewHolder)
    }

    interface InviteTipsListener {

        fun onInviteTipsClick(holder: MemberListViewHolder)
    }
}
