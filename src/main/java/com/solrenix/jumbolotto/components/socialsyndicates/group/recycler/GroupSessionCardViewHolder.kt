package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import android.view.View
import android.widget.TextView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.view.HorizontalMembersListView
import com.solrenix.jumbolotto.components.socialsyndicates.view.InviteOptions
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.jumbolottolibrary.ui.TintableColorButton
import com.solrenix.jumbolottolibrary.utils.format
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.services.dto.social.SessionStatus
import com.solrenix.util.misc.exhaustive

/**
 View holder for displaying the [GroupSessionCardDisplayItem] data.
 */
class GroupSessionCardViewHolder(
    itemView: View,
    val listener: Listener?,
    sessionManager: SessionManager,
    imageLoader: ImageLoader
) : SessionCardViewHolder(
    itemView,
    sessionManager,
    imageLoader
) {
    /**
     * The last bound item, read at click time, so the handlers set once in init always act on the
     * current item. It is null before the first bind, and clicks then do nothing.
     */
    private var displayItem: GroupSessionCardDisplayItem? = null

    private val btnAction: TintableColorButton = itemView.findViewById(R.id.btnAction)

    private val membersList: HorizontalMembersListView = itemView.findViewById(R.id.membersList)

    private val txtNoJoiners: TextView = itemView.findViewById(R.id.txtNoJoiners)

    init {
        // With a null listener no click handlers are set at all.
        if (listener != null) {
            itemView.setOnClickListener {
                displayItem?.let { item ->
                    listener.onItemClicked(this, item.sessionDetails)
                }
            }
            // Ignored while the item is adding. A non-empty customerId routes to join; a null or
            // empty one routes to buy more.
            btnAction.setOnClickListener {
                displayItem?.let { item ->
                    if (!item.isAdding) {
                        if (!item.customerId.isNullOrEmpty()) {
                            listener.onJoinClicked(this, item.sessionDetails)
                        } else {
                            listener.onBuyMoreClicked(this, item.group, item.sessionDetails)
                        }
                    }
                }
            }
            // Tapping the recurring status value reports a members click.
            getRecurringStatus().setValueAction(View.OnClickListener {
                listener.onMembersClicked(this)
            })
        }
    }

    /**
     Sets the display item for this view holder.
     @param displayItem The display item to display.
     */
    fun bind(displayItem: GroupSessionCardDisplayItem) {
        // Stored before binding so the click handlers see this item from now on.
        this.displayItem = displayItem

        bind(displayItem.sessionDetails, displayItem.branding, displayItem.isAdmin)

        // joinerCount decides which view shows; a null joiners list still falls back to empty.
        if (displayItem.sessionDetails.joinerCount > 0) {
            membersList.visibility = View.VISIBLE
            txtNoJoiners.visibility = View.GONE

            membersList.setMembers(
                displayItem.sessionDetails.joiners.orEmpty(),
                displayItem.group.adminMembers,
                InviteOptions.empty,
                displayItem.customerId,
                0,
                displayItem.canAvatar,
                MemberDisplayItem.DisplayType.SMALL,
                HorizontalMembersListView.LayoutStyle.OVERLAP
            )
        } else {
            membersList.visibility = View.GONE
            txtNoJoiners.visibility = View.VISIBLE

            // The hidden list is still reset to empty so a recycled holder keeps no avatars from a
            // previous session.
            membersList.setMembers(
                emptyList(),
                emptyList(),
                InviteOptions.empty,
                null,
                0,
                displayItem.canAvatar,
                MemberDisplayItem.DisplayType.SMALL,
                HorizontalMembersListView.LayoutStyle.OVERLAP
            )
        }

        // Only an open session shows the action button. exhaustive makes a newly added status fail
        // to compile until it is handled here.
        when (displayItem.sessionDetails.status) {
            SessionStatus.Open -> {
                btnAction.visibility = View.VISIBLE
                // A member who has joined gets a secondary buy-more button priced per share;
                // otherwise a primary join button.
                if (displayItem.hasJoined) {
                    btnAction.text = itemView.context.getString(R.string.social_syndicates_session_card_button_buy_more, displayItem.sessionDetails.pricePerShare.format(false))
                    btnAction.applyStyle(R.style.TintableButton_Secondary)
                } else {
                    btnAction.text = itemView.context.getString(R.string.social_syndicates_session_card_button_join)
                    btnAction.applyStyle(R.style.TintableButton_Primary)
                }
                // Disabled while adding; the click handler also checks isAdding.
                btnAction.isEnabled = !displayItem.isAdding
            }
            SessionStatus.Closed,
            SessionStatus.Cancelled,
            SessionStatus.Initialising,
            SessionStatus.Paid,
            SessionStatus.Unknown -> {
                btnAction.visibility = View.GONE
            }
        }.exhaustive
    }

    /**
     Listener for event callbacks.
     */
    interface Listener {
        /**
         Called when the user clicks the card.
         @param holder The holder that was clicked.
         @param sessionDetails The sessionDetails for the card.
         */
        fun onItemClicked(holder: GroupSessionCardViewHolder, sessionDetails: SessionDetailsDTO)

        /**
         Called when the user clicks the recurring status value.
         @param holder The holder that was clicked.
         */
        fun onMembersClicked(holder: GroupSessionCardViewHolder)

        /**
         Called when the user clicks buy more.
         @param holder The holder that was clicked.
         @param group The group the session belongs to.
         @param sessionDetails The sessionDetails for the card.
         */
        fun onBuyMoreClicked(holder: GroupSessionCardViewHolder, group: GroupDTO, sessionDetails: SessionDetailsDTO)

        /**
         Called when the user clicks join.
         @param holder The holder that was clicked.
         @param sessionDetails The sessionDetails for the card.
         */
        fun onJoinClicked(holder: GroupSessionCardViewHolder, sessionDetails: SessionDetailsDTO)
    }

    /**
     Factory for creating the view holder.
     */
    interface Factory {
        /**
         Creates a new view holder with the given view and listener.
         @param view The view to create the view holder for.
         @param listener The listener for the view holder.
         @return The created view holder.
         */
        fun create(view: View, listener: Listener): GroupSessionCardViewHolder
    }

    companion object {

        /**
         * The layout resource id doubles as the view type, so it stays unique per layout.
         */
        @JvmField
        val VIEW_TYPE: Int = R.layout.view_holder_group_session_card
    }

}
