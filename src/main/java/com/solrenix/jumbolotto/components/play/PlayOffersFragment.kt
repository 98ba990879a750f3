/*
 * Shows the play offers for one filter category in a two-column grid, set up from the arguments
 * that newInstance writes. onCreateView inflates the binding. onViewCreated then wires the layout
 * manager, three spacing decorations and the view-scoped adapter, and observes two view models:
 * winner stories and the shared offers data. Each offers emission is pushed into the adapter
 * through a batch of setters and ends with one refresh. The adapter listener turns item clicks
 * into navigator calls and analytics events, and filter flag 1 selects lottery behaviour while
 * flag 2 selects raffle behaviour.
 */
package com.solrenix.jumbolotto.components.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.QueueFragment
import com.solrenix.jumbolotto.components.play.displayitems.WinnerStoriesViewHolder
import com.solrenix.jumbolotto.components.play.displayitems.YourSupportViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction
import com.solrenix.jumbolotto.databinding.FragmentPlayOffersBinding
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableGenericViewHolder
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableMigrationViewHolder
import com.solrenix.jumbolotto.utils.openWebUrlInDefaultBrowser
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.di.fragment.MembersInjectorRegistry
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleTicketHolder
import com.solrenix.jumbolottolibrary.ui.productoffer.items.TicketViewHolder
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.extension.observeForView
import com.solrenix.util.lifecycle.createLifecycleScopeProperty
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.FragmentViewModelProperty
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.viewScoped
import com.solrenix.util.property.writableViewScoped
import app.core.api.Labeled
import app.lottery.ProductOfferHelper
import app.recycler.decor.GridSpacingDecoration
import app.recycler.decor.ListEdgeDecoration
import app.recycler.decor.SpacingDecoration
import app.recycler.decor.ViewTypeFilter

class PlayOffersFragment : BaseFragment(), Labeled {

    /**
     * Set in onCreateView and scoped to the view, so it is null outside the view lifetime;
     * canScrollUp relies on that to answer false when there is no view.
     */
    var views: FragmentPlayOffersBinding? by writableViewScoped()

    val playOffersViewModel: PlayOffersViewModel by SharedViewModelProperty(PlayOffersViewModel::class.java, null)

    val winnerStoriesViewModel: WinnerStoriesViewModel by FragmentViewModelProperty(WinnerStoriesViewModel::class.java) { mViewModelProviderFactory }

    lateinit var segmentManager: SegmentManager

    lateinit var adapterFactory: PlayOffersDisplayItem.PlayOffersDisplayItemFactory

    lateinit var customerDataManager: CustomerDataManager

    /**
     * Falls back to 1 only when arguments is null; a bundle without the key yields Bundle.getInt's
     * default of 0.
     */
    val filterCategory: Int by lazy {
        arguments?.getInt(KEY_FILTER_CATEGORY) ?: 1
    }

    /**
     * Queried below with hasFlags(1) for the lottery case and hasFlags(2) for the raffle case.
     */
    val filter by lazy {
        FlagSet(filterCategory, true)
    }

    val fragmentScope by createLifecycleScopeProperty()

    override fun getLabel(): String? = arguments?.getString(KEY_ANALYTICS_SCREEN_NAME)

    /**
     * Starts at construction time, so a click within 500 ms of the fragment being created is also
     * ignored.
     */
    private var lastClickTime = System.currentTimeMillis()

    /**
     * Rebuilt for each view lifetime; the title id is 0 when there are no arguments or the key is
     * absent. It reads the lateinit adapterFactory, so injection must have run before first
     * access.
     */
    val adapter: PlayOffersDisplayItem by viewScoped {
        val titleResId = arguments?.getInt(KEY_TITLE) ?: 0
        adapterFactory.create(fragmentScope, navigator, filter, adapterListener, titleResId, true)
    }

