/*
 * Builds the wallet screen's pager tabs. Each tab is a PagerAdapter.PagerItem that pairs a name,
 * an id, a title and a FragmentFactory that creates the tab's fragment on demand. Deposit,
 * withdraw and manage each come in several variants (native action, lockout, account upgrade, web
 * view). The variants reuse one name and title but carry distinct ids grouped by thousand: 1xxx
 * deposit, 2xxx withdraw, 3xxx manage, 4000 history. Web variants read URLs, parameter lists and
 * request headers when the tab is built, not when its fragment is created.
 */
package com.solrenix.jumbolotto.components.wallet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.ui.pager.PagerAdapter
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.TransactionHistoryFragment
import com.solrenix.jumbolotto.components.account.verification.AccountUpgradeFragment
import com.solrenix.jumbolotto.components.account.verification.LockoutFragment
import com.solrenix.jumbolotto.components.common.WebviewFragment
import com.solrenix.jumbolottolibrary.components.UrlBuilder
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory
import com.solrenix.util.misc.textRes

/**
 * Both dependencies are dagger.Lazy, so neither is resolved until a web tab method calls get();
 * the native, lockout, upgrade and history tabs never touch them.
 */
class WalletPagerFactory(
    private val webEndpointManager: dagger.Lazy<UrlBuilder>,
    private val apiRequestHeaderFactory: dagger.Lazy<ApiRequestHeaderFactory>
) {

    /**
     * The FragmentManager is captured by the creator and passed to the fragment's newInstance each
     * time the factory runs, so this item is tied to the manager given here.
     */
    fun depositActionTab(fm: FragmentManager): PagerAdapter.PagerItem {
        return PagerAdapter.PagerItem.builder()
            .name("deposit")
            .id(1000L)
            .factory(DepositActionCreator(fm))
            .title(textRes(R.string.wallet_deposit_tab_title))
            .build()
    }

    fun withdrawActionTab(fm: FragmentManager): PagerAdapter.PagerItem {
        return PagerAdapter.PagerItem.builder()
            .name("withdraw")
            .id(2000L)
            .factory(WithdrawActionCreator(fm))
            .title(textRes(R.string.wallet_withdraw_tab_title))
            .build()
    }

    fun manageActionTab(fm: FragmentManager): PagerAdapter.PagerItem {
        return PagerAdapter.PagerItem.builder()
            .name("manage")
            .id(3000L)
            .factory(ManageActionCreator(fm))
            .title(textRes(R.string.wallet_manage_tab_title))
            .build()
    }

    /**
     * The withdraw and deposit lockout tabs differ only in name, id and title; both factories
     * create a LockoutFragment with no arguments.
     */
    fun withdrawLockoutTab(): PagerAdapter.PagerItem {
        return PagerAdapter.PagerItem.builder()
            .name("withdraw")
            .id(2002L)
            .factory(WithdrawLockoutCreator)
            .title(textRes(R.string.wallet_withdraw_tab_title))
            .build()
    }

    fun depositLockoutTab(): PagerAdapter.PagerItem {
        return PagerAdapter.PagerItem.builder()
            .name("deposit")
            .id(1002L)
            .factory(DepositLockoutCreator)
            .title(textRes(R.string.wallet_deposit_tab_title))
            .build()
    }

    /**
     * Passes the same "deposit" name as depositLockoutTab but its own id 1003L, so these two
     * entries differ in id and in the fragment they build.
     */
    fun depositAccountUpgradeTab(): PagerAdapter.PagerItem {
        return PagerAdapter.PagerItem.builder()
            .name("deposit")
            .id(1003L)
            .factory(AccountUpgradeCreator)
            .title(textRes(R.string.wallet_deposit_tab_title))
            .build()
    }

    fun transactionHistoryTab(): PagerAdapter.PagerItem {
        return PagerAdapter.PagerItem.builder()
            .name("transaction_history")
            .id(4000L)
            .factory(TransactionHistoryCreator)
            .title(textRes(R.string.wallet_transactions_tab_title))
            .build()
    }

    fun depositWebTab(): PagerAdapter.PagerItem {
        // The logged-in base URL becomes the page the web view loads, while the logged-out URL is
        // used only to build the request headers.
        val depositWebUrl = webEndpointManager.get().buildBaseUrl(true)
        val depositWebUrlNonLogin = webEndpointManager.get().buildBaseUrl(false)
        val params = webEndpointManager.get().primaryParams
        // The positional arguments map to WebviewCreator as follows: title resource 0; headers
        // already built, so generateHeadersIfNull is false; the endpoint params as successUrls; no
        // close action; delayLoad true.
        return PagerAdapter.PagerItem.builder()
            .name("deposit")
            .id(1001L)
            .factory(
                WebviewCreator(
                    depositWebUrl, 0, apiRequestHeaderFactory.get().buildForWebView(
                        depositWebUrlNonLogin
                    ), false, params, false, true
                )
            )
            .title(textRes(R.string.wallet_deposit_tab_title))
            .build()
    }

    /**
     * Unlike depositWebTab this uses buildSiteUrl, the same URL pair as withdrawWebTab; the two
     * differ in id and params list (primaryParams here, secondaryParams there).
     */
    fun manageWebTab(): PagerAdapter.PagerItem {
        val manageWebUrl = webEndpointManager.get().buildSiteUrl(true)
        val manageWebUrlNonLogin = webEndpointManager.get().buildSiteUrl(false)
        val params = webEndpointManager.get().primaryParams
        return PagerAdapter.PagerItem.builder()
            .name("manage")
            .id(3001L)
            .factory(
                WebviewCreator(
                    manageWebUrl, 0, apiRequestHeaderFactory.get().buildForWebView(
                        manageWebUrlNonLogin
                    ), false, params, false, true
                )
            )
            .title(textRes(R.string.wallet_manage_tab_title))
            .build()
    }

    fun withdrawWebTab(): PagerAdapter.PagerItem {
        val withdrawWebUrl = webEndpointManager.get().buildSiteUrl(true)
        val withdrawWebUrlNonLogin = webEndpointManager.get().buildSiteUrl(false)
        val params = webEndpointManager.get().secondaryParams
        return PagerAdapter.PagerItem.builder()
            .name("withdraw")
            .id(2001L)
            .factory(
                WebviewCreator(
                    withdrawWebUrl, 0, apiRequestHeaderFactory.get().buildForWebView(
                        withdrawWebUrlNonLogin
                    ), false, params, false, true
                )
            )
            .title(textRes(R.string.wallet_withdraw_tab_title))
            .build()
    }

    /**
     * Being a data class, two creators with equal arguments compare equal; a null autoLoginUrl
     * reaches the fragment as an empty string.
     */
    data class WebviewCreator(
        private val autoLoginUrl: String?,
        private val titleStringRes: Int,
        private val headers: androidx.collection.ArrayMap<String, String>?,
        private val generateHeadersIfNull: Boolean,
        private val successUrls: List<String>?,
        private val showCloseAction: Boolean,
        private val delayLoad: Boolean
    ) : PagerAdapter.PagerItem.FragmentFactory {

        override fun create(): Fragment {
            return WebviewFragment.newInstance(
                autoLoginUrl ?: "",
                titleStringRes,
                headers,
                generateHeadersIfNull,
                successUrls,
                showCloseAction,
                delayLoad
            )
        }
    }

    /**
     * The action creators hold the FragmentManager given to their tab method, while the stateless
     * creators below are singleton objects shared by every item that uses them.
     */
    private class DepositActionCreator(private val fragmentManager: FragmentManager) : PagerAdapter.PagerItem.FragmentFactory {
        override fun create(): Fragment =
            WalletActionFragment.WalletActionDepositFragment.newInstance(fragmentManager)
    }

    private class WithdrawActionCreator(private val fragmentManager: FragmentManager) : PagerAdapter.PagerItem.FragmentFactory {
        override fun create(): Fragment =
            WalletActionFragment.WalletActionWithdrawFragment.newInstance(fragmentManager)
    }

    private class ManageActionCreator(private val fragmentManager: FragmentManager) : PagerAdapter.PagerItem.FragmentFactory {
        override fun create(): Fragment = ManageFundsFragment.getInstance(fragmentManager)
    }

    object TransactionHistoryCreator : PagerAdapter.PagerItem.FragmentFactory {
        override fun create(): Fragment = TransactionHistoryFragment.newInstance()
    }

    object WithdrawLockoutCreator : PagerAdapter.PagerItem.FragmentFactory {
        override fun create(): Fragment = LockoutFragment.newInstance()
    }

    /**
     * Creates the same LockoutFragment as WithdrawLockoutCreator but is a distinct object, so the
     * two factories are not equal.
     */
    object DepositLockoutCreator : PagerAdapter.PagerItem.FragmentFactory {
        override fun create(): Fragment = LockoutFragment.newInstance()
    }

    object AccountUpgradeCreator : PagerAdapter.PagerItem.FragmentFactory {
        override fun create(): Fragment = AccountUpgradeFragment.newInstance()
    }
}
