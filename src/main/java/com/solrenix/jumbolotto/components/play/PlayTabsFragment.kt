/*
 * Shows the play screen as a ViewPager2 of up to three tabs (lottery offers, raffle offers and
 * social syndicates), chosen from the shared PlayOffersViewModel's view data and its feature
 * flags. Each observed offer state goes two ways: bindData rebuilds the adapter's pages and
 * applies a requested starting tab once, and TabStateRenderer merges data, error, loading,
 * tab-selection and single-tab flags into what the loading cover and swipe-refresh layout show.
 * Renderer updates are batched: suspend rendering, set the values, resume, then call flush.
 * Pull-to-refresh asks the view model to refresh and also signals child social fragments through
 * the RefreshSource channel.
 */
package com.solrenix.jumbolotto.components.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.api.Labeled
import app.lottery.MessageUtils
import com.google.android.material.tabs.TabLayout
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment
import com.solrenix.jumbolotto.databinding.FragmentPlayTabsBinding
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.extension.observeForView
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.misc.textRes
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped
import com.solrenix.util.ui.viewpager2.SimpleFragmentAdapter
import com.solrenix.util.ui.viewpager2.findCurrentFragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * The only constructor takes a ViewModelProvider.Factory, so instances come from the
 * FragmentManager's fragmentFactory in the companion methods rather than from a no-argument
 * constructor.
 */
