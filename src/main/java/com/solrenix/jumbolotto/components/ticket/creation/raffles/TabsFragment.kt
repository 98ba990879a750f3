/*
 * Shows the raffle ticket-creation screen as a tabbed ViewPager under a branded TabLayout, with a
 * draw teaser banner below the pages. It observes the shared RaffleViewModel: offer results
 * rebuild the pager adapter, tab requests move the pager, and the brand theme colours the tabs.
 * The inner PageChangeListener records the selected index, sends a product-clicked analytics
 * event, and shows or hides the teaser on each page change. The selected index is saved with the
 * instance state, so a recreated view returns to that page instead of the initial tab from the
 * parent's arguments.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Transformations
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.api.Labeled
import app.fragment.BackHandling
import app.fragment.ViewPagerBackHandler
import app.core.ui.pager.PagerAdapter as TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.results.ResultsListFragment
import com.solrenix.jumbolotto.components.ticket.creation.SuspendedOfferPagerAdapter
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment.RaffleTab
import com.solrenix.jumbolotto.databinding.FragmentTicketCreationRaffleTabsBinding
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.components.RecurringPurchaseFeatures
import com.solrenix.jumbolottolibrary.ui.style.NavBarStyle
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketPurchaseStatus
import com.solrenix.util.extension.observeForView
import com.solrenix.util.misc.formatText
import com.solrenix.util.misc.textRes
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped

class TabsFragment(
    private val upcomingDrawDisplayInfoFactory: UpcomingDrawDisplayInfo.DisplayInfoFactory,
    private val offerStatusHelper: RecurringPurchaseFeatures
): Fragment(), Labeled, BackHandling {
    companion object {
        /**
         * Goes through the FragmentManager's fragmentFactory because the constructor takes
         * arguments, which the default no-argument instantiation cannot supply. It falls back to
         * the system class loader when the class has none.
         */
        fun newInstance(fm: FragmentManager): TabsFragment = fm.fragmentFactory.instantiate(
            TabsFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
            TabsFragment::class.java.name
        ) as TabsFragment
    }

    /**
     * Every use null-checks this binding, since callbacks can run when no view exists.
     */
    private var viewBinding: FragmentTicketCreationRaffleTabsBinding? by writableViewScoped()

    /**
     * Theme, selected-tab requests and offer results all come from this model, and teaser clicks
     * ask it to select a tab.
     */
    private val viewModel by SharedViewModelProperty(RaffleViewModel::class.java, null)

    /**
     * Item id of the current page, set only by updateDrawTeaserVisibility when purchase is open.
     * The teaser click reads it to pick an analytics source.
     */
    var selectedItemId: Long = 0L
        private set
    /**
     * Set by a teaser click and used once by the next page-selected event, then reset. Later
     * swipes therefore report CREATE_TAB.
     */
    var clickSource: ProductSource? = null

    /**
     * -1 means no selection yet. It is updated on every page change and restored from saved state,
     * and initViewPager reads it.
     */
    private var selectedTabIndex = -1

    /**
     * Assigned only in initViewPager, so the selected-tab observer checks isInitialized before
     * using it.
     */
    lateinit var adapter: PagerAdapter
    private val pageListener = PageChangeListener()
    private val pagerHelper = ViewPagerBackHandler()

    /**
     * Both fields stay null until the first offer result arrives. Until then, a page change only
     * records the index.
     */
    private inner class PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        var status: RaffleTicketPurchaseStatus? = null
        var productOffer: RaffleViewModel.RaffleOffer? = null

        private fun trackSelectedOffer() {
            productOffer?.let { productOffer ->
                AnalyticsUtil.segmentTrackProductClicked(
                    offer = productOffer.offer,
                    draw = productOffer.draw,
                    source = clickSource?.toValue() ?: ProductSource.CREATE_TAB.toValue()
                )
                clickSource = null
            }
        }

        // Records the index first, so a later adapter rebuild in initViewPager reselects this
        // page.
        override fun onPageSelected(position: Int) {
            selectedTabIndex = position
            trackSelectedOffer()
            status?.let { purchaseStatus ->
                viewBinding?.let { binding ->
                    updateDrawTeaserVisibility(binding, position, purchaseStatus)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTicketCreationRaffleTabsBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return

        pagerHelper.pager = binding.pager
        binding.pager.addOnPageChangeListener(pageListener)

        // A non-null value becomes the tab strip's gradient background and tab colours.
        observeForView(viewModel.productOffer) { brandTheme ->
            if (brandTheme != null) {
                binding.tabs.background = GradientBinder(brandTheme)
                binding.tabs.applyTabColors(brandTheme)
            }
        }

        // Requests that arrive before the first offer builds an adapter, or while the suspended
        // adapter is shown, are ignored. Position comes from the tab name, because hidden pages
        // shift positions.
        observeForView(viewModel.selectedTab) { selectedTab ->
            if (selectedTab != null && ::adapter.isInitialized && adapter is RaffleOfferAdapter) {
                binding.pager.currentItem = selectedTab.toTabPosition(adapter as RaffleOfferAdapter)
            }
        }

        val offerDetails = Transformations.map(viewModel.offerResult) {
            it?.result
        }
        // Keeps the page listener's offer and status current, including resetting them to null
        // when there is no result.
        observeForView(viewModel.offerResult) { result ->
            pageListener.productOffer = result?.result
            pageListener.status = result?.result?.draw?.purchaseStatus
        }

        // Each non-null emission rebuilds the pager adapter and sends another product-clicked
        // event.
        observeForView(offerDetails) { details ->
            if (details != null) {
                val displayInfo = upcomingDrawDisplayInfoFactory.createForProductOffer(
                    requireContext(),
                    details.offer,
                    details.draw.drawData?.drawNumber?.toString() ?: "",
                    UpcomingDrawDisplayInfo.DrawDisplayContext.DRAW_BANNER
                )

                // The teaser receives draw data only when the offer can be sold, but its
                // visibility is decided separately below.
                if (displayInfo.canSell) {
                    binding.drawTeaser.setDraw(displayInfo)
                }

                initViewPager(binding, details.offer, details.draw)
                // Uses the current pager position, because setting the adapter may not raise
                // onPageSelected.
                updateDrawTeaserVisibility(binding, binding.pager.currentItem, details.draw.purchaseStatus)

                val productSource = (parentFragment as? TicketCreationRaffleTicketFragment)?.requireArguments()
                    ?.getString("ARG_PRODUCT_CLICKED_SOURCE")
                if (productSource != null) {
                    AnalyticsUtil.segmentTrackProductClicked(details.offer, details.draw, productSource)
                } else {
                    timber.log.Timber.w("Missing product source")
                }
            }
        }

        // Defaults to the prize-details source; a current page with id 3 (winners) uses the
        // winners source instead. Selecting OFFER_LIST moves the pager, and the resulting page
        // change sends this source and clears it.
        binding.drawTeaser.setOnClickListener {
            clickSource = ProductSource.RAFFLE_PRIZE_DETAILS_BUY_BUTTON
            when (selectedItemId.toInt()) {
                3 -> clickSource =
                    ProductSource.RAFFLE_WINNERS_BUY_BUTTON
                4 -> clickSource =
                    ProductSource.RAFFLE_YOUR_SUPPORT_BUY_BUTTON
            }


            viewModel.selectTab(RaffleTab.OFFER_LIST)
        }

        val style = NavBarStyle.obtain(view.context)
        binding.drawTeaser.background = style.background
    }

    /**
     * Converts a RaffleTab into this adapter's page position by matching its tab name.
     */
    fun TicketCreationRaffleTicketFragment.RaffleTab.toTabPosition(adapter: RaffleOfferAdapter): Int =
        adapter.positionOf(tabName)

    /**
     * Also updates selectedItemId as a side effect, so the teaser click reads the page that was
     * last evaluated.
     */
    fun updateDrawTeaserVisibility(
        binding: FragmentTicketCreationRaffleTabsBinding,
        i: Int,
        ticketPurchaseStatus: RaffleTicketPurchaseStatus
    ) {
        // The teaser shows only when purchase is Open, the raffle adapter is in use, and the page
        // is not the buy-tickets list. Example: pages prize, offer, winners with Open status:
        // position 0 shows it, 1 hides it, 2 shows it.
        val visibility = if (ticketPurchaseStatus == RaffleTicketPurchaseStatus.Open
            && binding.pager.adapter is RaffleOfferAdapter
        ) {
            val tabs = binding.pager.adapter as RaffleOfferAdapter

            selectedItemId = tabs.getItemId(i)
            if (tabs.positionOf(RaffleTab.OFFER_LIST.tabName) != i) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
        // Starts the fade only on a real change, so repeated calls with the same result cause no
        // animation.
        if (visibility != binding.drawTeaser.visibility) {
            TransitionManager.beginDelayedTransition(binding.drawTeaser, Fade())
            binding.drawTeaser.visibility = visibility
        }
    }

    fun initViewPager(
        binding: FragmentTicketCreationRaffleTabsBinding,
        offer: ProductOfferRaffleTicketDTO,
        draw: RaffleDrawDTO?
    ) {
        val hasSubscription = offerStatusHelper.isSubscriptionOffer(offer)

        val recurringTitle = offer.recurringInformation?.recurringContent?.title
        // A null suspended flag counts as not suspended. A missing draw also falls back to the
        // suspended pager.
        adapter = if (offer.suspended == true || draw == null) {
            // Tickets are hidden when the draw is not purchasable; the subscription page appears
            // only for subscription offers.
            SuspendedOfferPagerAdapter(childFragmentManager, binding.pager.resources, offer)
        } else {
            RaffleOfferAdapter(
                childFragmentManager,
                binding.pager.context,
                !draw.purchaseStatus.isPurchasable,
                hasSubscription,
                recurringTitle
            )
        }
        // A limit this large keeps every page on both sides of the current one instantiated, so
        // pages are not recreated while swiping.
        binding.pager.offscreenPageLimit = Int.MAX_VALUE / 2
        binding.pager.adapter = adapter
        // Example: prize, offer, subscription and winners make 4 pages and scroll; without the
        // subscription page, 3 fixed tabs fill the width.
        binding.tabs.tabMode =
            if (adapter.count > 3) {
                TabLayout.MODE_SCROLLABLE
            } else {
                TabLayout.MODE_FIXED
            }
        binding.tabs.setupWithViewPager(binding.pager)

        // Only when nothing was selected or restored: ARG_INITIAL_TAB is a RaffleTab ordinal,
        // range-checked and mapped to a pager position. Bundle.getInt returns 0 for a missing key,
        // so -1 applies only without such a parent or arguments.
        if (selectedTabIndex == -1) {
            (adapter as? RaffleOfferAdapter)?.let { currAdapter ->
                val selectedTabPosition =
                    (parentFragment as? TicketCreationRaffleTicketFragment)?.arguments?.getInt(
                        "ARG_INITIAL_TAB"
                    )
                        ?: -1
                if (selectedTabPosition > -1 && selectedTabPosition < TicketCreationRaffleTicketFragment.RaffleTab.values().size) {
                    val selectedTab =
                        TicketCreationRaffleTicketFragment.RaffleTab.values()[selectedTabPosition]
                    selectedTabIndex = selectedTab.toTabPosition(currAdapter)
                }
            }
        }

        // Reapplies the remembered page after the new adapter resets the pager.
        if (selectedTabIndex != -1) {
            binding.pager.currentItem = selectedTabIndex
        }

        // Hide the pager when the raffle adapter has only a single page
        if ((adapter as? RaffleOfferAdapter)?.count == 1) {
            binding.pager.visibility = View.GONE
        } else {
            // The suspended adapter's pager always stays visible.
            binding.pager.visibility = View.VISIBLE

        }
    }


    /**
     * Builds up to four pages, each with a fixed id from 0 to 3. These ids survive hidden pages,
     * and the teaser click maps them to analytics sources.
     */
    inner class RaffleOfferAdapter(
        fm: FragmentManager,
        context: Context,
        hideTickets: Boolean,
        showSubscription: Boolean,
        subscriptionTitle: String?
    ) :
        TabPagerAdapter(context, fm) {
        private val prizePage = TabPagerAdapter.PagerItem.builder().apply {
            id(0L)
            tabName(RaffleTab.PRIZE_INFO.tabName)
            title(textRes(R.string.ticket_creation_raffles_titles_prize_details))
            factory { RafflePrizeFragment.create() }
        }.build()

        private val offerPage = TabPagerAdapter.PagerItem.builder().apply {
            id(1L)
            tabName(RaffleTab.OFFER_LIST.tabName)
            title(textRes(R.string.ticket_creation_raffles_titles_buy_tickets))
            factory { RaffleOfferFragment.newInstance() }
        }.build()

        // Left unbuilt so that the title can still be replaced below
        private val subscriptionPage = TabPagerAdapter.PagerItem.builder().apply {
            id(2L)
            tabName(RaffleTab.SUBSCRIPTION_INFO.tabName)
            title(textRes(R.string.ticket_creation_raffles_titles_subscription))
            // Uses TabsFragment's childFragmentManager, because this is an inner class.
            factory { RaffleSubscriptionInfoFragment.newInstance(childFragmentManager) }
        }

        private val winnersPage = TabPagerAdapter.PagerItem.builder().apply {
            id(3L)
            tabName(RaffleTab.WINNERS.tabName)
            title(textRes(R.string.ticket_creation_raffles_titles_winners))
            // Reads the offer key and draw number from the parent's arguments when the page is
            // created. Both are null if the parent is a different fragment.
            factory {
                val offerKey =
                    (parentFragment as? TicketCreationRaffleTicketFragment)?.arguments?.getString(
                        "ARG_PRODUCT_OFFER_KEY"
                    )
                val drawNumber =
                    (parentFragment as? TicketCreationRaffleTicketFragment)?.arguments?.getString(
                        "ARG_LOTTERY_DRAW_NUMBER"
                    )

                ResultsListFragment.newInstance(
                    ResultsListFragment.Parameters.builder().apply {
                        setOfferKey(offerKey)
                        setRaffleDrawId(drawNumber)
                        setCardRule(ResultsListFragment.ProductOfferCardRule.Following)
                        setTicketScreenId("Raffle Results Screen")
                        setReadOnly(false)
                        setCharityOnly(false)
                    }.build()
                )
            }
        }.build()

        private val placeholderPage: TabPagerAdapter.PagerItem? = null

        /**
         * Page order is always prize, then offer if tickets are shown, then subscription if
         * enabled, then winners.
         */
        init {
            val pages: MutableList<TabPagerAdapter.PagerItem> = mutableListOf()
            pages.add(prizePage)
            if (!hideTickets) pages.add(offerPage)
            // When given, the recurring title replaces the default subscription title before the
            // page is built.
            if (showSubscription) pages.add(subscriptionPage.apply {
                if (subscriptionTitle != null) {
                    title(subscriptionTitle.formatText())
                }
            }.build())
            pages.add(winnersPage)

            setItems(pages)
        }
    }

    override fun getLabel() = "Create Ticket Screen"

    /**
     * Delegates to the pager helper, which is attached to the pager in onViewCreated and detached
     * in onDestroyView.
     */
    override fun isBackHandled() = pagerHelper.handleBack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored index makes initViewPager skip ARG_INITIAL_TAB and reopen this page.
        savedInstanceState?.let {
            selectedTabIndex = it.getInt(STATE_SELECTED_FRAG_IDX, -1)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Without a view, nothing is saved, so the next creation starts from -1.
        viewBinding?.let {
            outState.putInt(STATE_SELECTED_FRAG_IDX, it.pager.currentItem)
        }
    }


    override fun onDestroyView() {
        // Detaches the pager first, so the helper keeps no reference to the destroyed view.
        pagerHelper.pager = null
        super.onDestroyView()
    }

}

private const val STATE_SELECTED_FRAG_IDX = "STATE_SELECTED_FRAG_IDX"
