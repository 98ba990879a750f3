/*
 * Holder for a syndicate group row: it looks up its views once, wires clicks in the constructor
 * and fills every view in bind from the group data. The click handlers read the last bound item
 * from a field rather than capturing it, so one set of listeners serves every item the recycled
 * holder shows. Bind sets each visibility in both branches so nothing carries over from a previous
 * group.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.SyndicateHeadings
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberDisplayItem
import com.solrenix.jumbolotto.components.socialsyndicates.view.HorizontalMembersListView
import com.solrenix.jumbolotto.components.socialsyndicates.view.InviteOptions
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder
import com.solrenix.jumbolottolibrary.ui.common.RoundedBackgroundDrawable
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.util.analytics.privacy.excludeFromRecordings
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class SocialSyndicateGroupViewHolder(itemView: View, listener: SocialSyndicateGroupClickListener?) : ButterKnifeViewHolder(itemView) {

    private val membersText: TextView = itemView.findViewById(R.id.txtMembers)
    private val groupNameText: TextView = itemView.findViewById(R.id.txtGroupName)
    private val openTicketsText: TextView = itemView.findViewById(R.id.txtOpenTickets)
    private val viewButton: TextView = itemView.findViewById(R.id.btnView)
    private val createTicketButton: TextView = itemView.findViewById(R.id.txtCreateNewTicket)
    private val membersList: HorizontalMembersListView = itemView.findViewById(R.id.membersList)
    private val groupOptions: Group = itemView.findViewById(R.id.groupOptions)

    /**
     * Null until the first bind; the click handlers read it at click time and do nothing while it
     * is null.
     */
    private var item: SocialSyndicateGroupDisplayItem? = null

    init {
        groupNameText.excludeFromRecordings()
        membersText.excludeFromRecordings()
        // With a null listener no click handlers are set, so the row and both buttons ignore taps.
        listener?.let { nonNullListener ->
            val onViewGroupClick = View.OnClickListener {
                val groupItem = item
                // Closed groups ignore taps even where the view is shown; only an Open status
                // passes the group id on.
                if (groupItem != null && groupItem.group.status == GroupDTO.Status.Open) {
                    nonNullListener.onViewGroupClicked(groupItem.group.id)
                }
            }
            // The whole row and the view button share one handler, so both report the same group.
            itemView.setOnClickListener(onViewGroupClick)
            viewButton.setOnClickListener(onViewGroupClick)
            createTicketButton.setOnClickListener {
                val groupItem = item
                if (groupItem != null && groupItem.group.status == GroupDTO.Status.Open) {
                    nonNullListener.onCreateTicketClicked(groupItem.group.id)
                }
            }
        }
    }

    fun bind(item: SocialSyndicateGroupDisplayItem) {
        this.item = item
        val isOpen = item.group.status == GroupDTO.Status.Open
        // A closed group's name goes through a formatted string resource instead of being shown as
        // is.
        groupNameText.text = if (isOpen) {
            item.group.name
        } else {
            groupNameText.context.getString(
                R.string.play_syndicates_social_syndicates_group_closed,
                item.group.name
            )
        }
        // A null member list is passed on as empty, here and to the member strip below.
        membersText.text =
            SyndicateHeadings.buildHeading(
                openTicketsText.resources,
                item.group.members ?: emptyList(),
                isOpen,
                1,
                item.customerId
            )

        membersList.setMembers(
            item.group.members ?: emptyList(),
            item.group.adminMembers,
            InviteOptions.defaultOptions(),
            item.customerId,
            0,
            item.canAvatar,
            MemberDisplayItem.DisplayType.SMALL_DISPLAY_ONLY,
            HorizontalMembersListView.LayoutStyle.STANDARD
        )

        // The first count picks the plural form and the second fills the placeholder, so 3 gives
        // the plural wording with 3 in it; zero or less hides the label.
        val openSessions = item.group.openSessionCountOrZero
        if (openSessions > 0) {
            openTicketsText.visibility = View.VISIBLE
            openTicketsText.text = openTicketsText.resources.getQuantityString(
                R.plurals.play_syndicates_social_syndicates_group_button_open_sessions,
                openSessions,
                openSessions
            )
            RoundedBackgroundDrawable.apply(openTicketsText, R.color.link, R.dimen.small_text_padding, R.dimen.text_size_body_small)
        } else {
            openTicketsText.visibility = View.GONE
        }
        // The create-ticket button follows this customer's admin rights, while the group options
        // and the view button follow the open status.
        val isAdmin = item.group.isAdmin(item.customerId)
        groupOptions.visibility = if (isOpen) View.VISIBLE else View.GONE
        createTicketButton.visibility = if (isAdmin) View.VISIBLE else View.GONE
        viewButton.visibility = if (isOpen) View.VISIBLE else View.GONE
        // Spacing is applied as padding on this row.
        item.spacing.applyPadding(itemView)
    }

    interface SocialSyndicateGroupClickListener {
        fun onViewGroupClicked(groupId: String)
        fun onCreateTicketClicked(groupId: String)
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_social_syndicates_group

        /**
         * The factory captures the listener and hands it to every holder it creates; passing null
         * yields rows without click handlers.
         */
        fun creatorFor(listener: SocialSyndicateGroupClickListener?): ViewTypes.ViewHolderFactory<SocialSyndicateGroupViewHolder> {
            return object : ViewTypes.ViewHolderFactory<SocialSyndicateGroupViewHolder>() {
                override fun createHolder(itemView: View): SocialSyndicateGroupViewHolder {
                    return SocialSyndicateGroupViewHolder(itemView, listener)
                }
            }
        }
    }
}
