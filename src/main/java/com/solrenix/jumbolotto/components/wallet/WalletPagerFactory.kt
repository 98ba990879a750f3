package com.solrenix.jumbolotto.components.wallet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.TransactionHistoryFragment
import com.solrenix.jumbolotto.components.account.verification.AccountUpgradeFragment
import com.solrenix.jumbolotto.components.account.verification.LockoutFragment
import com.solrenix.jumbolotto.components.common.WebviewFragment
import com.solrenix.jumbolottolibrary.components.UrlBuilder
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory
import com.solrenix.util.misc.textRes

/**
 * Each tab pairs a name with a number whose thousands digit matches the name: deposit 1xxx,
 * withdraw 2xxx, manage 3xxx, transaction_history 4000. The last digit tells the variants of one
 * name apart.
 */
class WalletPagerFactory(
    private val webEndpointManager: dagger.Lazy<UrlBuilder>,
    private val apiRequestHeaderFactory: dagger.Lazy<ApiRequestHeaderFactory>
) {

    fun depositActionTab(fm: FragmentManager): g.c.c.z.e_2.a {
        return g.c.c.z.e_2.a.a()
            .d("deposit")
            .c(1000L)
            .b(DepositActionCreator(fm))
            .e(R.string.wallet_deposit_tab_title.textRes)
            .a()
    }

    fun withdrawActionTab(fm: FragmentManager): g.c.c.z.e_2.a {
        return g.c.c.z.e_2.a.a()
            .d("withdraw")
            .c(2000L)
            .b(WithdrawActionCreator(fm))
            .e(R.string.wallet_withdraw_tab_title.textRes)
            .a()
    }

    fun manageActionTab(fm: FragmentManager): g.c.c.z.e_2.a {
        return g.c.c.z.e_2.a.a()
            .d("manage")
            .c(3000L)
            .b(ManageActionCreator(fm))
            .e(R.string.wallet_manage_tab_title.textRes)
            .a()
    }

    fun withdrawLockoutTab(): g.c.c.z.e_2.a {
        return g.c.c.z.e_2.a.a()
            .d("withdraw")
            .c(2002L)
            .b(WithdrawLockoutCreator)
            .e(R.string.wallet_withdraw_tab_title.textRes)
            .a()
    }

    fun depositLockoutTab(): g.c.c.z.e_2.a {
        return g.c.c.z.e_2.a.a()
            .d("deposit")
            .c(1002L)
            .b(DepositLockoutCreator)
            .e(R.string.wallet_deposit_tab_title.textRes)
            .a()
    }

    /**
     * Passes the same "deposit" name and 1002L as depositLockoutTab. Only the creator differs, so
     * these two entries differ only in the fragment they build.
     */
    fun depositAccountUpgradeTab(): g.c.c.z.e_2.a {
        return g.c.c.z.e_2.a.a()
            .d("deposit")
            .c(1002L)
            .b(AccountUpgradeCreator)
            .e(R.string.wallet_deposit_tab_title.textRes)
            .a()
    }

    fun transactionHistoryTab(): g.c.c.z.e_2.a {
        return g.c.c.z.e_2.a.a()
            .d("transaction_history")
            .c(4000L)
            .b(TransactionHistoryCreator)
            .e(R.string.wallet_transactions_tab_title.textRes)
            .a()
    }

    fun depositWebTab(): g.c.c.z.e_2.a {
        // The URL that gets loaded is the login variant (true), but the headers below are built
        // from the non-login variant (false).
        val depositWebUrl = webEndpointManager.get().buildBaseUrl(true)
        val depositWebUrlNonLogin = webEndpointManager.get().buildBaseUrl(false)
        val params = webEndpointManager.get().primaryParams
        // The positional arguments fill WebviewCreator in order: title resource 0,
        // generateHeadersIfNull false, successUrls = params, showCloseAction false, delayLoad
        // true.
        return g.c.c.z.e_2.a.a()
            .d("deposit")
            .c(1001L)
            .b(
                WebviewCreator(
                    depositWebUrl, 0, apiRequestHeaderFactory.get().buildForWebView(
                        depositWebUrlNonLogin
                    ), false, params, false, true
                )
            )
            .e(R.string.wallet_deposit_tab_title.textRes)
            .a()
    }

    fun manageWebTab(): g.c.c.z.e_2.a {
        // Uses buildSiteUrl, as withdrawWebTab does; depositWebTab uses buildBaseUrl instead.
        val manageWebUrl = webEndpointManager.get().buildSiteUrl(true)
        val manageWebUrlNonLogin = webEndpointManager.get().buildSiteUrl(false)
        val params = webEndpointManager.get().primaryParams
        return g.c.c.z.e_2.a.a()
            .d("manage")
            .c(3001L)
            .b(
                WebviewCreator(
                    manageWebUrl, 0, apiRequestHeaderFactory.get().buildForWebView(
                        manageWebUrlNonLogin
                    ), false, params, false, true
                )
            )
            .e(R.string.wallet_manage_tab_title.textRes)
            .a()
    }

    fun withdrawWebTab(): g.c.c.z.e_2.a {
        val withdrawWebUrl = webEndpointManager.get().buildSiteUrl(true)
        val withdrawWebUrlNonLogin = webEndpointManager.get().buildSiteUrl(false)
        // Unlike the deposit and manage web tabs, this passes secondaryParams as the success URLs.
        val params = webEndpointManager.get().secondaryParams
        return g.c.c.z.e_2.a.a()
            .d("withdraw")
            .c(2001L)
            .b(
                WebviewCreator(
                    withdrawWebUrl, 0, apiRequestHeaderFactory.get().buildForWebView(
                        withdrawWebUrlNonLogin
                    ), false, params, false, true
                )
            )
            .e(R.string.wallet_withdraw_tab_title.textRes)
            .a()
    }

    /**
     * Because this is a data class, two creators built from equal arguments compare equal and
     * share a hash code.
     */
    data class WebviewCreator(
        private val autoLoginUrl: String?,
        private val titleStringRes: Int,
        private val headers: androidx.collection.ArrayMap<String, String>?,
        private val generateHeadersIfNull: Boolean,
        private val successUrls: List<String>?,
        private val showCloseAction: Boolean,
        private val delayLoad: Boolean
    ) : g.c.c.z.e_2.a.b {

        /**
         * A null autoLoginUrl is passed on as an empty string; all other fields go through
         * unchanged. Each call builds a new fragment.
         */
        override fun a(): Fragment {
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
     * Keeps the FragmentManager given to depositActionTab and passes that same one to every
     * fragment it creates.
     */
    private class DepositActionCreator(private val fragmentManager: FragmentManager) : g.c.c.z.e_2.a.b {
        override fun a(): Fragment =
            WalletActionFragment.WalletActionDepositFragment.newInstance(fragmentManager)
    }

    private class WithdrawActionCreator(private val fragmentManager: FragmentManager) : g.c.c.z.e_2.a.b {
        override fun a(): Fragment =
            WalletActionFragment.WalletActionWithdrawFragment.newInstance(fragmentManager)
    }

    private class ManageActionCreator(private val fragmentManager: FragmentManager) : g.c.c.z.e_2.a.b {
        override fun a(): Fragment = ManageFundsFragment.newInstance(fragmentManager)
    }

    object TransactionHistoryCreator : g.c.c.z.e_2.a.b {
        override fun a(): Fragment = TransactionHistoryFragment.newInstance()
    }

    /**
     * Builds the same fragment as DepositLockoutCreator, but it is a separate object, so the two
     * never compare equal.
     */
    object WithdrawLockoutCreator : g.c.c.z.e_2.a.b {
        override fun a(): Fragment = LockoutFragment.newInstance()
    }

    object DepositLockoutCreator : g.c.c.z.e_2.a.b {
        override fun a(): Fragment = LockoutFragment.newInstance()
    }

    object AccountUpgradeCreator : g.c.c.z.e_2.a.b {
        override fun a(): Fragment = AccountUpgradeFragment.newInstance()
    }
}
