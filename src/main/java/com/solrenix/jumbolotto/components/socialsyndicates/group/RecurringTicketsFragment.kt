/*
 * Shows a group's recurring ticket sessions as a paged list with pull-to-refresh and a retry
 * cover. The adapter is created in onCreate. onViewCreated then connects refresh, retry and item
 * decorations, and observes the view model's sessionResults. RecurringSessionsObserver turns each
 * paged result into adapter updates, refresh-spinner state and loading-cover state. The adapter
 * rebuilds its items as an optional banner with the total count, one condensed card per session
 * and an optional paging row. Taps on the paging row go to the view model, and taps on a card's
 * settings go to the navigator.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.api.Labeled
import app.display.DisplayItemList
import app.recycler.decor.ListEdgeDecoration
import app.recycler.decor.SpacingDecoration
import app.recycler.decor.ViewTypeFilter
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.common.recycler.PagingDisplayItemAdapter
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.CondensedSessionCardDisplayItem
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.CondensedSessionCardViewHolder
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.RecurringTicketsBannerDisplayItem
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.RecurringTicketsBannerViewHolder
import com.solrenix.jumbolotto.databinding.SessionRecurringTicketsBinding
import com.solrenix.jumbolottolibrary.di.fragment.membersInjector
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.ui.common.PagingDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.PagingViewHolder
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.extension.observeForView
import com.solrenix.util.misc.textRes
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped
import com.solrenix.util.recyclerview.displayitem.ViewTypes
import javax.inject.Inject

class RecurringTicketsFragment : BaseFragment(), Labeled {

    /**
     * Supplies sessionResults for observation, and receives the refreshSessions and
     * loadMoreSessions calls.
     */
    private val viewModel: SocialGroupViewModel by SharedViewModelProperty(SocialGroupViewModel::class.java, null)

    /**
     * Assigned in onCreateView and read through a null-safe call in onViewCreated.
     */
    private var views by writableViewScoped<SessionRecurringTicketsBinding>()

    /**
     * Assigned in onCreate, before onCreateView runs. Both onViewCreated and the observer read it.
     */
    private lateinit var recurringTicketsViewAdapter: RecurringTicketsAdapter

    /**
     * onCreate passes this to the adapter, so injection must have happened before onCreate builds
     * it.
     */
    @Inject
    lateinit var sessionCardHolderFactory: CondensedSessionCardViewHolder.CondensedSessionCardFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        recurringTicketsViewAdapter = RecurringTicketsAdapter(
            listener = object : CondensedSessionCardViewHolder.CondensedSessionCardListener {
                override fun onSettingsClick(sessionDetailsDTO: SessionDetailsDTO) {
                    // Opens a screen by the session's id string.
                    navigator.openScreenByString(sessionDetailsDTO.sessionId)
                }
            },
            factory = sessionCardHolderFactory
        ).apply {
            setPagingListener(object : PagingViewHolder.PagingListener {
                override fun onPagingClick(sender: PagingViewHolder) {
                    // Shows loading on the tapped row at once. The observer then sets the loading
                    // state from isRunning when results arrive.
                    sender.setLoading(true)
                    viewModel.loadMoreSessions()
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the returned root is attached by the
        // fragment framework.
        return SessionRecurringTicketsBinding.inflate(inflater, container, false).also {
            views = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views?.run {
            // The retry action and the swipe gesture both call refreshSessions.
            loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.refreshSessions()
                }
            })
            srLayout.setOnRefreshListener { viewModel.refreshSessions() }
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = recurringTicketsViewAdapter

            // Adds half-padding spacing at the start and end of the list, with both doubling flags
            // on.
            ListEdgeDecoration.Builder()
                .setSpacingResource(recycler.resources, R.dimen.form_card_padding_half)
                .setIncludeStart(true)
                .setDoubleStart(true)
                .setIncludeEnd(true)
                .setDoubleEnd(true)
                .build()
                .run { recycler.addItemDecoration(this) }

            ListEdgeDecoration.Builder()
                .setSpacingResource(recycler.resources, R.dimen.form_card_padding)
                .setIncludeEdges(true)
                .setDoubleStart(false)
                .setDoubleEnd(false)
                .setFilter(ViewTypeFilter.ofViewType(R.layout.view_syndicate_member_list))
                .build()
                .run { recycler.addItemDecoration(this) }

            // Adds full-padding spacing between items, with both doubling flags off.
            SpacingDecoration.Builder()
                .setSpacing(recycler.resources, R.dimen.form_card_padding)
                .setDoubleStart(false)
                .setDoubleEnd(false)
                .build()
                .run {
                    recycler.addItemDecoration(this)
                }

            // A new observer is built for each view, holding this view's binding.
            this@RecurringTicketsFragment.observeForView(
                viewModel.sessionResults,
                RecurringSessionsObserver(
                    binding = this,
                    view = view,
                    fragment = this@RecurringTicketsFragment
                )
            )
        }
    }

    override fun getLabel(): String {
        // Fixed label returned for the Labeled interface.
        return "Social Manage Recurring Tickets Screen"
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.social_syndicates_group_settings_recurring_heading)
    }

    override fun injectDependencies() {
        membersInjector().injectMembers(this)
    }

    /**
     * Holds the binding and the fragment directly, and reaches the fragment's private adapter
     * through them.
     */
    class RecurringSessionsObserver(
        private val binding: SessionRecurringTicketsBinding,
        private val fragment: RecurringTicketsFragment,
        private val view: View?
    ) : Observer<PagedApiTaskHandler.PagedResult<SessionDetailsDTO>?> {

        override fun onChanged(it: PagedApiTaskHandler.PagedResult<SessionDetailsDTO>?) {
            // A null result is ignored, leaving the list, spinner and cover as they are.
            it?.run {
                // While a request runs, only the loading flag and the refresh spinner change.
                // Content and cover update only after it finishes.
                fragment.recurringTicketsViewAdapter.setLoadingEnabled(isRunning)
                binding.srLayout.isRefreshing = isRunning

                if (!isRunning) {

                    // Success needs no error and a non-null result. Paging is enabled before
                    // setSessions so that the rebuild triggered by a new list sees the current
                    // flag.
                    if (error() == null && result() != null) {
                        fragment.recurringTicketsViewAdapter.setPagingEnabled(canLoadMore())
                        fragment.recurringTicketsViewAdapter.setSessions(result())
                        fragment.recurringTicketsViewAdapter.setTotalResults(totalPagedResults())
                        binding.loadingCover.showContent()
                    } else {
                        // For example, a failed later page keeps the shown sessions and shows a
                        // toast, while a failed first load clears the list and shows the error
                        // cover.
                        if (hasSomeResults()) {
                            Toast.makeText(
                                view?.context,
                                R.string.global_general_error_page_generic_error_message,
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.loadingCover.showContent()
                        } else {
                            // An empty list is used instead of null because refreshItems does
                            // nothing while sessions is null, which would leave old items on
                            // screen.
                            fragment.recurringTicketsViewAdapter.setSessions(ImmutableList.empty())
                            binding.loadingCover.showError(fragment.getString(R.string.global_general_error_page_generic_error_message))
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps sessions and a total count, and rebuilds its items whenever either value changes.
     */
    private class RecurringTicketsAdapter(
        listener: CondensedSessionCardViewHolder.CondensedSessionCardListener?,
        factory: CondensedSessionCardViewHolder.CondensedSessionCardFactory
    ) :
        PagingDisplayItemAdapter() {

        /**
         * While this is null, refreshItems does nothing, so setTotalResults alone leaves the items
         * unchanged.
         */
        private var sessions: ImmutableList<SessionDetailsDTO>? = null
        /**
         * A null value omits the banner. Zero still produces a banner.
         */
        private var totalResults: Int? = null

        init {
            registerViewHolderFactory(
                CondensedSessionCardViewHolder::class.java,
                SessionCardBinder(factory, listener)
            )
            registerViewHolder(RecurringTicketsBannerViewHolder::class.java)
        }

        fun setTotalResults(totalResults: Int?){
            if (this.totalResults != totalResults) {
                this.totalResults = totalResults
                refreshItems()
            }
        }

        /**
         * Builds the items in order: banner, cards, then paging row. For example, totalResults 12
         * with 5 sessions and paging enabled gives 7 items.
         */
        override fun refreshItems() {
            sessions?.also { sessions ->
                val displayItems = DisplayItemList()
                totalResults?.apply {
                    displayItems += RecurringTicketsBannerDisplayItem(sessionCount= this)
                }
                sessions.forEach { session ->
                    displayItems.addItem(
                        CondensedSessionCardDisplayItem(
                            id = session.sessionId,
                            session = session
                        )
                    )
                }
                // The paging row uses a fixed id, so it is treated as the same item across
                // rebuilds. Its isLoading value comes from loadingEnabled.
                if (pagingEnabled) {
                    displayItems.addItem(
                        PagingDisplayItem(
                            id = "PagingDisplayItemAdapter_PagingDisplayItem",
                            label = textRes(R.string.social_syndicates_group_settings_session_item_load_more),
                            isLoading = loadingEnabled
                        )
                    )
                }
                items = displayItems.items
            }
        }

        fun setSessions(value: ImmutableList<SessionDetailsDTO>?) {
            // The comparison is by equality, so an equal new list triggers no rebuild.
            if (sessions != value) {
                sessions = value
                refreshItems()
            }
        }

        /**
         * Creates condensed card holders through the injected factory and passes each one the
         * listener, which may be null.
         */
        class SessionCardBinder(
            private val factory: CondensedSessionCardViewHolder.CondensedSessionCardFactory,
            private val listener: CondensedSessionCardViewHolder.CondensedSessionCardListener?
        ) :
            ViewTypes.ViewHolderFactory<CondensedSessionCardViewHolder>() {

            override fun createHolder(itemView: View): CondensedSessionCardViewHolder {
                return factory.create(itemView, listener)
            }
        }
    }
}
