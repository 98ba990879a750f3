/*
 * Builds the recycler content for a group's detail screen from the stored group, sessions,
 * selected session ids, member filter and paging state. Each setter stores a value only when it
 * differs from the current one, then calls updateDisplayItems, which rebuilds the whole
 * display-item list and passes it to the base adapter's updateItems. An open group gives a member
 * list, an optional heading, one card per session followed by a paging row, and a winnings
 * explanation. Any other status gives a deleted-group notice. The init block registers a view
 * holder for each item type and connects session cards and the paging row to the supplied
 * listeners and view model.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group

import android.view.View
import android.widget.TextView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.GroupSessionCardDisplayItem
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.GroupSessionCardViewHolder
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberListDisplayItem
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberListViewHolder
import com.solrenix.jumbolotto.components.socialsyndicates.view.InviteOptions
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.ui.common.BackgroundViewHolder
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.common.LayoutDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.LayoutViewHolder
import com.solrenix.jumbolottolibrary.ui.common.PagingDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.PagingViewHolder
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.util.misc.pluralText
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter
import com.solrenix.util.recyclerview.displayitem.ViewTypes
import app.display.DisplayItemList

/**
 * brandingManager is the only constructor argument kept as a property. The other arguments are
 * captured by the lazy flag or by the factories and callbacks registered in init.
 */
