/*
 * Produces the ordered list of wallet pager tabs as LiveData and recomputes it whenever the
 * feature flags or the customer change. buildWalletTabsLive combines the capability flow from
 * SegmentManager with the customer flow and passes both to buildTabs, treating a missing
 * capability as false. buildTabs chooses between upgrade, lockout, native and web variants of the
 * deposit, withdraw and manage tabs, and appends history last. The lockout and verification checks
 * read the customer held by CustomerDataManager rather than the DTO handed to buildTabs.
 */
package com.solrenix.jumbolotto.components.wallet

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.util.lifecycle.livedata.asLiveData
import app.core.ui.pager.PagerAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.combine

/**
 * Builds the right set of wallet tabs based on the enabled app features and the customer's verification status
 */
class WalletFragmentHelper(
    private val segmentManager: SegmentManager,
    private val tabCreator: WalletPagerFactory,
    private val customerManager: CustomerDataManager
) {
    /**
     * Represents the view types that can be shown in the pager
     *
     * @param tag the view's tag
     */
    enum class Views(val tag: String) {
        TRANSACTION_HISTORY("transaction_history"),
        DEPOSIT("deposit"),
        MANAGE("manage"),
        WITHDRAW("withdraw")
    }

    /**
     * combine emits nothing until both the capability flow and the customer flow have emitted at
     * least once. After that, a change in either one rebuilds the whole list.
     */
    fun buildWalletTabsLive(
        fm: FragmentManager,
        coroutineContext: CoroutineContext
    ): LiveData<List<PagerAdapter.PagerItem>> {
        return segmentManager.combinedCanFlow(
            AppFeature.NATIVE_CHECKOUT,
            AppFeature.NATIVE_WITHDRAW,
            AppFeature.WALLET_DEPOSIT,
            AppFeature.WALLET_WITHDRAWAL,
            AppFeature.WALLET_MANAGE,
            AppFeature.WALLET_BALANCE
        )
            .combine(customerManager.customerFlow) { caps, customerDto ->
                buildTabs(
                    fm,
                    caps[AppFeature.NATIVE_CHECKOUT] ?: false,
                    caps[AppFeature.NATIVE_WITHDRAW] ?: false,
                    caps[AppFeature.WALLET_DEPOSIT] ?: false,
                    caps[AppFeature.WALLET_WITHDRAWAL] ?: false,
                    caps[AppFeature.WALLET_MANAGE] ?: false,
                    caps[AppFeature.WALLET_BALANCE] ?: false,
                    customerDto
                )
            }
            .asLiveData(coroutineContext)
    }

    private fun buildTabs(
        fm: FragmentManager,
        nativeCheckout: Boolean,
        nativeWithdraw: Boolean,
        walletDeposit: Boolean,
        walletWithdrawal: Boolean,
        walletManage: Boolean,
        walletBalance: Boolean,
        customerDto: CustomerDTO?
    ): List<PagerAdapter.PagerItem> {
        return mutableListOf<PagerAdapter.PagerItem>().apply {
            // A null customer gives an empty tab list.
            if (customerDto != null) {
                var badDeposits = false

                // An account-upgrade customer gets only the upgrade deposit tab. badDeposits then
                // suppresses every other deposit tab below, even when walletDeposit is false and
                // no upgrade tab was added.
                if (customerDto.isAccountUpgrade) {
                    // Add deposit screen for account upgrades
                    if (walletDeposit) {
                        this += tabCreator.depositAccountUpgradeTab()
                    }
                    badDeposits = true
                }

                // A locked-out customer gets only lockout deposit and withdraw tabs, and no manage
                // tab whatever the other flags say.
                if (hasNoAvailableFunds()) {
                    // Customer is locked out, so show the lockout deposit and withdrawal tabs
                    if (!badDeposits && walletDeposit) {
                        this += tabCreator.depositLockoutTab()
                    }
                    if (walletWithdrawal) {
                        this += tabCreator.withdrawLockoutTab()
                    }
                } else {
                    // Native payment screens
                    if (nativeCheckout) {
                        // Native deposit screen, if applicable
                        if (!badDeposits && walletDeposit) {
                            this += tabCreator.depositActionTab(fm)
                        }

                        // Show the withdrawal lockout tab if not verified
                        if (isVerifiedCustomer()) {
                            // Native withdrawal screen if applicable
                            if (nativeWithdraw) {
                                if (walletWithdrawal) {
                                    this += tabCreator.withdrawActionTab(fm)
                                }
                            } else {
                                // Native checkout without native withdraw falls back to the web
                                // withdraw tab. For example, a verified, non-upgrade customer with
                                // lockDelta 5 and every other flag true gets deposit action, web
                                // withdraw, manage action and history.
                                if (walletWithdrawal) {
                                    this += tabCreator.withdrawWebTab()
                                }
                            }
                        } else {
                            if (walletWithdrawal) {
                                this += tabCreator.withdrawLockoutTab()
                            }
                        }

                        // Native manage tab, if applicable
                        if (walletManage) {
                            this += tabCreator.manageActionTab(fm)
                        }
                    } else { // Web payment screens
                        if (!badDeposits && walletDeposit) {
                            this += tabCreator.depositWebTab()
                        }
                        if (walletWithdrawal) {
                            this += tabCreator.withdrawWebTab()
                        }
                        if (walletManage) {
                            this += tabCreator.manageWebTab()
                        }
                    }
                }

                // History is appended last whenever walletBalance is on, including for locked-out
                // and upgrade customers.
                if (walletBalance) {
                    this += tabCreator.transactionHistoryTab()
                }
            }
        }
    }

    private fun hasNoAvailableFunds(): Boolean {
        // A missing customer, rules or lockDelta defaults to 1, which counts as not locked. Only a
        // lockDelta of 0 or below, such as 0 or -5, counts as locked.
        return (customerManager.getCustomer()?.verificationRules?.lockDelta ?: 1L) <= 0L
    }

    private fun isVerifiedCustomer(): Boolean {
        // A missing customer counts as unverified.
        return customerManager.getCustomer()?.isVerified ?: false
    }
}