    /**
     * Direction -1 asks whether the list can still scroll toward its top.
     */
    fun canScrollUp(): Boolean = views?.recycler?.canScrollVertically(-1) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPlayOffersBinding.inflate(inflater, container, false)
                .also { views = it }
                .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views?.also {
            // The tag is null when arguments is null, and 0 when the key is absent.
            it.recycler.apply {
                // An integer tag indicates which recycler view this is
                setTag(R.id.espresso, arguments?.getInt(KEY_RECYCLER_TAG))
            }

            // Hidden once at setup; no code in this fragment shows it again.
            it.loadingCover.hide()

            // Ticket items take 1 of the 2 spans, so two tickets share a row; every other view
            // type spans the full width.
            val layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter.getItemViewType(position) == TicketViewHolder.VIEW_TYPE) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }

            val gridDecorationBuilder = GridSpacingDecoration.Builder().apply {
                setSpacingResource(resources, R.dimen.form_card_padding_half)
                // Grid spacing applies to every view type except these six full-width kinds, which
                // get their spacing elsewhere or none.
                setFilter(object : ViewTypeFilter() {
                    override fun matches(recycler: RecyclerView, position: Int): Boolean {
                        val viewType = adapter.getItemViewType(position)
                        return viewType != WinnerStoriesViewHolder.VIEW_TYPE &&
                                viewType != RaffleTicketHolder.VIEW_TYPE &&
                                viewType != YourSupportViewHolder.VIEW_TYPE &&
                                viewType != TextItemViewHolder.BoldTextViewHolder.VIEW_TYPE &&
                                viewType != UnavailableMigrationViewHolder.VIEW_TYPE &&
                                viewType != UnavailableGenericViewHolder.VIEW_TYPE
                    }
                })
            }

            // Raffle and your-support items get doubled list-edge spacing of the half padding.
            // raffleDecorBuilder then adds full padding at their start and end.
            val edgeDecorationBuilder = ListEdgeDecoration.Builder().apply {
                setIncludeEdges(true)
                setDoubleEdges(true)
                setSpacingResource(resources, R.dimen.form_card_padding_half)
                setFilter(ViewTypeFilter.ofViewTypes(RaffleTicketHolder.VIEW_TYPE,
                        YourSupportViewHolder.VIEW_TYPE))
            }

            val raffleDecorBuilder = SpacingDecoration.Builder().apply {
                setIncludeStart(true)
                setIncludeEnd(true)
                setDoubleEdges(false)
                setSpacing(resources, R.dimen.form_card_padding)
                setFilter(ViewTypeFilter.ofViewTypes(RaffleTicketHolder.VIEW_TYPE,
                        YourSupportViewHolder.VIEW_TYPE))
            }

            // Each decoration only offsets items its filter matches, so the three can be stacked
            // without applying the same spacing twice.
            it.recycler.apply {
                addItemDecoration(gridDecorationBuilder.build())
                addItemDecoration(edgeDecorationBuilder.build())
                addItemDecoration(raffleDecorBuilder.build())
                this.layoutManager = layoutManager
                adapter = this@PlayOffersFragment.adapter
            }

            // Any category without flag 1, such as the raffle one, gets charity stories.
            winnerStoriesViewModel.selectType(if (filter.hasFlags(1)) WinnerStoriesViewModel.WinnerStoryType.Lottery else WinnerStoriesViewModel.WinnerStoryType.Charity)
            observeForView(winnerStoriesViewModel.posts) { adapter.setWinnerStories(it) }

            observeForView(playOffersViewModel.viewData) { viewData ->

                fun setOffers(offersResult: PlayOffersViewModel.ViewData.OfferData) {

                    val isLotteryFilter = filter.hasFlags(1)
                    val isRaffleFilter = filter.hasFlags(2)

                    // Drops offers whose type is not in PlayDisplayItems.getSupportedTypes()
                    // before they reach the adapter.
                    val productOffers = ProductOfferHelper.filterProductOffers(
                            offersResult.offers,
                            PlayDisplayItems.getSupportedTypes(),
                            true
                    )

                    adapter.setProductOffers(productOffers)
                    adapter.setRankings(offersResult.rankings)
                    // Pick-your-numbers and rankings appear only in the lottery category, and only
                    // when the view data also enables them.
                    adapter.setPickYourNumbersEnabled(isLotteryFilter && viewData.pickYourNumbersEnabled)
                    adapter.setBalance(viewData.customerBalance)
                    adapter.setRankingsEnabled(isLotteryFilter && viewData.socialSyndicatesEnabled)

                    // Only the lottery or raffle category shows an unavailable banner; any other
                    // filter passes null, which clears it.
                    val banner = when {
                        isLotteryFilter -> viewData.lotteryProductOffersUnavailable
                        isRaffleFilter -> viewData.raffleProductOffersUnavailable
                        else -> null
                    }
                    adapter.setUnavailableBanner(banner)
                }

                viewData?.let {
                    // The setter calls are bracketed by setSuspended(true) and setSuspended(false)
                    // and followed by a single refreshItems, so one emission ends in one refresh.
                    // A null viewData skips all of this.
                    adapter.setSuspended(true)

                    // Idle, null and Failed states leave the adapter's current contents in place,
                    // but the refresh below still runs. Loading reuses lastSuccess, so earlier
                    // offers stay visible during a reload, and Loaded uses the new result.
                    when (viewData.offers) {
                        null, is Retryable.State.Idle -> {
                            // No-op
                        }
                        is Retryable.State.Failed -> {
                            // No-op
                        }
                        is Retryable.State.Loading -> {
                            viewData.offers.lastSuccess?.let { setOffers(it) }
                        }
                        is Retryable.State.Loaded -> {
                            setOffers(viewData.offers.result)
                        }
                    }.exhaustive
                    adapter.setSuspended(false)
                    adapter.refreshItems()
                }
            }
        }
    }

    override fun injectDependencies() {
        // Fills the lateinit fields; reading adapterFactory, segmentManager or customerDataManager
        // before this runs throws.
        MembersInjectorRegistry.fromContext(requireContext()).injectMembers(this)
    }

    /**
     * Returning null leaves the toolbar without a title from this fragment.
     */
    override fun getToolbarTitle(): String? = null

    private val adapterListener = object : PlayOffersDisplayItem.PlayOffersListener {

        override fun onSubvariantClick() {
            navigator.openLocationSelection()
        }

        override fun onSupportClicked() {
            navigator.openAbout()
        }

        override fun onWebsiteClick(address: String) {
            requireContext().openWebUrlInDefaultBrowser(address)
        }

        override fun onDownloadClick(address: String) {
            requireContext().openWebUrlInDefaultBrowser(address)
        }

        override fun onTransferClick() {
            navigator.openQueue(listOf(QueueFragment.Action.AccountMigration), QueueFragment.QueueTag.AccountChanges)
        }

        // Routes ticket clicks through onItemClick so they share its debounce; the key is passed
        // on as the logo URL.
        override fun onTicketClicked(ticket: ProductOfferDTO, key: String?) = onItemClick(ticket, key)

        override fun onItemClick(dto: ProductOfferDTO, productLogoUrl: String?) {
            // Prevent double clicks
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks at 1000 ms and 1300 ms: the gap is 300, below 500, so the second is dropped
            // and lastClickTime stays 1000. A click at 1600 gives 600 and is accepted. Dropped
            // clicks never move the window.
            if (currentTimeMillis - lastClickTime < 500) {
                return
            }
            lastClickTime = currentTimeMillis
            // Opens ticket creation without a quantity, using the primary action and the
            // product-card source.
            navigator.openTicketCreationWithoutQuantity(dto, productLogoUrl, TicketCreationAction.PRIMARY, ProductSource.PRODUCT_CARD.toValue())
        }

        // Both read-more and blog-post clicks only ask the winner stories model to retry; they
        // don't navigate.
        override fun onReadMoreClicked() {
            winnerStoriesViewModel.retry()
        }

        override fun onBlogPostClicked(id: String) {
            winnerStoriesViewModel.retry()
        }

        override fun onSupportArticleClick(id: Long) {
            navigator.openArticle(id)
        }

        override fun onNavigationClicked() {
            // Switches to the social play tab before recording the advertisement click for the
            // offers location.
            navigator.openPlayTab(PlayTabsFragment.PlayTabName.SOCIAL)
            AnalyticsUtil.trackLottoPartyAdvertisementClicked(AnalyticsUtil.LottoPartyAdvertisementLocation.OFFERS)
        }

        override fun onItemClicked() {
            navigator.openDisplayScreen(true)
            // The tap is tracked with the string "4".
            AnalyticsUtil.trackFavouriteNumbersTapped(4.toString())
        }
    }

    /**
     * The argument keys are private, so newInstance is the only way shown here to fill the bundle
     * that the lazy properties and getLabel read back.
     */
    companion object Factory {
        private const val KEY_FILTER_CATEGORY = "filter_category"
        private const val KEY_TITLE = "title"
        private const val KEY_ANALYTICS_SCREEN_NAME = "analytics_screen_name"
        private const val KEY_RECYCLER_TAG = "recycler_tag"

        /**
         * @param filterCategory What sort of offers should be displayed
         * @param titleRes Optional title to display for the category
         * @param analyticsScreenName To use as an analytics label
         */
        fun newInstance(filterCategory: Int,
                        @StringRes titleRes: Int,
                        analyticsScreenName: String,
                        recyclerTag: Int): PlayOffersFragment {
            // Arguments are set before the fragment is attached, so the lazy reads of
            // filterCategory, title, label and recycler tag see these values.
            return PlayOffersFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_FILTER_CATEGORY, filterCategory)
                    putInt(KEY_TITLE, titleRes)
                    putString(KEY_ANALYTICS_SCREEN_NAME,
                            analyticsScreenName)
                    putInt(KEY_RECYCLER_TAG, recyclerTag)
                }
            }
        }
    }
}
