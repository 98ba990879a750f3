/*
 * Builds the signed-in customer's account summary screen: a greeting, funds, a verification
 * banner, the latest drawn and next upcoming order cards, and links to other account screens.
 * State comes from AccountSummaryViewModel LiveData observed in onViewCreated. Each state first
 * switches the loading cover between loading, error and content, then bindState passes it to the
 * customer, order and capability binders, and updateHeaderVisibility runs last. Clicks go to
 * AppNavigator, while replay and logout go through the view model. Their results come back as
 * snackbars on the ancestor AccountFragment or as a call to the nearest LogoutListener ancestor.
 */
package com.solrenix.jumbolotto.components.account

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.migration.MigrationBannerView
import com.solrenix.jumbolotto.components.account.summary.VerificationBannerView
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction
import com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper
import com.solrenix.jumbolotto.databinding.FragmentAccountSummaryBinding
import com.solrenix.jumbolotto.ui.ticket.OrderCardView
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.ui.StyledSnackbar
import com.solrenix.jumbolottolibrary.ui.money.MoneyTextBinder
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.util.analytics.privacy.excludeFromRecordings
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.property.writableViewScoped
import app.lottery.MessageUtils
import app.core.api.Labeled
import app.intent.viewIntent
import app.units.DpUnits

/**
 * Dependencies arrive through the constructor rather than through fragment arguments, so whatever
 * recreates this fragment must supply all four of them.
 */
