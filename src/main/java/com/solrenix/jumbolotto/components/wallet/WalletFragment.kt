/*
 * Shows wallet tabs in a ViewPager. A helper builds the tab list as LiveData, and ListObserver
 * hands it to the adapter or leaves the screen when it is empty. A one-shot DataSetObserver then
 * chooses the starting page. On first display this is the page for the requested initial view;
 * after that it is the page saved in instance state. The adapter records each instantiated
 * fragment's position and the current position. WebviewFragments therefore load only when they
 * become the primary page, and canResumeLoad answers by the same rule. Customer session data is
 * refreshed on resume and whenever a webview starts navigating.
 */
package com.solrenix.jumbolotto.components.wallet

import android.content.Context
import android.database.DataSetObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import app.core.api.Labeled
import app.core.ui.pager.TabFragmentPagerAdapter
import com.solrenix.jumbolotto.components.common.WebviewFragment
import com.solrenix.jumbolotto.databinding.FragmentWalletBinding
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel
import com.solrenix.util.extension.observeForView
import androidx.lifecycle.lifecycleScope
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped

class WalletFragment(
    private val walletFragmentHelper: dagger.Lazy<WalletFragmentHelper>
) : Fragment(),
    Labeled,
    WebviewFragment.LoadGate,
    WebviewFragment.NavigationListener {

    private val sessionViewModel: SessionViewModel by SharedViewModelProperty(SessionViewModel::class.java, null)

    private val pagerAdapter: WalletPagerAdapter by lazy {
        WalletPagerAdapter(requireContext(), childFragmentManager)
    }

    private var binding: FragmentWalletBinding? by writableViewScoped()

    /**
     * Updated by setPrimaryItem and written to instance state. Once onCreate has run it is -1 or a
     * real position, never null.
     */
    private var lastPage: Int? = null

    /**
     * Persisted across recreation, so a restored fragment uses the saved page instead of
     * reapplying initial_view.
     */
    private var hasSetInitialPage = false

    companion object {
        fun newInstance(fm: FragmentManager, initialView: WalletFragmentHelper.Views?): WalletFragment {
            val f = fm.fragmentFactory.instantiate(
                WalletFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                WalletFragment::class.java.name
            ) as WalletFragment

            // Adds initial_view to arguments the factory already supplied, or else creates a new
            // Bundle. A null initialView leaves the key absent, which later falls back to MANAGE.
            f.arguments?.apply {
                initialView?.let { iv ->
                    putSerializable("initial_view", iv)
                }
            } ?: run {
                val b = Bundle()
                initialView?.let {
                    b.putSerializable("initial_view", it)
                }
                f.arguments = b
            }
            return f
        }
    }

    internal class ListObserver(
        private val binding: FragmentWalletBinding,
        private val fragment: WalletFragment,
        bundle: Bundle?
    ) : Observer<List<app.core.ui.pager.PagerAdapter.PagerItem>> {
        /**
         * A null or empty tab list closes the screen through back navigation, because there is
         * nothing to show.
         */
        override fun onChanged(views: List<app.core.ui.pager.PagerAdapter.PagerItem>?) {
            if (!views.isNullOrEmpty()) {
                binding.coverLayout.showContent()
                fragment.pagerAdapter.setItems(views)
            } else {
                fragment.activity?.onBackPressed()
            }
        }
    }

    /**
     * Selects the initial page once the adapter has pages, then stops observing.
     */
    internal class InitialPageObserver(
        private val binding: FragmentWalletBinding,
        private val fragment: WalletFragment,
        private val savedBundle: Bundle?,
    ) : DataSetObserver() {

        /**
         * The observer waits until the adapter has pages, because setCurrentItem is meaningless on
         * an empty pager. The first time it resolves the requested view's tag to a position. If
         * positionOf returns -1, the pager stays on page 0. Example: after rotation,
         * hasSetInitialPage is true and last_page is 2, so page 2 is reselected. A missing or -1
         * saved page is ignored.
         */
        override fun onChanged() {
            if (fragment.pagerAdapter.count > 0) {
                if (!fragment.hasSetInitialPage) {
                    fragment.hasSetInitialPage = true
                    val initialView = fragment.arguments?.getSerializable(
                        "initial_view"
                    ) as? WalletFragmentHelper.Views
                        ?: WalletFragmentHelper.Views.MANAGE
                    val initialPosition = fragment.pagerAdapter.positionOf(initialView.tag)
                    if (initialPosition > -1) {
                        binding.pagerCards.setCurrentItem(initialPosition, false)
                    }
                } else {
                    (savedBundle?.getInt("last_page", -1) ?: -1).let {
                        if (it >= 0) {
                            binding.pagerCards.setCurrentItem(it, false)
                        }
                    }
                }
                fragment.pagerAdapter.unregisterDataSetObserver(this)
            }
        }
    }

    inner class WalletPagerAdapter(context: Context, fm: FragmentManager) : TabFragmentPagerAdapter(context, fm) {
        /**
         * Maps each live page object to its position. Entries are added on instantiate and removed
         * on destroy, so only pages that currently exist are known.
         */
        val fragmentPositions = androidx.collection.SimpleArrayMap<Any, Int>()

        /**
         * -1 until the first setPrimaryItem, so the first real page always counts as a change.
         */
        var currentPosition: Int = -1
            private set

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            fragmentPositions.remove(obj)
            super.destroyItem(container, position, obj)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position).also {
                fragmentPositions.put(it, position)
            }
        }

        /**
         * ViewPager calls this repeatedly for the same page. The currentPosition check makes
         * loadInitialContent run once per page switch, and only when the webview is already
         * resumed.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
            lastPage = position
            if (currentPosition != position) {
                currentPosition = position
                if (obj is WebviewFragment && obj.isResumed) {
                    obj.loadInitialContent()
                }
            }
        }
    }

    override fun onNavigationStarted(url: String?) {
        sessionViewModel.refreshCustomer(false)
    }

    /**
     * Lets a webview load only when it is the current page. Example: with pages 0 to 2 and page 1
     * current, only the fragment mapped to 1 gets true. A fragment that is not in the map always
     * gets false.
     */
    override fun canResumeLoad(fragment: WebviewFragment?): Boolean {
        return if (pagerAdapter.fragmentPositions.containsKey(fragment)) {
            pagerAdapter.fragmentPositions[fragment] == pagerAdapter.currentPosition
        } else false
    }

    override fun getLabel(): String = "My Funds Screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent state yields -1. The page observer ignores -1 when it restores a page.
        lastPage = savedInstanceState?.getInt("last_page", -1) ?: -1
        hasSetInitialPage = savedInstanceState?.getBoolean("has_set_initial_page", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        return FragmentWalletBinding.inflate(inflater, container, false).apply {
            binding = this
        }
            .root
    }

    override fun onResume() {
        super.onResume()
        sessionViewModel.refreshCustomer(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // lastPage is written only when it is non-null, and -1 is stored as is.
        lastPage?.let {
            outState.putInt("last_page", it)
        }
        outState.putBoolean("has_set_initial_page", hasSetInitialPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setTag(R.id.espresso, WalletFragment::class.java.simpleName)

        binding?.let { bind ->
            observeForView(
                walletFragmentHelper.get().buildWalletTabsLive(
                    childFragmentManager,
                    viewLifecycleOwner.lifecycleScope.coroutineContext
                ),
                ListObserver(bind, this@WalletFragment, savedInstanceState)
            )

            // The very large offscreen limit keeps every tab instantiated, so fragmentPositions
            // holds all pages and they are not destroyed when the user switches tabs.
            bind.pagerCards.offscreenPageLimit = Int.MAX_VALUE / 2
            bind.pagerCards.adapter = pagerAdapter
            // The observer is registered after the adapter is set, so the first setItems triggers
            // the initial page selection.
            pagerAdapter.registerDataSetObserver(InitialPageObserver(bind, this@WalletFragment, savedInstanceState))

            bind.root.findViewById<TabLayout>(R.id.tablayout).apply {
                // setupWithViewPager builds the tabs from the adapter's page titles and keeps them
                // in sync with the pager.
                setupWithViewPager(bind.pagerCards)
                tabMode = TabLayout.MODE_SCROLLABLE
            }

            bind.root.findViewById<TextView>(R.id.toolbar_title).apply {
                setText(R.string.wallet_title)
            }
        }
    }
}