class PlayTabsFragment(private val viewModelProviderFactory: ViewModelProvider.Factory) : Fragment(),
    ViewModelHost,
    SocialHomeFragment.RefreshSource,
    Labeled {

    override fun getLabel() = "Play Screen"

    override fun getViewModelFactory(): ViewModelProvider.Factory = viewModelProviderFactory

    // Used to determine if we should navigate to the relative tab from passed in arguments
    private var initialPageSet = false

    // queue of length 0
    private val _refreshChannel by lazy { Channel<Unit>(0) }

    var views: FragmentPlayTabsBinding? by writableViewScoped()

    private val playOffersViewModel by SharedViewModelProperty(PlayOffersViewModel::class.java, null)

    /**
     * The pages are built once per fragment instance and kept in fields, so bindData can find them
     * again with indexOf when it picks the starting tab.
     */
    private val socialSyndicatesTab = SimpleFragmentAdapter.create(1, textRes(R.string.play_social_syndicates_title)) {
        SocialHomeFragment.factory(false)
    }
    private val lottoTab = SimpleFragmentAdapter.create(2, textRes(R.string.play_lotto_title)) {
        PlayOffersFragment.newInstance(1, R.string.play_lotto_title, "Play Lottery Screen", R.string.play_lotto_title)
    }
    private val raffleTab = SimpleFragmentAdapter.create(3, textRes(R.string.play_raffles_title)) {
        PlayOffersFragment.newInstance(2, R.string.play_raffles_title, "Play Charity Screen", R.string.play_raffles_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the flag stops a recreated fragment from jumping back to the argument tab over
        // the tab the user chose.
        initialPageSet = savedInstanceState?.getBoolean(STATE_SET_INITIAL_PAGE, false) ?: false
    }

    /**
     * The binding is stored in views before the root is returned; onViewCreated reads it back and
     * stops early if it is null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentPlayTabsBinding.inflate(inflater, container, false)
            .also { views = it }
            .root

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_SET_INITIAL_PAGE, initialPageSet)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Our view should never be null at this point, but Fragment lifecycle is still full of traps.
        val fragmentPlayTabsBinding = views ?: return
        // A new renderer is made for each view, and it registers its tab listener as it is built.
        val renderer = TabStateRenderer(fragmentPlayTabsBinding)

        with(fragmentPlayTabsBinding) {
            root.setTag(R.id.espresso, PlayTabsFragment::class.java.simpleName)

            tablayout.tabMode = TabLayout.MODE_SCROLLABLE
            tablayout.tabGravity = TabLayout.GRAVITY_FILL
            // With at most three pages, this limit keeps every page created, so child fragment
            // state survives swiping and findCurrentFragment can reach any page.
            viewPager.offscreenPageLimit = 99
            val adapter = SimpleFragmentAdapter(this@PlayTabsFragment)
            viewPager.adapter = adapter

            adapter.attachTabMediator(tablayout, viewPager).attach()

            // After the page list changes, the tab strip is hidden when fewer than two pages
            // remain, and the renderer is told so. For example, with only lotteries enabled there
            // is one page, so the strip is GONE and setSingleTab(true) lets the content show
            // without a tab selection.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    val visibility = if (adapter.pages.size > 1) View.VISIBLE else View.GONE
                    renderer.setSingleTab(visibility != View.VISIBLE)
                    tablayout.visibility = visibility
                }
            })

            // This flag is captured by the callback for this view only. It stops the first
            // onPageSelected, which fires as the pager is first filled, from being tracked as
            // manual navigation.
            var skipInitialPage = true
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // Pull-to-refresh is disabled while pages are being swiped so the two
                    // gestures do not conflict.
                    srLayout.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
                }

                override fun onPageSelected(position: Int) {
                    if (skipInitialPage) {
                        skipInitialPage = false
                    } else {
                        // The lookup is posted so that it runs after the current work on the main
                        // thread. Only a child that implements Labeled is tracked.
                        view.post {
                            val labelName = (viewPager.findCurrentFragment(this@PlayTabsFragment.childFragmentManager) as? Labeled)?.label
                            if (labelName != null) {
                                timber.log.Timber.d("Sending screen name %s", labelName)
                                AnalyticsUtil.trackManualTabNavigation(labelName)
                            }
                        }
                    }
                }
            })

            // The retry button on the error cover calls refresh(false), while pull-to-refresh
            // calls refresh(true) and also signals the refresh channel.
            loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    playOffersViewModel.refresh(false)
                }
            })

            srLayout.setOnRefreshListener {
                playOffersViewModel.refresh(true)
                _refreshChannel.trySend(Unit)
            }

            // The value returned means "the child can still scroll up", and true withholds the
            // refresh gesture. If the current page is another type, or a child returns null, the
            // result is false and refresh is allowed.
            srLayout.setOnChildScrollUpCallback { _, _ ->
                val currentFragment = viewPager.findCurrentFragment(this@PlayTabsFragment.childFragmentManager)
                when (currentFragment) {
                    is SocialHomeFragment -> currentFragment.isSwipeRefreshAllowed()
                    is PlayOffersFragment -> currentFragment.canScrollUp()
                    else -> null
                } ?: false
            }

            // A null emission is ignored. In every branch the setters run while rendering is
            // suspended, so each one only records its value; setRenderSuspended(false) does not
            // render, so flush draws the merged state once.
            observeForView(playOffersViewModel.viewData) {
                if (it == null) return@observeForView
                when (val offersState = it.offers) {
                    is Retryable.State.Loading -> {
                        val prevOffers = offersState.lastSuccess
                        if (prevOffers != null) {
                            viewPager.bindData(
                                data = prevOffers,
                                commercialLotteriesEnabled = it.commercialLotteriesEnabled,
                                charityLotteriesEnabled = it.charityLotteriesEnabled,
                                socialSyndicatesEnabled = it.socialSyndicatesEnabled
                            )
                        }
                        // While reloading with an earlier success, that data stays in place: error
                        // is null, loading is true and data is non-null, so render takes its data
                        // branch and the existing content stays visible. With no earlier success
                        // it takes the loading branch and shows the cover spinner.
                        renderer.setRenderSuspended(true)
                        renderer.setData(prevOffers)
                        renderer.setError(null)
                        renderer.setLoading(true)
                        renderer.setRenderSuspended(false)
                        TabStateRenderer.flush(renderer)
                    }
                    is Retryable.State.Failed -> {
                        val error = offersState.error
                        renderer.setRenderSuspended(true)
                        // Clearing data and setting the error makes render show the extracted
                        // messages on the cover and stop the swipe spinner.
                        renderer.setData(null)
                        renderer.setError(error)
                        renderer.setLoading(false)
                        renderer.setRenderSuspended(false)
                        TabStateRenderer.flush(renderer)
                    }
                    is Retryable.State.Loaded -> {
                        viewPager.bindData(
                            data = offersState.result,
                            commercialLotteriesEnabled = it.commercialLotteriesEnabled,
                            charityLotteriesEnabled = it.charityLotteriesEnabled,
                            socialSyndicatesEnabled = it.socialSyndicatesEnabled
                        )
                        renderer.setRenderSuspended(true)
                        renderer.setData(offersState.result)
                        renderer.setError(null)
                        renderer.setLoading(false)
                        renderer.setRenderSuspended(false)
                        TabStateRenderer.flush(renderer)
                    }
                    // No state yet is handled like a first load with nothing to show, so the cover
                    // shows its loading spinner.
                    null, is Retryable.State.Idle -> {
                        renderer.setRenderSuspended(true)
                        renderer.setData(null)
                        renderer.setError(null)
                        renderer.setLoading(true)
                        renderer.setRenderSuspended(false)
                        TabStateRenderer.flush(renderer)
                    }
                }.exhaustive
            }
        }
    }

    /**
     * This is declared inside the fragment so that it can read the tab fields, the arguments and
     * initialPageSet. It expects the SimpleFragmentAdapter set in onViewCreated, because the cast
     * below throws for any other adapter.
     */
    fun ViewPager2.bindData(
        data: PlayOffersViewModel.ViewData.OfferData,
        commercialLotteriesEnabled: Boolean,
        charityLotteriesEnabled: Boolean,
        socialSyndicatesEnabled: Boolean,
    ) {
        val raffles = data.offers.filterIsInstance<ProductOfferRaffleTicketDTO>()
        val lotto = data.offers.filterIsInstance<ProductOfferLotteryTicketDTO>()
        // Raffles come first only when there are raffle offers and no lottery offers. For example,
        // two raffle DTOs and zero lottery DTOs give [raffle, lotto, social]; any other mix puts
        // lotto first. A tab whose flag is off becomes null and is dropped.
        val tabs: List<SimpleFragmentAdapter.Page?> = if (raffles.isNotEmpty() && lotto.isEmpty()) {
            listOf(
                raffleTab.takeIf { charityLotteriesEnabled },
                lottoTab.takeIf { commercialLotteriesEnabled },
                socialSyndicatesTab.takeIf { socialSyndicatesEnabled },
            )
        } else {
            listOf(
                lottoTab.takeIf { commercialLotteriesEnabled },
                raffleTab.takeIf { charityLotteriesEnabled },
                socialSyndicatesTab.takeIf { socialSyndicatesEnabled },
            )
        }

        (adapter as SimpleFragmentAdapter).pages = tabs.filterNotNull()

        // This runs only on the first bind, which may be a Loading state with an earlier success.
        // The flag is set before the argument is read, so a missing or non-PlayTabName argument
        // still uses up the one chance.
        if (!initialPageSet) {
            initialPageSet = true
            val initialPage =
                arguments?.getSerializable(ARG_TAB_NAME) as? PlayTabName ?: return
            // The index is looked up in the filtered list. For example, RAFFLE with all three
            // flags on gives [lotto, raffle, social], so idx is 1. A disabled tab or UNKNOWN gives
            // -1, and the pager stays where it is.
            val idx = when (initialPage) {
                PlayTabName.LOTTERY -> tabs.filterNotNull().indexOf(lottoTab)
                PlayTabName.RAFFLE -> tabs.filterNotNull().indexOf(raffleTab)
                PlayTabName.SOCIAL -> tabs.filterNotNull().indexOf(socialSyndicatesTab)
                else -> -1
            }
            if (idx > -1) {
                // Passing false jumps straight to the page without a smooth scroll.
                setCurrentItem(idx, false)
            }
        }
    }

    /**
     * The host reports that it supplies PlayOffersViewModel, WinnerStoriesViewModel and their
     * subclasses; the key is not checked.
     */
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?) =
        PlayOffersViewModel::class.java.isAssignableFrom(requiredType) ||
            WinnerStoriesViewModel::class.java.isAssignableFrom(requiredType)

    /**
     * The channel has capacity 0, so it is a rendezvous channel: trySend in the refresh listener
     * succeeds only if a receiver is already waiting, and otherwise the signal is dropped.
     */
    override fun getRefreshChannel(): SendChannel<Unit> = _refreshChannel

    enum class PlayTabName {
        LOTTERY,
        RAFFLE,
        SOCIAL,
        UNKNOWN;

        companion object {
            /**
             * Matching ignores case, so "raffle" gives RAFFLE; any other text gives UNKNOWN, which
             * bindData maps to index -1.
             */
            fun fromValue(`val`: String) =
                enumValues<PlayTabName>().firstOrNull { it.name.equals(`val`, ignoreCase = true) } ?: UNKNOWN
        }
    }

    /**
     * Combines the error, loading and data states of the offers with the tab state into a single
     * consistent state for the SwipeRefreshLayout and LoadingCoverLayout.
     *
     * Rendering can be suspended while several values are updated.
     */
    private class TabStateRenderer(val binding: FragmentPlayTabsBinding) {
        /**
         * The listener only ever sets tabSelected to true, so once any tab has been selected,
         * loaded data may replace the loading cover.
         */
        init {
            binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = setTabSelected(true)
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            })
        }

        companion object {
            /**
             * Lets the fragment call the private render after resuming, since setRenderSuspended
             * does not render by itself.
             */
            fun flush(renderer: TabStateRenderer) = with(renderer) { render() }
        }

        private var data: PlayOffersViewModel.ViewData.OfferData? = null
        private var error: Exception? = null
        private var loading = false
        private var tabSelected = false
        private var singleTab = false
        private var renderSuspended = false

        /**
         * The order of the checks decides what shows. An error beats everything, loading with no
         * data shows the spinner, and data shows content. With no data, no error and no loading,
         * the cover is left as it is.
         */
        private fun render() = with(binding) {
            if (renderSuspended) {
                return@with
            }

            // The properties are copied into locals so they smart-cast, which lets the non-null
            // error go to extractMessages.
            val error = error
            val loading = loading
            val data = data
            val tabSelected = tabSelected
            val singleTab = singleTab

            when {
                error != null -> {
                    loadingCover.showErrors(MessageUtils.extractMessages(error))
                    srLayout.isRefreshing = false
                }
                loading && data == null -> {
                    loadingCover.showLoading(true)
                }
                data != null -> {
                    when {
                        // If data is present but no tab has been selected and there is more than
                        // one tab, the cover keeps showing loading.
                        tabSelected || singleTab -> {
                            srLayout.isRefreshing = false
                            // showContent runs only when the content is hidden, so the relayout
                            // below happens once for each change to content.
                            if (!loadingCover.isContentVisible) {
                                loadingCover.showContent()
                                // posting this means that it applies after any current layout pass.
                                srLayout.post {
                                    // forceLayout marks the tab strip for layout, and the parent's
                                    // requestLayout schedules the pass that measures it again.
                                    tablayout.forceLayout()
                                    tablayout.parent.requestLayout()
                                }
                            }
                        }
                        else -> loadingCover.showLoading(true)
                    }
                }
                else -> {
                }
            }
        }

        /**
         * This setter, like the ones below except setRenderSuspended, renders only when the value
         * changes (compared with !=). While rendering is suspended, it only records the value.
         */
        fun setSingleTab(value: Boolean) {
            if (singleTab != value) {
                singleTab = value
                render()
            }
        }

        fun setData(value: PlayOffersViewModel.ViewData.OfferData?) {
            if (data != value) {
                data = value
                render()
            }
        }

        fun setError(value: Exception?) {
            if (error != value) {
                error = value
                render()
            }
        }

        fun setLoading(value: Boolean) {
            if (loading != value) {
                loading = value
                render()
            }
        }

        fun setRenderSuspended(value: Boolean) {
            renderSuspended = value
        }

        fun setTabSelected(value: Boolean) {
            if (tabSelected != value) {
                tabSelected = value
                render()
            }
        }
    }

    companion object {
        private const val STATE_SET_INITIAL_PAGE = "STATE_SET_INITIAL_PAGE"

        /**
         * Creates the fragment through the manager's fragmentFactory with no tab argument, so
         * bindData leaves the pager on its first page. The system class loader is used only if the
         * class has none.
         */
        fun get(fm: FragmentManager): PlayTabsFragment {
            return fm.fragmentFactory.instantiate(
                PlayTabsFragment::class.java.classLoader
                    ?: ClassLoader.getSystemClassLoader(),
                PlayTabsFragment::class.java.name
            ) as PlayTabsFragment
        }

        private const val ARG_TAB_NAME: String = "ARG_TAB_NAME"

        fun newInstance(fm: FragmentManager, playTabName: PlayTabName): PlayTabsFragment {
            val fragment = fm.fragmentFactory.instantiate(
                PlayTabsFragment::class.java.classLoader
                    ?: ClassLoader.getSystemClassLoader(),
                PlayTabsFragment::class.java.name
            ) as PlayTabsFragment

            // If the factory already gave the fragment arguments, the tab is added to them;
            // otherwise a new bundle holding only the tab is attached.
            fragment.arguments?.let {
                it.putSerializable(ARG_TAB_NAME, playTabName)
            } ?: run {
                val bundle = Bundle().apply {
                    putSerializable(ARG_TAB_NAME, playTabName)
                }
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
