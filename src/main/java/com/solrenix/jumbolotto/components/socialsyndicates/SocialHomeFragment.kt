/*
 * Runs the syndicates home as one host fragment with two list pages and an overlay for when
 * products can't be offered, all fed by one SocialHomeViewModel that the host owns. The host
 * observes viewModel.state to switch the loading cover, the create button, the pager and the tabs.
 * Each ListFragment and the UnavailableFragment looks up the host and observes the same state, so
 * one refresh updates every page. Refreshes come from swipe-to-refresh, the loading cover's retry
 * or elements received from a parent's channel, and each one skips the cache. The child fragments
 * take constructor arguments, so they are built through the fragment manager's FragmentFactory
 * rather than directly.
 */
package com.solrenix.jumbolotto.components.socialsyndicates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.api.Labeled
import app.lottery.MessageUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.QueueFragment
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.PromotedSessionCardDisplayItem
import com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.PromotedSessionCardViewHolder
import com.solrenix.jumbolotto.databinding.ListItemSocialSyndicateNavigationBinding
import com.solrenix.jumbolotto.databinding.SocialHomeBinding
import com.solrenix.jumbolotto.databinding.SocialHomeGroupsListBinding
import com.solrenix.jumbolotto.databinding.SocialHomeUnavailableBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolotto.screen.CreateSyndicateActivity
import com.solrenix.jumbolotto.screen.GroupDetailsActivity
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableGenericViewHolder
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableMigrationViewHolder
import com.solrenix.jumbolotto.ui.productoffer.unavailable.buildDisplayItem
import com.solrenix.jumbolotto.ui.productoffer.unavailable.registerProductOffersUnavailableViewHolders
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.utils.preference.PromotedSessionPopupDatePreference
import com.solrenix.jumbolottolibrary.utils.preference.PromotedSessionPopupViewedPreference
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior
import com.solrenix.util.property.writableViewScoped
import com.solrenix.util.recyclerview.displayitem.DisplayItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Syndicates home: promoted sessions to join and the customer's own groups, in two tabs, with
 * the create button. Standalone (SocialHomeActivity) it refreshes itself; inside the play tabs the
 * parent's [RefreshSource] triggers refreshes. When offers are unavailable it shows why instead.
 */
class SocialHomeFragment : BaseFragment(), Labeled {

    /** The parent that owns pull-to-refresh; every element sent asks for a refresh. */
    interface RefreshSource {
        /**
         * Declared as a SendChannel, but onViewCreated only listens if the returned object can be
         * cast to ReceiveChannel, as a kotlinx Channel can; any other implementation is treated as
         * if no channel were given.
         */
        fun getRefreshChannel(): SendChannel<Unit>
    }

