/*
 * Builds the bottom navigation bar's tabs for the app edition and keeps their badge counts
 * current. Each edition maps to one singleton NavBarTabs subclass that fixes the tab order and the
 * default tab. The items LiveData combines the content-card flow with the cart flow and turns each
 * pair into a cart count and an account count. It asks the tab set for the items and emits only
 * when the result differs from the last one. The cart count is always forced to zero, so only
 * unviewed content cards can produce a badge. That badge appears on the account tab of Premium and
 * Charity only.
 */
package com.solrenix.jumbolotto.components.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.edition.Edition
import com.solrenix.jumbolotto.ui.navbar.NavBarItem
import com.solrenix.jumbolottolibrary.components.CartManager
import com.solrenix.jumbolottolibrary.components.marketing.BrazeContentCardsManager
import com.solrenix.util.lifecycle.livedata.liveData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class NavBarViewModel(
    private val edition: Edition,
    private val cartManager: CartManager,
    private val brazeContentCardsManager: BrazeContentCardsManager
) : ViewModel() {

    /**
     * distinctUntilChanged compares values of this data class, so a new value is emitted only when
     * the item list or default id changes by equals.
     */
    data class NavigationBarItems(
        val items: List<NavBarItem>,
        val defaultItemId: Int,
    )

    /**
     * The constructor is private and each subclass has a private constructor plus a companion
     * instance, so every edition uses exactly one shared tab set.
     */
    private sealed class NavBarTabs private constructor(val defaultItemId: Int) {

        abstract fun buildItems(cartCount: Int, accountCount: Int): List<NavBarItem>

        class PlayNavBarTabs private constructor() : NavBarTabs(R.id.nav_results) {
            // Built once, when instance is first read; createAccountItem(0) gives the account tab
            // a plain icon.
            private val items = listOf(
                createResultsItem(),
                createUpcomingItem(),
                createFeedbackItem(),
                createAccountItem(0)
            )

            // Both counts are ignored, so the Play bar never shows badges and always returns the
            // same list.
            override fun buildItems(cartCount: Int, accountCount: Int): List<NavBarItem> {
                return items
            }

            companion object {
                val instance = PlayNavBarTabs()
            }
        }

        class PremiumNavBarTabs private constructor() : NavBarTabs(R.id.nav_play) {

            /**
             * The zero-count items are cached and reused whenever a count is 0 or less, so only
             * badged items are rebuilt.
             */
            private val homeItem = createHomeItem()
            private val resultsItem = createResultsItem()
            private val cartItem = createCartItem(0)
            private val accountItem = createAccountItem(0)

            /**
             * Example: cartCount 0 and accountCount 3 give home, results, the cached cart item and
             * a new account item with a badge of 3.
             */
            override fun buildItems(cartCount: Int, accountCount: Int): List<NavBarItem> {
                return listOf(
                    homeItem,
                    resultsItem,
                    if (cartCount > 0) createCartItem(cartCount) else cartItem,
                    if (accountCount > 0) createAccountItem(accountCount) else accountItem
                )
            }

            companion object {
                val instance = PremiumNavBarTabs()
            }
        }

        /**
         * Same tabs, order, default and badge rules as PremiumNavBarTabs.
         */
        class CharityNavBarTabs private constructor() : NavBarTabs(R.id.nav_play) {
            private val homeItem = createHomeItem()
            private val resultsItem = createResultsItem()
            private val cartItem = createCartItem(0)
            private val accountItem = createAccountItem(0)

            override fun buildItems(cartCount: Int, accountCount: Int): List<NavBarItem> {
                return listOf(
                    homeItem,
                    resultsItem,
                    if (cartCount > 0) createCartItem(cartCount) else cartItem,
                    if (accountCount > 0) createAccountItem(accountCount) else accountItem
                )
            }

            companion object {
                val instance = CharityNavBarTabs()
            }
        }

        fun createAccountItem(accountNotificationCount: Int): NavBarItem =
            NavBarItem(
                R.id.nav_account,
                R.string.nav_account,
                if (accountNotificationCount < 1) {
                    NavBarItem.factories.icon(
                        R.drawable.ic_account_24
                    )
                } else {
                    NavBarItem.factories.iconWithBadge(
                        R.drawable.ic_account_24,
                        accountNotificationCount
                    )
                },
                "Navigation Bar Account"
            )

        fun createCartItem(cartProductCount: Int): NavBarItem =
            NavBarItem(
                R.id.nav_cart,
                R.string.nav_cart,
                if (cartProductCount < 1) {
                    NavBarItem.factories.icon(
                        R.drawable.ic_cart_24
                    )
                } else {
                    NavBarItem.factories.iconWithBadge(
                        R.drawable.ic_cart_24,
                        cartProductCount
                    )
                },
                "Navigation Bar Cart"
            )

        fun createFeedbackItem() =
            NavBarItem(
                R.id.nav_feedback,
                R.string.nav_feedback,
                NavBarItem.factories.icon(R.drawable.ic_feedback_24),
                "Navigation Bar Feedback"
            )

        fun createHomeItem() =
            NavBarItem(
                R.id.nav_play,
                R.string.nav_play,
                NavBarItem.factories.icon(
                    R.drawable.ic_play_2_24
                ),
                "Navigation Bar Home"
            )

        fun createResultsItem() =
            NavBarItem(
                R.id.nav_results,
                R.string.nav_results,
                NavBarItem.factories.icon(R.drawable.ic_results_24),
                "Navigation Bar Results"
            )

        fun createUpcomingItem() =
            NavBarItem(
                R.id.nav_upcoming,
                R.string.nav_upcoming,
                NavBarItem.factories.icon(
                    R.drawable.ic_upcoming_24
                ),
                "Navigation Bar Upcoming Draws"
            )
    }

    /**
     * lazy defers building the LiveData until items is first read, and then the same instance is
     * returned each time.
     */
    val items: LiveData<NavigationBarItems> by lazy {
        liveData<NavigationBarItems> {
            val tabs = when (edition) {
                Edition.Play -> NavBarTabs.PlayNavBarTabs.instance
                Edition.Premium -> NavBarTabs.PremiumNavBarTabs.instance
                Edition.Charity -> NavBarTabs.CharityNavBarTabs.instance
            }
            // Cart item counts are not shown in the navigation bar.
            val showCartItemCount = false
            // Read once when the block starts; if it is false then, every emitted account count is
            // 0 for as long as this block runs.
            val brazeIsReady = brazeContentCardsManager.isInitialized
            // combine produces nothing until both flows have emitted at least once, then
            // recomputes on each new value from either.
            combine(
                brazeContentCardsManager.newContentCardsFlow(),
                cartManager.cartFlow
            ) { contentCards, cart ->
                NavigationBarItems(
                    tabs.buildItems(
                        if (showCartItemCount) {
                            // A null cart or null product list counts as 0.
                            cart?.productItems?.size ?: 0
                        } else 0,
                        if (brazeIsReady && contentCards != null) {
                            // Unviewed content cards become the account tab's badge count.
                            contentCards.unviewedCount
                        } else 0
                    ),
                    tabs.defaultItemId
                )
            }.distinctUntilChanged()
                .collect {
                    emit(it)
                }
            if (showCartItemCount) {
                cartManager.setCartItemCountShown(true)
            }
        }
    }
}