class AccountSummaryFragment(
        segmentManager: SegmentManager,
        val customerManager: CustomerDataManager,
        val screenLauncher: AppNavigator,
        val viewModelFactory: ViewModelProvider.Factory
) : Fragment(), OrderCardView.Listener, Labeled {

    /**
     * Stays false until bindState handles its first non-null state, so only later renders are
     * animated; onViewCreated resets it so a recreated view's first render is not animated either.
     */
    private var hasRendered = false

    /**
     * Null outside the view's lifetime, so onViewCreated reaches it only through binding?.let, and
     * the binders take it as a parameter instead of reading this property.
     */
    private var binding: FragmentAccountSummaryBinding? by writableViewScoped()

    /**
     * Scoped to this fragment and created by the injected factory, so it keeps its state across
     * view recreation while the fragment lives.
     */
    val viewModel: AccountSummaryViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Implemented by some ancestor fragment; findLogoutListener locates it by walking up the
     * parent chain.
     */
    interface LogoutListener {
        fun onLogout()
    }

    override fun onOrderClicked(sender: OrderCardView, order: BaseOrderDTO) {
        screenLauncher.openTicketDetail(order)
    }

    override fun onSettingsClicked(sender: OrderCardView, order: BaseOrderDTO) {
        // The settings action assumes an autoplay order: autoplayId and offerKey are asserted
        // non-null, and a missing one throws NullPointerException.
        screenLauncher.openAutoplayFor(order.autoplayId!!, order.offerKey!!)
    }

    override fun onActionClicked(sender: OrderCardView, offer: ProductOfferDTO, action: TicketCreationAction, source: ProductSource) {
        screenLauncher.openTicketCreationWithQuantity(offer, null, null, action, source.toValue())
    }

    override fun onReplayClicked(sender: OrderCardView, order: BaseOrderDTO) {
        // Only the order id goes to the view model; the outcome returns through getReplayEvent and
        // is shown as a snackbar in onViewCreated.
        viewModel.replayOrder(order.id)
    }

    private fun findHost(): AccountFragment? {
        return findHostInParents()
    }

    /**
     * Walks up parentFragment one level at a time and stops at the first AccountFragment; if the
     * root is reached, p is null and the nullable cast returns null instead of throwing.
     */
    private fun findHostInParents(): AccountFragment? {
        var p = parentFragment
        while (p != null && p !is AccountFragment) {
            p = p.parentFragment
        }
        return p as AccountFragment?
    }

    private fun findLogoutListener(): LogoutListener? {
        return findLogoutListenerInParents()
    }

    /**
     * Same walk as findHostInParents, but it stops at the first ancestor implementing
     * LogoutListener, which need not be an AccountFragment.
     */
    private fun findLogoutListenerInParents(): LogoutListener? {
        var p = parentFragment
        while (p != null && p !is LogoutListener) {
            p = p.parentFragment
        }
        return p as LogoutListener?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself; the
        // binding is stored before the root is returned so onViewCreated can use it.
        return FragmentAccountSummaryBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Tags the root under R.id.espresso with this class's simple name.
            it.root.setTag(R.id.espresso, AccountSummaryFragment::class.java.simpleName)
            // The greeting is filled with the customer's first name in bindCustomer, so it is
            // marked with excludeFromRecordings.
            it.txtLoginTitle.excludeFromRecordings()

            // Null states are ignored. A logged-out state hides the upgrade card and logout link,
            // then stops before binding. Otherwise an error shows its messages, or a loading state
            // shows the loading cover. Any state with a customer then switches to content, so an
            // error state that still carries a customer ends up showing content.
            viewModel.getViewState().observe(viewLifecycleOwner) { state ->
                if (state != null) {
                    val showUpgrade = state.showUpgrade()
                    it.upgradeCard.visibility = if (showUpgrade) View.VISIBLE else View.GONE
                    it.txtLogout.isEnabled = !state.isLoggedOut
                    it.txtLogout.visibility = if (!state.isLoggedOut) View.VISIBLE else View.GONE

                    if (state.isLoggedOut) {
                        // Returns before bindState and the swipe-refresh update, so the last bound
                        // content stays in the views and the refresh spinner keeps its previous
                        // state.
                        it.loadingCover.showLoading(false)
                        return@observe
                    }
                    if (state.error() != null) {
                        it.loadingCover.showErrors(MessageUtils.extractMessages(state.error()))
                    } else if (state.isLoading) {
                        // The flag is true only while no customer has loaded, which separates a
                        // first load from a reload over existing data.
                        it.loadingCover.showLoading(state.customer() == null)
                    }
                    if (state.customer() != null) {
                        it.loadingCover.showContent()
                    }
                    bindState(it, state)
                    // isLoggedOut is always false here because of the early return, so this
                    // reduces to isLoading.
                    it.swipeRefreshLayout.isRefreshing = !state.isLoggedOut && state.isLoading
                }
            }
            it.swipeRefreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }

            // widen the logout touch area to the full height of its row
            it.layoutLogout.post {
                // Posted so the row has been laid out and its bounds are real. The hit rect takes
                // the row's full top and bottom and grows 24 dp on each side. On a screen with 3
                // pixels per dp that is 72 px left and 72 px right.
                val hit = Rect()
                it.txtLogout.getHitRect(hit)
                val scale = DpUnits(24).toPixels(it.layoutLogout.context)
                hit.top = it.layoutLogout.top
                hit.bottom = it.layoutLogout.bottom
                hit.left = hit.left - scale
                hit.right = hit.right + scale
                val touchDelegate = TouchDelegate(hit, it.txtLogout)
                it.layoutLogout.touchDelegate = touchDelegate
            }
            it.verificationBanner.setListener(object : VerificationBannerView.OnBannerClickListener {
                override fun onClick() {
                    // The banner is only expected to be tapped while a customer id exists; without
                    // one, the tap throws NullPointerException before tracking or navigating.
                    val customerId: String = customerManager.getCustomerId() ?: throw NullPointerException()
                    AnalyticsUtil.trackVerificationTapped(customerId)
                    // Opens the same screen code as the txtLinkIdVerify link further down.
                    screenLauncher.openIdScreen(100)
                }
            })
            it.loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.refresh()
                }
            })

            // Shows loading before the first state arrives; the state observer replaces it once
            // data or an error comes in.
            it.loadingCover.showLoading(true)

            it.cardDrawnOrder.listener = this
            it.cardUpcomingOrder.listener = this

            hasRendered = false

            it.bannerNoUpcomingTickets.setOnClickListener {
                screenLauncher.openPlayTabs()
            }

            // On success, the snackbar offers a jump to the cart. On failure, it offers a retry
            // that replays the same order id from the event. The snackbar is anchored in the host
            // AccountFragment's binding, so nothing is shown if there is no such host or its
            // binding is null.
            viewModel.getReplayEvent().observe(viewLifecycleOwner) { evt ->
                if (evt != null) {
                    if (evt.error() == null) {
                        findHost()?.binding?.let {
                            StyledSnackbar.makeFromResourceStyled(it.snackbarPlacment, R.string.account_ticket_details_list_text_replay_successful, Snackbar.LENGTH_LONG)
                                    .setAction(R.string.account_ticket_details_list_button_replay_go_to_cart) {
                                        screenLauncher.openCart()
                                    }
                                    .show()
                        }
                    } else {
                        findHost()?.binding?.let {
                            StyledSnackbar.makeFromResourceStyled(it.snackbarPlacment, R.string.ticket_creation_error_error_add_item_to_cart, Snackbar.LENGTH_LONG)
                                    .setAction(R.string.retry_view_button_label) {
                                        viewModel.replayOrder(evt.orderId())
                                    }
                                    .show()
                        }
                    }
                }
            }
            // Null targets are skipped. Only OnLogout is acted on, by notifying the nearest
            // LogoutListener ancestor, and every other target is ignored here.
            viewModel.getNavigationTarget().observe(viewLifecycleOwner) { target ->
                target ?: return@observe
                when (target) {
                    AccountSummaryViewModel.NavigationTarget.OnLogout -> {
                        findLogoutListener()?.onLogout()
                    }
                    else -> {
                    }
                }
            }
            it.accountMigrationBannerView.listener = object : MigrationBannerView.MigrationBannerListener {
                override fun onTransferClicked() {
                    screenLauncher.openQueue(ImmutableList.singleton(QueueFragment.Action.AccountMigration), QueueFragment.QueueTag.AccountChanges)
                }

                override fun onDownloadClicked(address: String) {
                    // Both a malformed address and a failed activity launch, such as no app
                    // handling the intent, end in the generic failure toast instead of a crash.
                    try {
                        val uri = Uri.parse(address)
                        startActivity(viewIntent(uri))
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), R.string.global_toast_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            viewModel.migrationStatusBanner.observe(viewLifecycleOwner) { data ->
                TransitionManager.endTransitions(it.loadingCover)
                TransitionManager.beginDelayedTransition(it.loadingCover)
                it.accountMigrationBannerView.data = data
            }
            it.upgradeCard.setOnClickListener {
                screenLauncher.showUpdateCheck()
            }
            it.txtUnreadMessages.setOnClickListener {
                screenLauncher.openContentCards()
            }
            it.txtLogout.setOnClickListener {
                viewModel.logout()
            }

            it.txtLinkDrawnTickets.setOnClickListener { screenLauncher.openDrawnTickets() }
            it.txtLinkUpcomingTickets.setOnClickListener { screenLauncher.openUpcomingTickets() }
            it.txtLinkAutoplay.setOnClickListener { screenLauncher.openOrdersHub() }
            it.txtLinkFavourites.setOnClickListener { screenLauncher.openOrdersScreen() }
            it.txtLinkDepositFunds.setOnClickListener { screenLauncher.openWallet(WalletFragmentHelper.Views.DEPOSIT) }
            it.txtLinkWithdrawFunds.setOnClickListener { screenLauncher.openWallet(WalletFragmentHelper.Views.WITHDRAW) }
            it.txtLinkManageCards.setOnClickListener { screenLauncher.openWallet(WalletFragmentHelper.Views.MANAGE) }
            it.txtLinkAccountHistory.setOnClickListener { screenLauncher.openWallet(WalletFragmentHelper.Views.TRANSACTION_HISTORY) }
            // Each identity link passes a different screen code to openIdScreen, and
            // txtLinkIdVerify shares its code with the verification banner.
            it.txtLinkMyInfo.setOnClickListener { screenLauncher.openIdScreen(101) }
            it.txtLinkCommunicationPreferences.setOnClickListener { screenLauncher.openIdScreen(103) }
            it.txtLinkChangePassword.setOnClickListener { screenLauncher.openIdScreen(102) }
            it.txtLinkIdVerify.setOnClickListener { screenLauncher.openIdScreen(100) }

            it.txtLinkSocialSyndicates.setOnClickListener { screenLauncher.openSocialSyndicates() }
            it.txtLinkSpendLimits.setOnClickListener { screenLauncher.openSpendLimits() }
            it.txtLinkDepositLimits.setOnClickListener { screenLauncher.showDepositLimit() }
        }
    }

    private fun updateHeaderVisibility(binding: FragmentAccountSummaryBinding) {
        // The header stays visible while any of these four children is VISIBLE or INVISIBLE; only
        // when all four are GONE does it collapse.
        if(
                binding.txtAvailableFunds.visibility != View.GONE
                || binding.bannerNoUpcomingTickets.visibility != View.GONE
                || binding.verificationBanner.visibility != View.GONE
                || binding.txtUnreadMessages.visibility != View.GONE
        ) {
            binding.layoutHeader.visibility = View.VISIBLE
        } else {
            binding.layoutHeader.visibility = View.GONE
        }
    }

    /**
     * A null state hides every optional part and resets the banner to NA; the observer in
     * onViewCreated only ever passes non-null states.
     */
    fun bindState(binding: FragmentAccountSummaryBinding, state: AccountSummaryViewModel.ViewState?) {
        if (state != null) {
            if (hasRendered) {
                // animate changes after the first render
                TransitionManager.endTransitions(binding.loadingCover)
                TransitionManager.beginDelayedTransition(binding.loadingCover)
            } else {
                hasRendered = true
            }

            // Order matters: bindCapabilities runs after bindCustomer and bindUnreadMessageCount.
            // Its showSpendLimits value therefore overrides the hasPreCommitment visibility that
            // bindCustomer sets on txtLinkDepositLimits. Its showUnreadMessages value likewise
            // decides the final visibility of txtUnreadMessages.
            bindUnreadMessageCount(binding.txtUnreadMessages, state.unreadCount())
            bindCustomer(binding, state.customer(), state.showFunds(), state.showVerification())
            bindOrders(binding, state.drawnOffer(), state.upcomingOffer(), state.isOrdersBusy,
                    state.showTickets(), state.hasNoTickets())
            // showFunds is passed as the account history flag, so the history link follows the
            // same flag as the funds text.
            bindCapabilities(binding,
                    state.showSocialSyndicates(),
                    state.showDeposit(),
                    state.showWithdraw(),
                    state.showManageCards(),
                    state.showFunds(),
                    state.showSpendLimits(),
                    state.showCommPrefs(),
                    state.showFavourites(),
                    state.showAutoplay(),
                    state.showTickets(),
                    state.showUnreadMessages())
        } else {
            bindUnreadMessageCount(binding.txtUnreadMessages, null)
            bindCustomer(binding, null, false, false)
            bindOrders(binding, null, null, false, false, false)
            bindCapabilities(binding,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false)
        }
        // Runs after all binders so it sees the final visibility of the header's children.
        updateHeaderVisibility(binding)
    }

    fun bindCapabilities(binding: FragmentAccountSummaryBinding, showSocialSyndicates: Boolean, showDeposit: Boolean, showWithdraw: Boolean,
                         showManageCards: Boolean, showAccountHistory: Boolean, showSpendLimits: Boolean, showCommPrefs: Boolean,
                         showFavourites: Boolean, showAutoplay: Boolean, showTickets: Boolean, showUnreadMessages: Boolean) {
        binding.txtLinkSocialSyndicates.visibility = if (showSocialSyndicates) View.VISIBLE else View.GONE

        binding.txtLinkDepositFunds.visibility = if (showDeposit) View.VISIBLE else View.GONE
        binding.txtLinkWithdrawFunds.visibility = if (showWithdraw) View.VISIBLE else View.GONE
        binding.txtLinkManageCards.visibility = if (showManageCards) View.VISIBLE else View.GONE
        binding.txtLinkAccountHistory.visibility = if (showAccountHistory) View.VISIBLE else View.GONE
        // The funds heading hides only when all four funds links are hidden; one visible link is
        // enough to keep it.
        binding.txtFundsTitle.visibility = if (!showDeposit && !showWithdraw && !showManageCards && !showAccountHistory) View.GONE else View.VISIBLE

        binding.txtLinkSpendLimits.visibility = if (showSpendLimits) View.VISIBLE else View.GONE
        // Deposit limits shares the spend limits flag, so both limit links and their title show or
        // hide together.
        binding.txtLinkDepositLimits.visibility = if (showSpendLimits) View.VISIBLE else View.GONE
        binding.txtLimitsTitle.visibility = if (showSpendLimits) View.VISIBLE else View.GONE

        binding.txtLinkCommunicationPreferences.visibility = if (showCommPrefs) View.VISIBLE else View.GONE
        binding.txtLinkFavourites.visibility = if (showFavourites) View.VISIBLE else View.GONE
        // Autoplay needs both flags; with showTickets false it hides even when showAutoplay is
        // true.
        binding.txtLinkAutoplay.visibility = if (!showTickets || !showAutoplay) View.GONE else View.VISIBLE
        binding.txtLinkDrawnTickets.visibility = if (showTickets) View.VISIBLE else View.GONE
        binding.txtLinkUpcomingTickets.visibility = if (showTickets) View.VISIBLE else View.GONE

        binding.txtMyTicketsHeading.visibility = if (showTickets) View.VISIBLE else View.GONE

        binding.txtUnreadMessages.visibility = if(showUnreadMessages) View.VISIBLE else View.GONE
    }

    fun bindCustomer(binding: FragmentAccountSummaryBinding, customer: CustomerDTO?, showFunds: Boolean, showVerification: Boolean) {
        if (customer != null) {

            binding.loadingCover.showContent()

            // Funds text appears only when funds are allowed and both balance and availableFunds
            // are present; if either is null, it hides instead of showing a partial range.
            if (showFunds) {
                val balance = customer.balance
                val availableFunds = customer.availableFunds
                if (balance != null && availableFunds != null) {
                    binding.txtAvailableFunds.visibility = View.VISIBLE
                    MoneyTextBinder.setMonetaryRangeText(binding.txtAvailableFunds,
                            availableFunds, balance)
                } else {
                    binding.txtAvailableFunds.visibility = View.GONE
                }
            } else {
                binding.txtAvailableFunds.visibility = View.GONE
            }

            binding.txtLoginTitle.text = getString(R.string.account_summary_text_hi, customer.firstName)

            // Status update banner
            if (showVerification) {
                binding.txtLinkIdVerify.visibility = View.VISIBLE

                // No rules, pending or verified all avoid the Required mode: pending gives
                // Pending, and the other two give NA. For example, with rules present and
                // isVerificationPending false and isVerified false, the else branch sets Required.
                if (customer.verificationRules == null || customer.isVerificationPending || customer.isVerified) {
                    if (customer.isVerificationPending) {
                        binding.verificationBanner.setMode(VerificationBannerView.Mode.Pending)
                    } else {
                        binding.verificationBanner.setMode(VerificationBannerView.Mode.NA)
                    }
                } else {
                    // In this branch verificationRules is non-null, so canCancel is true and
                    // lockDelta is read from the rules; the 0L fallback is not reached here.
                    val canCancel = customer.verificationRules != null
                    val lockDelta = if(customer.verificationRules != null) customer.verificationRules!!.lockDelta else 0L
                    binding.verificationBanner.setState(VerificationBannerView.Mode.Required, canCancel, lockDelta)
                }
            } else {
                binding.verificationBanner.setMode(VerificationBannerView.Mode.NA)
                binding.txtLinkIdVerify.visibility = View.GONE
            }

            // When called through bindState, this is overwritten by bindCapabilities using
            // showSpendLimits.
            binding.txtLinkDepositLimits.visibility = if (customer.hasPreCommitment) View.VISIBLE else View.GONE

            // Repeats the earlier funds condition, so the result matches the branch above.
            binding.txtAvailableFunds.visibility = if (showFunds && customer.balance != null && customer.availableFunds != null) View.VISIBLE else View.GONE

            // Called here as well as at the end of bindState, so a direct call to bindCustomer
            // also leaves the header consistent.
            updateHeaderVisibility(binding)
        } else {
            // Without a customer, the funds text, verification links and deposit limits are
            // hidden; the greeting keeps whatever text it last had.
            binding.txtAvailableFunds.visibility = View.GONE
            binding.verificationBanner.setMode(VerificationBannerView.Mode.NA)
            binding.txtLinkDepositLimits.visibility = View.GONE
            binding.txtLinkIdVerify.visibility = View.GONE
        }
    }

    fun bindOrders(binding: FragmentAccountSummaryBinding, drawn: AccountSummaryViewModel.ViewState.OrderOffer?,
                   upcoming: AccountSummaryViewModel.ViewState.OrderOffer?, ordersBusy: Boolean, showTickets: Boolean,
                   hasNoHistoricTickets: Boolean) {
        // most recently drawn order
        if (drawn?.order() == null) {
            binding.run {
                txtLatestDrawnTitle.visibility = View.GONE
                cardDrawnOrder.visibility = View.GONE
            }
        } else {
            binding.run {
                txtLatestDrawnTitle.visibility = View.VISIBLE
                cardDrawnOrder.visibility = View.VISIBLE
            }
            // The drawn card receives true for the flag, while the upcoming card receives false.
            // Only the drawn card receives setBusy, so ordersBusy affects just the drawn card.
            binding.cardDrawnOrder.bindOrder(drawn.order()!!, drawn.offer(), OrderCardView.DisplayContext.Default, true,
                    ProductSource.ACCOUNT_ORDER)
            binding.cardDrawnOrder.setBusy(ordersBusy)
        }

        // next upcoming order
        if (upcoming?.order() == null) {
            binding.run {
                txtLatestUpcomingTitle.visibility = View.GONE
                cardUpcomingOrder.visibility = View.GONE
            }
        } else {
            binding.run {
                txtLatestUpcomingTitle.visibility = View.VISIBLE
                cardUpcomingOrder.visibility = View.VISIBLE
            }
            binding.cardUpcomingOrder.bindOrder(upcoming.order()!!, upcoming.offer(),
                    OrderCardView.DisplayContext.Default, false, ProductSource.ACCOUNT_ORDER)
        }

        // "you have no tickets" banner
        binding.bannerNoUpcomingTickets.visibility = View.GONE
        // The banner needs both offers present but empty, and a null offer keeps it hidden. For
        // example, if drawn is null, the banner stays GONE even when showTickets and
        // hasNoHistoricTickets are true and upcoming holds no order.
        if (showTickets && upcoming != null && upcoming.order() == null && drawn != null && drawn.order() == null && hasNoHistoricTickets) {
            binding.bannerNoUpcomingTickets.visibility = View.VISIBLE
        }
    }

    override fun getLabel(): String {
        // A fixed label that does not depend on state.
        return "Account Screen"
    }
}
