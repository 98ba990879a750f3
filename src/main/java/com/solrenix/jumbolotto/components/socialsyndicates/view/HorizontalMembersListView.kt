/*
 * Shows syndicate members as one horizontal row inside a FrameLayout that inflates a layout
 * holding a RecyclerView. setMembers builds the row in order: an optional invite item, then one
 * item per member, then numbered placeholders. It hands that list to a diffing adapter. Before
 * building the list it calls updateLayout, which swaps item decorations only when the display type
 * or layout style has changed. Click and tooltip events from each MemberViewHolder are passed on
 * to the optional listener. Saved state covers only this view, not its children.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.DisplayItemList
import app.recycler.decor.SpacingDecoration
import app.common.core.units.Units
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.common.JumboFloatingToolTip
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.InviteMemberDisplayItem
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberDisplayItem
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberViewHolder
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.PlaceholderMemberDisplayItem
import com.solrenix.services.dto.social.JoinerDTO
import com.solrenix.services.dto.social.PlayerIdentity
import com.solrenix.services.dto.social.SyndicatePlayerDTO
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter

class HorizontalMembersListView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * When null, member, avatar and tooltip events from the rows are dropped.
     */
    var listener: MembersListener? = null
    /**
     * The last applied style and type stay null until the first setMembers, so the first call
     * always applies a layout.
     */
    private var layoutStyle: LayoutStyle? = null
    private var displayType: MemberDisplayItem.DisplayType? = null

    private val recycler: RecyclerView

    /**
     * Lazy so it is built only after init has assigned recycler, whose resources it reads.
     */
    private val standardPaddingDecoration: SpacingDecoration by lazy {
        SpacingDecoration.Builder()
            .setIncludeEdges(true)
            .setEdgeSpacing(recycler.resources, R.dimen.form_card_padding_half)
            .setSpacing(recycler.resources, R.dimen.social_member_image_padding)
            .build()
    }

    /**
     * The overlap is a third of the avatar size, so a 48px avatar gives a 16px overlap, using
     * integer division.
     */
    private val overlapDecoration: OverlapDecoration by lazy {
        val offset = resources.getDimensionPixelSize(
            R.dimen.social_member_image
        ) / 3
        Units.checkGreaterThan0(offset)
        OverlapDecoration(offset)
    }

    private val overlapDecorationSmall: OverlapDecoration by lazy {
        val offset = resources.getDimensionPixelSize(
            R.dimen.social_member_image_small
        ) / 3
        Units.checkGreaterThan0(offset)
        OverlapDecoration(offset)
    }

    /**
     * With recycle-on-detach off, the manager keeps its children when the RecyclerView is detached
     * from the window.
     */
    private val linearLayout: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            setRecycleChildrenOnDetach(false)
        }
    }

    /**
     * The holder callbacks read listener at event time, so a listener set after construction still
     * receives events.
     */
    private val adapter: DiffDisplayItemAdapter = object : DiffDisplayItemAdapter() {
        init {
            val factory = MemberViewHolder.create(object : MemberViewHolder.Listener {
                override fun onAvatarBound(
                    sender: MemberViewHolder,
                    memberImageView: MemberImageView
                ) {
                    listener?.onImageClicked(this@HorizontalMembersListView, memberImageView)
                }

                override fun onInviteTooltipShown(
                    sender: MemberViewHolder,
                    inviteTooltip: JumboFloatingToolTip
                ) {
                    listener?.onInviteTooltipClicked(this@HorizontalMembersListView, inviteTooltip)
                }

                override fun onMemberClicked(sender: MemberViewHolder) {
                    listener?.onMemberClicked(this@HorizontalMembersListView, sender)
                }
            })
            // If MemberViewHolder supplies no factory, the holder class is registered directly.
            if (factory == null) {
                registerViewHolder(MemberViewHolder::class.java)
            } else {
                registerViewHolderFactory(MemberViewHolder::class.java, factory)
            }
        }
    }

    /**
     * The inflated layout must contain a view with the id recycler, or findViewById fails.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_horizontal_members_list, this, true)

        recycler = findViewById(R.id.recycler)
        recycler.adapter = adapter
        clipChildren = false
    }

    /**
     * Matches ids exactly, while setMembers compares customerId to ids ignoring case.
     */
    private fun isAdmin(member: PlayerIdentity, admins: List<PlayerIdentity>) =
        admins.any { it.id == member.id }

    private fun updateLayout(displayType: MemberDisplayItem.DisplayType, layoutStyle: LayoutStyle) {
        // The early return keeps repeated setMembers calls from rebuilding decorations.
        if (this.displayType == displayType && this.layoutStyle == layoutStyle) return
        this.displayType = displayType
        this.layoutStyle = layoutStyle

        recycler.layoutManager = linearLayout

        // All three decorations are removed first so a switch in style never leaves an old one
        // attached. Touching them here also creates each lazy value.
        recycler.removeItemDecoration(standardPaddingDecoration)
        recycler.removeItemDecoration(overlapDecoration)
        recycler.removeItemDecoration(overlapDecorationSmall)

        when (layoutStyle) {
            LayoutStyle.STANDARD -> {
                recycler.addItemDecoration(standardPaddingDecoration)
            }
            // Overlap mode stacks a negative offset with the standard spacing, picking the small
            // offset for both small display types.
            LayoutStyle.OVERLAP -> {
                when (displayType) {
                    MemberDisplayItem.DisplayType.NORMAL -> recycler.addItemDecoration(overlapDecoration)
                    MemberDisplayItem.DisplayType.SMALL,
                    MemberDisplayItem.DisplayType.SMALL_DISPLAY_ONLY -> recycler.addItemDecoration(
                        overlapDecorationSmall
                    )
                }.exhaustive
                recycler.addItemDecoration(standardPaddingDecoration)
            }
        }.exhaustive
    }

    fun setMembers(
        members: List<PlayerIdentity>,
        admins: List<PlayerIdentity>,
        inviteOptions: InviteOptions,
        customerId: String?,
        numberPlaceholder: Int,
        canAvatar: Boolean,
        displayType: MemberDisplayItem.DisplayType?,
        layoutStyle: LayoutStyle
    ) {
        // A null display type falls back to NORMAL here and again for each member item.
        updateLayout(displayType ?: MemberDisplayItem.DisplayType.NORMAL, layoutStyle)
        val l = DisplayItemList()
        // The base option enables the invite item, the first option limits it to admins, and the
        // second to members; both checks ignore case. For example, with first and second set and
        // customerId "ab", the item shows only if "AB" is both an admin and a member.
        if (inviteOptions.hasBaseOption) {
            // Show the invite button?
            var showInvite = true
            if (inviteOptions.hasFirstOption) {
                showInvite = customerId != null && admins.any {
                    it.id.equals(customerId, true)
                }
            }
            if (showInvite && inviteOptions.hasSecondOption) {
                showInvite = customerId != null && members.any {
                    it.id.equals(customerId, true)
                }
            }
            // When shown, the invite item is always first in the row.
            if (showInvite) {
                l.addItem(
                    InviteMemberDisplayItem(
                        "invite-members",
                        inviteOptions.hasThirdOption
                    )
                )
            }
        }
        // z falls as index rises: with three members, z is 3, 2, 1, so earlier avatars sit above
        // later ones when they overlap.
        members.forEachIndexed { index, it ->
            val isYou = customerId != null && customerId.equals(it.id, true)
            val isAdmin = isAdmin(it, admins)
            // Members that are neither a syndicate player nor a joiner are left out of the row.
            if (it is SyndicatePlayerDTO || it is JoinerDTO) {
                l.addItem(
                    MemberDisplayItem(
                        id = it.id,
                        joiner = it as? JoinerDTO,
                        syndicatePlayer = it as? SyndicatePlayerDTO,
                        isYou = isYou,
                        isAdmin = isAdmin,
                        canAvatar = canAvatar,
                        displayType = displayType ?: MemberDisplayItem.DisplayType.NORMAL,
                        overlapping = layoutStyle == LayoutStyle.OVERLAP,
                        z = (members.size - index).toFloat()
                    )
                )
            }
        }
        // Placeholder ids run placeholder0, placeholder1 and so on, so they stay stable across
        // calls and diffing keeps them in place.
        for (i in 0 until numberPlaceholder) {
            l.addItem(PlaceholderMemberDisplayItem("placeholder$i"))
        }
        adapter.replaceItems(l.items)
    }

    /**
     * Only this view's own state is saved and restored; the RecyclerView and its children are
     * skipped.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    //region Nested type: OverlapDecoration
    private class OverlapDecoration(offset: Int) : RecyclerView.ItemDecoration() {
        /**
         * Stored negated so the left inset pulls each item back over the item before it.
         */
        private val offset: Int = -offset

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first item and any view with no adapter position (-1) keep a zero offset.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.set(
                    offset,
                    0,
                    0,
                    0
                )
            }
        }
    }
    //endregion

    enum class LayoutStyle(private val isCentered: Boolean) {
        STANDARD(false),
        OVERLAP(true)
    }

    /**
     * Each callback passes this view so one listener can serve several rows.
     */
    interface MembersListener {
        fun onMemberClicked(view: HorizontalMembersListView, holder: MemberViewHolder)
        fun onImageClicked(view: HorizontalMembersListView, imageView: MemberImageView)
        fun onInviteTooltipClicked(
            view: HorizontalMembersListView,
            tooltip: JumboFloatingToolTip
        )
    }
}