class GroupDetailsAdapter(
    memberListener: MemberListViewHolder.MemberListListener,
    inviteTipsClickListener: MemberListViewHolder.InviteTipsListener,
    groupSessionCardListener: GroupSessionCardViewHolder.Listener,
    groupViewModel: SocialGroupViewModel,
    groupSessionCardHolderFactory: GroupSessionCardViewHolder.Factory,
    segmentManager: SegmentManager,
    private val brandingManager: BrandingManager
) : DiffDisplayItemAdapter() {

    /**
     * Computed on the first rebuild and cached, so a later change in what canUseFeature returns
     * does not reach items built afterwards.
     */
    private val canAvatar by lazy { segmentManager.canUseFeature(AppFeature.AVATAR) }

    /**
     * Used as the customer id for the member list and session cards, and as the argument to
     * isAdmin. A null value becomes an empty string when the list is built.
     */
    private var memberFilter: String? = null
    private var group: GroupDTO? = null
    /**
     * While this is null, no session cards and no paging row are built.
     */
    private var sessions: List<SessionDetailsDTO>? = null
    /**
     * A session card is built with isAdding true when its sessionId is in this set.
     */
    private var selectedSessionIds: Set<String> = emptySet()
    /**
     * Starts as NoMore, and is replaced only together with sessions in setSessions.
     */
    private var loadMoreState: PagingDisplayItem.LoadMoreState =
        PagingDisplayItem.LoadMoreState.NoMore

    init {
        // The factory may be null; in that case the holder is registered by class alone, and
        // otherwise the listener-bound factory is used. The layout holder below follows the same
        // pattern.
        with(MemberListViewHolder.factory(memberListener, inviteTipsClickListener)) {
            if (this == null) registerViewHolder(MemberListViewHolder::class.java)
            else registerViewHolderFactory(MemberListViewHolder::class.java, this)
        }
        // Session card holders come from the injected factory, so each one receives
        // groupSessionCardListener.
        registerViewHolderFactory(
            GroupSessionCardViewHolder::class.java,
            object : ViewTypes.ViewHolderFactory<GroupSessionCardViewHolder>() {
                override fun createHolder(itemView: View): GroupSessionCardViewHolder {
                    return groupSessionCardHolderFactory.create(itemView, groupSessionCardListener)
                }
            })
        TextItemViewHolder.registerDefault(this)
        with(LayoutViewHolder.creator(WinningsLayoutBinder)) {
            if (this == null) registerViewHolder(LayoutViewHolder::class.java)
            else registerViewHolderFactory(LayoutViewHolder::class.java, this)
        }
        registerViewHolder(BackgroundViewHolder::class.java)
        // Runs after each paging holder is created. A click on the paging row asks the view model
        // to load more members.
        registerViewHolderWithCallback(
            PagingViewHolder::class.java,
            object : ViewTypes.ViewHolderFactory.OnViewHolderCreated<PagingViewHolder> { override fun onViewHolderCreated(holder: PagingViewHolder) {
                holder.setListener(object : PagingViewHolder.PagingListener {
                    override fun onPagingClick(sender: PagingViewHolder) {
                        groupViewModel.loadMoreMembers()
                    }
                })
            } })
    }

    /**
     * Becomes true once both values are non-null, including when sessions is an empty list.
     */
    fun hasData(): Boolean {
        return (group != null && sessions != null)
    }

    /**
     * Always rebuilds from scratch instead of patching the existing items, so the result depends
     * only on the current stored fields.
     */
    fun updateDisplayItems() {

        val displayItems = DisplayItemList()
        val memberFilter = memberFilter.orEmpty()
        // With a null group the list stays empty, and the empty list clears the screen.
        group?.let { syndicate ->
            if (syndicate.status == GroupDTO.Status.Open) {
                displayItems += MemberListDisplayItem.create(
                    "members",
                    syndicate.members.orEmpty(),
                    syndicate.adminMembers,
                    isAdmin = syndicate.isAdmin(memberFilter),
                    couldMoreJoin = true,
                    customerId = memberFilter,
                    inviteOptions = InviteOptions.create(syndicate.isPrivate, syndicate.isPrivate.not(), false),
                    canAvatar = canAvatar
                )
                // A count of 0 hides the heading. Otherwise the count selects the plural form, so
                // 1 uses the quantity-1 form.
                if (syndicate.totalSessionCountOrZero > 0) {
                    displayItems += TextDisplayItem.createCentered(
                        "group-heading",
                        pluralText(
                            resId = R.plurals.social_syndicates_group_size_heading,
                            quantity = syndicate.totalSessionCountOrZero
                        ),
                        DisplayItemSpacing.HALF_TOP_HALF_BOTTOM,
                        1,
                        -1
                    )
                }
                // A null list skips both the cards and the paging row. An empty list still adds
                // the paging row.
                sessions?.let { sessions ->
                    sessions.forEach { session ->
                        displayItems += GroupSessionCardDisplayItem(
                            group = syndicate,
                            sessionDetails = session,
                            canAvatar = canAvatar,
                            branding = brandingManager.getBranding(session.lotteryKey ?: ""),
                            isAdding = selectedSessionIds.contains(session.sessionId),
                            customerId = memberFilter
                        )
                    }
                    displayItems += PagingDisplayItem.forState(loadMoreState)
                }
                // Added for every open group, whether or not sessions have loaded. Its text is
                // filled in by WinningsLayoutBinder.
                displayItems += LayoutDisplayItem("how-winnings-paid", R.layout.item_how_winnings_paid)
            } else {
                // Covers every status other than Open. The group's name goes into the body text
                // below.
                displayItems += TextDisplayItem.createWithBackground(
                    "deleted-group",
                    textRes(R.string.social_syndicates_group_deleted),
                    DisplayItemSpacing.HALF_TOP_HALF_BOTTOM,
                    17,
                    -1,
                    0
                )
                displayItems += TextDisplayItem.createUnspaced(
                    "deleted-group-body",
                    textRes(R.string.social_syndicates_group_deleted_body, syndicate.name),
                    17,
                    -1
                )
            }
        }

        // Always called, even when nothing was added, so a removed group also clears the list.
        updateItems(displayItems.items)
    }

    fun getGroup(): GroupDTO? {
        return group
    }

    fun getSessions(): List<SessionDetailsDTO>? {
        return sessions
    }

    fun setSelectedSessionIds(value: Set<String>) {
        if (selectedSessionIds != value) {
            // Comparison uses set equality, so passing an equal new set does not trigger a
            // rebuild.
            selectedSessionIds = value
            updateDisplayItems()
        }
    }

    fun setMemberFilter(memberFilter: String?) {
        if (this.memberFilter != memberFilter) {
            this.memberFilter = memberFilter
            updateDisplayItems()
        }
    }

    fun setGroup(value: GroupDTO?) {
        // This relies on GroupDTO equality. An equal but distinct instance is not stored and does
        // not trigger a rebuild.
        if (group != value) {
            group = value
            updateDisplayItems()
        }
    }

    /**
     * The list is rebuilt when either the sessions list or loadMoreState differs from the stored one.
     */
    fun setSessions(value: List<SessionDetailsDTO>?, loadMoreState: PagingDisplayItem.LoadMoreState) {
        if (sessions != value || this.loadMoreState != loadMoreState) {
            sessions = value
            // Both values are stored together, so the paging row always reflects the state passed
            // with the current list.
            this.loadMoreState = loadMoreState
            updateDisplayItems()
        }
    }

    /**
     * Acts only when layoutRes is the winnings layout. Any other layout bound through this holder
     * is left unchanged.
     */
    private object WinningsLayoutBinder : LayoutViewHolder.LayoutBinder {
        override fun onBind(holder: LayoutViewHolder, view: View?, layoutRes: Int) {
            if (layoutRes == R.layout.item_how_winnings_paid) {
                val body = holder.itemView.findViewById<TextView>(R.id.txtBody)
                // The body text is produced at bind time from the holder's context, not taken from
                // the layout file.
                body.text = VariantTemplateUtil.formatResource(holder.itemView.context, R.string.social_syndicates_group_winnings_body)
            }
        }
    }

    /**
     * Takes only the four screen-specific arguments. The remaining constructor dependencies are
     * left to the implementation.
     */
    interface Factory {

        fun create(
            memberListener: MemberListViewHolder.MemberListListener,
            inviteTipsClickListener: MemberListViewHolder.InviteTipsListener,
            groupSessionCardListener: GroupSessionCardViewHolder.Listener,
            groupViewModel: SocialGroupViewModel
        ): GroupDetailsAdapter
    }
}