    /**
     * lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var promotedSessionPopupDatePreference: PromotedSessionPopupDatePreference

    lateinit var promotedSessionPopupViewedPreference: PromotedSessionPopupViewedPreference

    /**
     * Created on first access and scoped to this fragment, so the child fragments that read
     * home.viewModel share this instance; viewModelFactory must be set before the first access.
     */
    internal val viewModel: SocialHomeViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(SocialHomeViewModel::class.java)
    }

    /**
     * Set in onCreateView; onViewCreated and isSwipeRefreshAllowed stop early while it is null.
     */
    private var binding: SocialHomeBinding? by writableViewScoped()

    /**
     * Missing arguments or a missing key both read as false, so a fragment built without the
     * Factory behaves as embedded.
     */
    private val standalone: Boolean
        get() = arguments?.getBoolean(ARG_STANDALONE, false) ?: false

    override fun getLabel(): String = "Social Syndicates Screen"

    override fun injectDependencies() {
        // requireActivity throws if the fragment is not attached, so this must run after
        // attachment.
        ComponentHolder.componentFor(requireActivity()).injectSocialHome(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        return SocialHomeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = binding ?: return

        // Pulling is enabled only when standalone; embedded, refresh requests arrive through the
        // parent's channel below instead.
        content.swipeRefresh.isEnabled = standalone
        content.swipeRefresh.setOnRefreshListener { viewModel.refresh(CacheBehavior.Skip) }
        if (!standalone) {
            @Suppress("UNCHECKED_CAST")
            val channel = (parentFragment as? RefreshSource)?.getRefreshChannel() as? ReceiveChannel<Unit>
            if (channel != null) {
                // Launched in the view lifecycle scope, so the loop is cancelled when the view is
                // destroyed and is started again for each new view; each Unit received leads to
                // one uncached refresh.
                viewLifecycleOwner.lifecycleScope.launch {
                    for (signal in channel) {
                        viewModel.refresh(CacheBehavior.Skip)
                    }
                }
            }
        }

        content.createButton.setOnClickListener {
            startActivity(CreateSyndicateActivity.createIntent(requireContext()))
        }
        // The retry on the error cover makes the same uncached request as a pull.
        content.loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
            override fun onRetry() {
                viewModel.refresh(CacheBehavior.Skip)
            }
        })

        // The position in this list fixes both the tab title and the page's category: 0 is
        // PROMOTED and 1 is GROUPS, the same as the enum ordinals, which isSwipeRefreshAllowed
        // depends on.
        val pages = listOf(ListFragment.Category.PROMOTED, ListFragment.Category.GROUPS)
        // Owned by this fragment, so the page fragments live in childFragmentManager and can reach
        // this host through requireParentFragment.
        content.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment =
                ListFragment.create(childFragmentManager, pages[position])
        }
        TabLayoutMediator(content.tablayout, content.pager) { tab, position ->
            tab.setText(pages[position].titleRes)
        }.attach()

        // The spinner is stopped on every emission, loading ones included; a result that has data
        // is shown even if it is also marked failed, since that branch is checked first.
        viewModel.state.observe(viewLifecycleOwner) { result ->
            content.swipeRefresh.isRefreshing = false
            val data = result.data
            when {
                data != null -> {
                    content.loadingCover.showContent()
                    content.createButton.visibility = if (data.canCreateSyndicates) View.VISIBLE else View.GONE
                    // For example, a null productOffersUnavailable with areProductsAvailable true
                    // keeps the tabs; a reason being set, or products being unavailable, hides the
                    // pager and the tabs and adds the overlay.
                    val unavailable = data.productOffersUnavailable != null || !data.areProductsAvailable
                    content.pager.visibility = if (unavailable) View.GONE else View.VISIBLE
                    content.tablayout.visibility = if (unavailable) View.GONE else View.VISIBLE
                    showUnavailable(unavailable)
                }
                result.isFailed -> content.loadingCover.showErrors(MessageUtils.extractMessages(result.error))
                else -> content.loadingCover.showLoading(true)
            }
        }
    }

    /**
     * The tag lookup keeps repeated emissions from stacking overlays: the overlay is added only
     * when it is needed and absent, and removed only when it is not needed and present.
     */
    private fun showUnavailable(unavailable: Boolean) {
        val current = childFragmentManager.findFragmentByTag(TAG_UNAVAILABLE)
        if (unavailable && current == null) {
            // The overlay is added to the coordinator view by class, so the fragment manager's
            // factory has to build UnavailableFragment with its constructor arguments.
            childFragmentManager.beginTransaction()
                .add(R.id.coordinator, UnavailableFragment::class.java, null, TAG_UNAVAILABLE)
                .commit()
        } else if (!unavailable && current != null) {
            childFragmentManager.beginTransaction().remove(current).commit()
        }
    }

    /** Whether the visible list can still scroll up, which blocks the parent's pull-to-refresh. */
    fun isSwipeRefreshAllowed(): Boolean {
        val content = binding ?: return false
        // Each ListFragment tags its RecyclerView with the prefix plus its category ordinal, so on
        // tab 1 this looks for "social_home_list_1"; if that page's view does not exist yet, the
        // result is null.
        val list = content.pager.findViewWithTag<RecyclerView>(LIST_TAG_PREFIX + content.pager.currentItem)
        // canScrollVertically(-1) is true only when the list is not at its top; a missing list
        // gives false.
        return list?.canScrollVertically(-1) ?: false
    }

    /** One tab of the home: the promoted sessions or the customer's groups. */
    class ListFragment(
        private val adapterFactory: PlaySyndicatesAdapter.AdapterFactory
    ) : Fragment(), Labeled {

        /**
         * The ordinal is saved in the fragment arguments and used in the list tag, so reordering
         * these constants changes which category a restored page reads and which tab position its
         * tag matches.
         */
        enum class Category(val titleRes: Int) {
            PROMOTED(R.string.social_syndicates_home_tab_promoted),
            GROUPS(R.string.social_syndicates_home_tab_groups)
        }

        private var views: SocialHomeGroupsListBinding? by writableViewScoped()

        private val category: Category
            get() = Category.values()[requireArguments().getInt(ARG_CATEGORY)]

        override fun getLabel(): String = when (category) {
            Category.PROMOTED -> "Social Syndicates Join Screen"
            Category.GROUPS -> "Social Syndicates Groups Screen"
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return SocialHomeGroupsListBinding.inflate(inflater, container, false).also { views = it }.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val list = views?.recyclerView ?: return
            // The cast throws unless this page is hosted by a SocialHomeFragment.
            val home = requireParentFragment() as SocialHomeFragment
            list.tag = LIST_TAG_PREFIX + category.ordinal
            // The adapter gets the view lifecycle scope and the saved state, or an empty Bundle on
            // first creation, so it is rebuilt for each new view.
            val adapter = adapterFactory.create(
                viewLifecycleOwner.lifecycleScope,
                category,
                savedInstanceState ?: Bundle(),
                object : PlaySyndicatesAdapter.AdapterListener {
                    override fun onGroupClicked(group: GroupDTO) {
                        startActivity(GroupDetailsActivity.intentForGroup(requireContext(), group.id, false))
                    }

                    override fun onSessionClicked(session: SessionDetailsDTO) {
                        // A session card opens the details of the group it belongs to, through its
                        // groupId.
                        startActivity(GroupDetailsActivity.intentForGroup(requireContext(), session.groupId, false))
                    }
                }
            )
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            // Only emissions that carry data replace the items; loading and failed results leave
            // the previous rows on screen.
            home.viewModel.state.observe(viewLifecycleOwner) { result ->
                result.data?.let { adapter.setData(it) }
            }
        }

        /** The cards of one category: promoted session cards, or one row per group. */
        class PlaySyndicatesAdapter(
            private val promotedSessionCardFactory: PromotedSessionCardViewHolder.PromotedSessionCardFactory,
            private val scope: CoroutineScope,
            private val category: Category,
            private val available: Bundle,
            private val listener: AdapterListener
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            interface AdapterListener {
                fun onGroupClicked(group: GroupDTO)
                fun onSessionClicked(session: SessionDetailsDTO)
            }

            interface AdapterFactory {
                fun create(
                    scope: CoroutineScope,
                    category: Category,
                    available: Bundle,
                    listener: AdapterListener
                ): PlaySyndicatesAdapter
            }

            private var sessions: List<PromotedSessionCardDisplayItem> = emptyList()
            private var groups: List<GroupDTO> = emptyList()

            /**
             * Only the list for this adapter's category is replaced, and the other list is left as
             * it was. A session without a lotteryKey, or with a key missing from
             * lotteryKeyBranding, gets BrandTheme.defaultTheme.
             */
            fun setData(data: SocialHomeViewModel.SocialViewData) {
                when (category) {
                    Category.PROMOTED -> sessions = data.promotedSessions.map { session ->
                        PromotedSessionCardDisplayItem(
                            session,
                            data.supportsAvatar,
                            session.lotteryKey?.let { data.lotteryKeyBranding[it] } ?: BrandTheme.defaultTheme
                        )
                    }
                    Category.GROUPS -> groups = data.yourGroups
                }
                // Rebinds every row, because the new list is not compared with the old one.
                notifyDataSetChanged()
            }

            override fun getItemCount(): Int = when (category) {
                Category.PROMOTED -> sessions.size
                Category.GROUPS -> groups.size
            }

            /**
             * The view type is used as a layout resource to inflate in onCreateViewHolder, so
             * PromotedSessionCardViewHolder.VIEW_TYPE has to be a layout id.
             */
            override fun getItemViewType(position: Int): Int = when (category) {
                Category.PROMOTED -> PromotedSessionCardViewHolder.VIEW_TYPE
                Category.GROUPS -> R.layout.list_item_social_syndicate_navigation
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                // Any view type other than the promoted card gets a group row.
                return if (viewType == PromotedSessionCardViewHolder.VIEW_TYPE) {
                    promotedSessionCardFactory.create(itemView, object : PromotedSessionCardViewHolder.PromotedSessionCardListener {
                        override fun onSessionClicked(card: PromotedSessionCardViewHolder, session: SessionDetailsDTO) {
                            listener.onSessionClicked(session)
                        }
                    })
                } else {
                    GroupViewHolder(itemView, ListItemSocialSyndicateNavigationBinding.bind(itemView))
                }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Holders of any other type are left unbound.
                when (holder) {
                    is PromotedSessionCardViewHolder -> holder.bind(sessions[position])
                    is GroupViewHolder -> {
                        val group = groups[position]
                        holder.views.headingText.text = group.name
                        // A null description shows as empty text, so a recycled row doesn't keep
                        // the text of an earlier group.
                        holder.views.subtitleText.text = group.description.orEmpty()
                        // The listener is set again on each bind so that a recycled row opens the
                        // group now at this position, not the one it showed before.
                        holder.itemView.setOnClickListener { listener.onGroupClicked(group) }
                    }
                }
            }

            private class GroupViewHolder(itemView: View, val views: ListItemSocialSyndicateNavigationBinding) :
                RecyclerView.ViewHolder(itemView)
        }

        companion object {
            private const val ARG_CATEGORY = "ARG_CATEGORY"

            fun create(fm: androidx.fragment.app.FragmentManager, category: Category): ListFragment {
                // The constructor takes an adapter factory, so the fragment manager's
                // FragmentFactory builds it; when the class has no class loader, the system class
                // loader is used.
                return (fm.fragmentFactory.instantiate(
                    ListFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                    ListFragment::class.java.name
                ) as ListFragment).apply {
                    // Keeps any arguments the factory already set and adds the category ordinal.
                    arguments = (arguments ?: Bundle()).apply { putInt(ARG_CATEGORY, category.ordinal) }
                }
            }
        }
    }

    /** Why syndicates cannot be played now (restrictions or an account transfer). */
    class UnavailableFragment(
        private val migrationViewHolderFactory: UnavailableMigrationViewHolder.MigrationViewHolderFactory,
        private val navigator: AppNavigator
    ) : Fragment(), Labeled {

        private var views: SocialHomeUnavailableBinding? by writableViewScoped()

        override fun getLabel(): String = "Social Syndicates Unavailable Screen"

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return SocialHomeUnavailableBinding.inflate(inflater, container, false).also { views = it }.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val list = views?.recyclerView ?: return
            // The adapter is built from savedInstanceState, which is null on first creation.
            val adapter = object : DisplayItemAdapter(savedInstanceState) {}
            // Registers the migration and generic unavailable holders, each with its own listener,
            // before the adapter is attached.
            adapter.registerProductOffersUnavailableViewHolders(
                migrationViewHolderFactory,
                object : UnavailableMigrationViewHolder.MigrationListener {
                    // A transfer opens the queue with account migration as its only action, under
                    // the account changes tag.
                    override fun onTransferClick() = navigator.openQueue(
                        ImmutableList.singleton(QueueFragment.Action.AccountMigration), QueueFragment.QueueTag.AccountChanges
                    )
                    override fun onSubvariantClick() = navigator.openLocationSelection()
                    override fun onSupportArticleClick(id: Long) = navigator.openHelpSections(id)
                    override fun onDownloadClick(url: String) = openLink(url)
                    override fun onWebsiteClick(url: String) = openLink(url)
                },
                object : UnavailableGenericViewHolder.Listener {
                    override fun onSubvariantClick() = navigator.openLocationSelection()
                    override fun onSupportArticleClick(id: Long) = navigator.openHelpSections(id)
                }
            )
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            val home = requireParentFragment() as SocialHomeFragment
            home.viewModel.state.observe(viewLifecycleOwner) { result ->
                val unavailable = result.data?.productOffersUnavailable ?: return@observe
                // The list always holds one item, built from the current reason.
                adapter.items = listOf(unavailable.buildDisplayItem("social_unavailable"))
                adapter.notifyDataSetChanged()
            }
        }

        private fun openLink(url: String) {
            // The URL is handed, without checks, to whichever app handles ACTION_VIEW for it.
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        }
    }

    /** Builds the home; standalone homes refresh themselves. */
    class Factory {
        /**
         * Lets callers write factory(true); it gives the same result as newInstance.
         */
        operator fun invoke(standalone: Boolean): SocialHomeFragment = newInstance(standalone)

        fun newInstance(standalone: Boolean): SocialHomeFragment =
            SocialHomeFragment().apply {
                // The flag is kept in the arguments, so it is read again by the standalone getter
                // after the fragment is recreated.
                arguments = Bundle().apply { putBoolean(ARG_STANDALONE, standalone) }
            }
    }

    companion object {
        private const val ARG_STANDALONE = "ARG_STANDALONE"
        /**
         * Shared by the add and the lookup in showUnavailable; changing it in one place only would
         * stop the overlay from being found.
         */
        private const val TAG_UNAVAILABLE = "unavailable"
        /**
         * Written by ListFragment and read by isSwipeRefreshAllowed, so both have to use this same
         * prefix.
         */
        private const val LIST_TAG_PREFIX = "social_home_list_"

        @JvmField
        val factory = Factory()
    }
}
