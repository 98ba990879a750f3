/*
 * Shows a social group's settings screen. onCreateView obtains a SocialGroupViewModel,
 * onViewCreated observes its group and session results, and each successful group result is drawn
 * by bindGroup. bindGroup stores the group and an organiser flag, and the click handlers, dialogs
 * and session observer read those later, so they always act on the last bound group. Organisers
 * trigger loadMoreSessions, and its results decide whether the recurring-ticket link shows.
 * Navigation goes through the hosting activity, and leave or delete confirmations post the stored
 * group back to the view model.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.JumboBaseDetailActivity
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.MemberDisplayItem
import com.solrenix.jumbolotto.components.socialsyndicates.view.HorizontalMembersListView
import com.solrenix.jumbolotto.components.socialsyndicates.view.InviteOptions
import com.solrenix.jumbolotto.databinding.FragmentGroupSettingsBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolotto.screen.GroupDetailsActivity
import com.solrenix.jumbolotto.screen.TicketDetailActivity
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.misc.ObjectUtils
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.misc.pluralText
import com.solrenix.util.property.writableViewScoped

import app.core.api.Labeled

import javax.inject.Inject

class GroupSettingsFragment : BaseFragment(), Labeled {

    private var views: FragmentGroupSettingsBinding? by writableViewScoped()

    /**
     * Stays null when the fragment had no activity at view creation; every use goes through ?., so
     * observers and updates are then skipped.
     */
    var viewModel: SocialGroupViewModel? = null
        private set
    /**
     * Last group passed to bindGroup; null until the first successful group result, which keeps
     * the recurring link hidden and the member button inactive.
     */
    private var group: GroupDTO? = null
    /**
     * True when the current customer id is an admin of the bound group; recomputed on every
     * bindGroup call.
     */
    var organiser: Boolean = false
        private set

    @Inject
    lateinit var customerManager: CustomerDataManager

    @Inject
    lateinit var segmentManager: SegmentManager

    override fun getToolbarTitle(): String
        = getString(R.string.social_syndicates_group_settings_title)

    override fun getLabel() = "Social Group Settings Screen"

    override fun injectDependencies() {
        ComponentHolder.componentFor(activity).injectGroupMembers(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = FragmentGroupSettingsBinding.inflate(inflater, container, false).apply {
            views = this
        }

        // With a group id argument, the view model comes from the activity's store, so fragments
        // of one activity using this path share a single instance, and setGroupId is applied to
        // it.
        val groupId = arguments?.getString(ARG_GROUP_ID)
        activity?.let { a ->
            if (groupId != null) {
                viewModel = ViewModelProviders.of(a, viewModelFactory).get(
                    SocialGroupViewModel::class.java
                ).apply { setGroupId(groupId) }
            } else {
                viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, SocialGroupViewModel::class.java)
            }
        }
        return v.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the recurring link only when the paged total is above zero and the current
        // customer administers the bound group. For example, a total of 3 for an admin shows the
        // link with a count of 3. A null total, zero, or a non-admin falls through to GONE.
        viewModel?.sessionResults?.observe(viewLifecycleOwner, Observer { recurringSessionPagedResult ->
            views?.let { v ->
                recurringSessionPagedResult.totalPagedResults()?.let {
                    if (it > 0 && group?.isAdmin(customerManager.getCustomerIdOrEmpty()) == true) {
                        v.layoutRecurringLink.visibility = View.VISIBLE
                        v.txtRecurringSubtitle.text = resources.getQuantityString(
                            R.plurals.social_syndicates_group_settings_recurring_ticket_count, it, it
                        )
                        // Returning here skips the GONE assignment below.
                        return@Observer
                    }
                }
                v.layoutRecurringLink.visibility = View.GONE
            }
        })

        // Only result-type values with a non-null payload rebind; other states leave the screen as
        // it was last bound.
        viewModel?.groupResult?.observe(viewLifecycleOwner, Observer { groupResult ->
            if (groupResult.isResultType) {
                groupResult.result?.let {
                    bindGroup(it)
                }
            }
        })

        views?.apply {
            // Opens the group overview or syndicate creation depending on the hosting activity;
            // any other host ignores the tap.
            layoutRecurringLink.setOnClickListener {
                when (val act = activity) {
                    is GroupDetailsActivity -> {
                        act.showGroupOverview()
                    }
                    is TicketDetailActivity -> {
                        act.openCreateSyndicate()
                    }
                }
            }

            // Only organisers of a bound group can follow this link.
            memberButtonLayout.setOnClickListener {
                if (organiser && null != group) {
                    when (val act = activity) {
                        is GroupDetailsActivity -> {
                            act.showCreateGroup()
                        }
                        is TicketDetailActivity -> {
                            act.openGroupList()
                        }
                    }
                }
            }
            // Both dialogs pass deleteListener as the negative action. It reacts only to
            // BUTTON_POSITIVE, so pressing the negative button just dismisses the dialog.
            layoutLeaveButton.setOnClickListener {
                val context = context ?: return@setOnClickListener
                AlertDialog.Builder(context)
                    .setMessage(getString(R.string.social_syndicates_group_settings_confirm_leave, group?.name))
                    .setPositiveButton(R.string.social_syndicates_group_settings_confirm_yes_leave, leaveListener)
                    .setNegativeButton(R.string.social_syndicates_group_settings_confirm_no, deleteListener)
                    .show()
            }
            layoutDeleteButton.setOnClickListener {
                val context = context ?: return@setOnClickListener
                AlertDialog.Builder(context)
                    .setMessage(getString(R.string.social_syndicates_group_settings_confirm_delete, group?.name))
                    .setPositiveButton(R.string.social_syndicates_group_settings_confirm_yes_delete, deleteListener)
                    .setNegativeButton(R.string.social_syndicates_group_settings_confirm_no, deleteListener)
                    .show()
            }
            closeButton.setOnClickListener { (requireActivity() as JumboBaseDetailActivity).isBackHandled }
        }
    }

    /**
     * Stores the group and organiser flag before touching views, since listeners and observers
     * read them later. A null group clears both, leaves the member list, publicity and date views
     * untouched, and drops the ticket and member counts to zero.
     */
    fun bindGroup(groupDTOtoBind: GroupDTO?) {
        group = groupDTOtoBind

        organiser = groupDTOtoBind?.isAdmin(customerManager.getCustomerIdOrEmpty()) ?: false
        // Session loading is requested here only for organisers; those results feed the recurring
        // link observer above.
        if (organiser) viewModel?.loadMoreSessions()

        val userCanUseAvatars = segmentManager.canUseFeature(
            AppFeature.AVATAR
        )

        views?.let { v ->

            groupDTOtoBind?.let { group ->
                v.memberList.setMembers(
                    group.members ?: listOf(),
                    group.adminMembers,
                    InviteOptions.defaultOptions(),
                    customerManager.getCustomerId(),
                    0,
                    userCanUseAvatars,
                    MemberDisplayItem.DisplayType.SMALL,
                    HorizontalMembersListView.LayoutStyle.OVERLAP
                )
                // Wrapping when in run makes it an expression, so exhaustive forces a branch for
                // every Publicity value. Unknown leaves the previous icon and texts in place.
                run {
                    when (group.publicityStatus) {
                        GroupDTO.Publicity.Promoted -> {
                            v.promotedIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_circle_bullhorn))
                            v.txtPromotedStatusTitle.setText(getString(R.string.social_syndicates_group_settings_promoted_title))
                            v.txtPromotedStatusSubtitle.setText(getString(R.string.social_syndicates_group_settings_promoted_subtitle))
                        }
                        GroupDTO.Publicity.Private -> {
                            v.promotedIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_circle_party_hat))
                            v.txtPromotedStatusTitle.setText(getString(R.string.social_syndicates_group_settings_invite_only_title))
                            v.txtPromotedStatusSubtitle.setText(getString(R.string.social_syndicates_group_settings_invite_only_subtitle))
                        }
                        GroupDTO.Publicity.Unknown -> {
                        }
                    }
                }.exhaustive

                context?.let { c ->
                    group.created?.let {
                        v.txtDateCreated.text = getString(
                            R.string.social_syndicates_group_settings_date_created,
                            FormatUtil.formatDateOnlyLong(c, it)
                        )
                    }
                }
            }

            // Matches the member button rule, which only navigates for organisers.
            v.imgMembersChevron.visibility = if (organiser) View.VISIBLE else View.GONE

            context?.let { c ->
                val openTicketsCount = group?.openSessionCountOrZero ?: 0
                v.txtViewAllSubtitle.text = pluralText(
                    R.plurals.social_syndicates_group_settings_opentickets_subtitle,
                    openTicketsCount,
                    openTicketsCount
                ).resolve(c)
                // The listener reads group at click time, so it opens the screen for the latest
                // bound group id, and does nothing if that id is null.
                v.viewAllLink.setOnClickListener {
                    group?.id?.let { id ->
                        navigator.openBoolScreen(id, false)
                    }
                }

                val groupSize = group?.members?.size ?: 0
                v.txtMembersSubtitle.text = pluralText(
                    R.plurals.social_syndicates_group_settings_members_subtitle,
                    groupSize,
                    groupSize
                ).resolve(c)
                // Builds the organiser summary. The admin count picks the plural form. The first
                // name argument is admin 0 for non-organisers and admin 1 for organisers. The
                // "others" text uses the count minus two. For example, four admins seen by a
                // non-organiser give admin 0's name and an others text for 2.
                val totalInChairs = group?.adminMembers?.size ?: 0
                val organisers = pluralText(
                    if (organiser) R.plurals.social_syndicates_group_settings_organisers_including_user
                    else R.plurals.social_syndicates_group_settings_organisers,
                    totalInChairs,
                    group?.adminMembers?.getOrNull(if (organiser) 1 else 0)?.displayName ?: "",
                    (
                        if (organiser) group?.adminMembers?.getOrNull(1)?.displayName
                        else pluralText(
                            R.plurals.social_syndicates_group_settings_members_others,
                            totalInChairs - 2,
                            totalInChairs - 2
                        ).resolve(c)
                        ) ?: "",
                    pluralText(
                        R.plurals.social_syndicates_group_settings_members_others,
                        totalInChairs - 2,
                        totalInChairs - 2
                    ).resolve(c)
                )
                v.txtOrganiserCount.text = organisers.resolve(c)
            }

            // Assigning through the setter refreshes the toolbar title only when the name actually
            // changes.
            groupName = group?.name

            val admins = mutableListOf<String>()
            group?.adminMembers?.forEach { member ->
                admins.add(
                    member.displayName
                )
            }

            val description = group?.description
            v.txtGroupDescription.text = description
            // Hidden only when the description is empty and the user is not an organiser;
            // organisers always see it, labelled add or edit.
            v.layoutGroupDescription.visibility =
                if (ObjectUtils.isEmpty(description) && !organiser) View.GONE else View.VISIBLE
            v.txtGroupDescriptionEdit.visibility = if (organiser) View.VISIBLE else View.GONE
            if (organiser) {
                v.txtGroupDescriptionEdit.text = if (ObjectUtils.isEmpty(description)) getString(R.string.social_syndicates_group_settings_description_add)
                else getString(R.string.social_syndicates_group_settings_description_edit)

                // The edit dialog is wired only for organisers when both a fragment manager and a
                // group id exist. It reads group?.description at click time, so it opens with the
                // latest bound text.
                fragmentManager?.let { fragMan ->
                    group?.id?.let { groupId ->
                        v.layoutGroupDescription.setOnClickListener {
                            GroupDescriptionEditDialog.show(
                                fragMan,
                                id = groupId,
                                description = group?.description
                            )
                        }
                    }
                }
            }

            // Shown to logged-in non-organisers, or whenever the group has more than one admin.
            // For example, a logged-in sole admin gets no leave button but does get the delete
            // button.
            v.layoutLeaveButton.visibility =
                if ((sessionManager.isLoggedIn && !organiser) || (group?.adminMembers?.size ?: 0) > 1) View.VISIBLE
                else View.GONE
            v.layoutDeleteButton.visibility =
                if (sessionManager.isLoggedIn && organiser) View.VISIBLE
                else View.GONE
        }
    }

    /**
     * Comparing before assigning means rebinding the same group does not trigger another toolbar
     * refresh.
     */
    var groupName: String? = null
        set(value) {
            if (field != value) {
                field = value
                refreshToolbar()
            }
        }

    /**
     * On confirmation, posts the stored group through postGroupUpdate, so it acts on whichever
     * group was bound last.
     */
    private val leaveListener = DialogInterface.OnClickListener { _, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                (activity as JumboBaseDetailActivity?)?.isBackHandled
                viewModel?.postGroupUpdate(group)
            }
        }
    }
    /**
     * Serves as the delete dialog's positive action, posting the stored group through
     * postGroupChange. It is also the negative action of both dialogs, where it does nothing.
     */
    private val deleteListener = DialogInterface.OnClickListener { _, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                (activity as JumboBaseDetailActivity?)?.isBackHandled
                viewModel?.postGroupChange(group)
            }
        }
    }

    companion object {

        private const val ARG_GROUP_ID = "ARG_GROUP_ID"

        @JvmStatic
        fun newInstance() = GroupSettingsFragment()

        /**
         * A newly constructed fragment has no arguments, so the run branch normally creates the
         * Bundle holding the group id that onCreateView reads.
         */
        fun createWithGroupId(groupID: String): GroupSettingsFragment {
            return GroupSettingsFragment().apply {
                arguments?.putString(ARG_GROUP_ID, groupID) ?: run {
                    arguments = Bundle().apply {
                        putString(ARG_GROUP_ID, groupID)
                    }
                }
            }
        }
    }
}
