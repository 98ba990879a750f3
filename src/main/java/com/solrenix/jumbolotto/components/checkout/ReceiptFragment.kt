/*
 * Shows the receipt for one order and mixes in placement cards. ReceiptViewModel loads the order
 * named by the "ARG_ORDER_ID" argument, and each state it emits drives two things: the loading
 * cover with the list rendering, and the share-complete listener on SocialSharer. Every tap in the
 * list goes through one ReceiptListener, which hands it to the navigator, the placement action
 * handler or the share flow. create() must place the order id in the arguments before onCreate
 * first touches viewModel. onCreate then sets up sharing, onViewCreated builds the list and its
 * observers, and onDestroy releases the sharer.
 */
package com.solrenix.jumbolotto.components.checkout

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lottery.MessageUtils
import app.fragment.FragmentHelper
import app.recycler.decor.HorizontalMarginDecoration
import app.recycler.decor.ListEdgeDecoration
import app.recycler.decor.ViewTypeFilter
import app.core.api.Labeled
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.common.SocialSharer
import com.solrenix.jumbolotto.components.links.AppLinkHandler
import com.solrenix.jumbolotto.components.placements.PlacementViewModel
import com.solrenix.jumbolotto.components.placements.recycler.PlacementActionHandler
import com.solrenix.jumbolotto.databinding.FragmentReceiptBinding
import com.solrenix.jumbolotto.ui.SocialSharingView
import com.solrenix.jumbolotto.ui.placements.GenericPlacementView
import com.solrenix.jumbolotto.ui.placements.PlacementGhostCardView
import com.solrenix.jumbolotto.utils.requireString
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.components.PlacementTracker
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.event.FeedbackSource
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.recommend.Placement
import com.solrenix.util.async.Retryable
import com.solrenix.util.misc.ActivityResultNotifier
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.writableViewScoped
import javax.inject.Provider

/**
 * All dependencies arrive through the constructor, so instances must come from a FragmentFactory
 * that supplies them; create() goes through fm.fragmentFactory for that reason.
 */
class ReceiptFragment(
    viewModelFactory: ViewModelProvider.Factory,
    receiptViewModelFactory: ReceiptViewModel.Factory,
    private val receiptAdapterFactory: ReceiptDisplayItems.ReceiptDisplayItemsFactory,
    private val facebookHelper: SocialSharer,
    private var linkManager: Provider<AppLinkHandler>,
    private val screenLauncher: AppNavigator
) : Fragment(),
    Labeled {
    private val placementViewModel by viewModels<PlacementViewModel> { viewModelFactory }

    /**
     * Built by a custom saved-state factory so the order id can be read from the arguments at
     * creation time. The first access happens in onCreate, so the argument must already be set by
     * then.
     */
    private val viewModel by viewModels<ReceiptViewModel> {
        object : AbstractSavedStateViewModelFactory(this@ReceiptFragment, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Only the order id reaches receiptViewModelFactory; the SavedStateHandle passed
                // in here is not used.
                val orderId = requireArguments().requireString("ARG_ORDER_ID")
                @Suppress("UNCHECKED_CAST")
                return receiptViewModelFactory.create(orderId) as T
            }
        }
    }

    /**
     * Assigned in onCreateView and read through requireNotNull in onViewCreated.
     */
    private var binding: FragmentReceiptBinding? by writableViewScoped()

    /**
     * Stays null until onViewCreated, so dismiss and action taps that arrive before then are
     * ignored by the safe calls below.
     */
    private var placementAdapter: PlacementActionHandler? = null

    /**
     * Passed to the receipt adapter factory in onViewCreated, so every row callback of the list
     * ends up here.
     */
    private val listener = object : ReceiptDisplayItems.ReceiptListener {

        override fun onUpgradeClicked() {
            screenLauncher.showUpdateCheck()
        }

        override fun onFastPlayClicked(sender: PlacementGhostCardView, placement: Placement.FastPlay) {
            // The tap is tracked only when the placement carries a campaign id; navigation happens
            // either way.
            placement.campaignId?.let {
                AnalyticsUtil.trackRumblePlacementTapped(it)
            }
            screenLauncher.openFastPlay(placement, "cart_success_inline_item", ProductSource.RECEIPT_PLACEMENT_CARD.toValue())
        }

        override fun onActionClicked(sender: GenericPlacementView, placementId: String?, action: String?, source: ProductSource) {
            placementAdapter?.onActionClicked(sender, placementId, action, source)
        }

        override fun onFeedbackSourceSelected(source: FeedbackSource) {
            screenLauncher.openFeedback(source)
        }

        override fun onOrderShareClicked(ticket: BaseOrderDTO) {
            shareOrder(ticket)
        }

        override fun onClicked() {
            screenLauncher.openUpcomingTickets()
        }

        override fun onOrderClicked(order: BaseOrderDTO) {
            AnalyticsUtil.trackReviewPurchasedTicket(order.id)
            screenLauncher.openTicketDetail(order)
        }

        override fun onDismissClicked(sender: GenericPlacementView, campaignId: String) {
            placementAdapter?.onDismissClicked(sender, campaignId)
        }

        override fun onNativeDrawClicked(sender: PlacementGhostCardView, placement: Placement.NativeDraw) {
            placement.campaignId?.let {
                AnalyticsUtil.trackRumblePlacementTapped(it)
            }

            screenLauncher.openNativeDraw(placement, ProductSource.RECEIPT_PLACEMENT_CARD.toValue())
        }
    }

    /**
     * If the sharer reports it cannot share this order, a failure toast is shown and nothing else
     * happens. Otherwise an indeterminate, non-cancelable progress dialog stays up until the
     * sharer calls back. Each of the three callbacks dismisses that dialog, and the error and
     * unavailable cases also show an OK alert.
     */
    private fun shareOrder(dto: BaseOrderDTO) {
        if (!facebookHelper.canShare(dto)) {
            Toast.makeText(requireContext(), R.string.global_toast_failed, Toast.LENGTH_SHORT).show()
            return
        }

        val dialog = ProgressDialog.show(
            activity,
            "",
            getString(R.string.social_sharing_message_generating_image),
            true,
            false
        )

        facebookHelper.share(dto, SocialSharingView.SharingContext.UPCOMING, object : SocialSharer.SharingCallback {
            override fun onSuccess() {
                dialog.dismiss()
            }

            override fun onError() {
                AlertDialog.Builder(requireActivity()).apply {
                    setMessage(getString(R.string.global_general_error_page_generic_error_message))
                    setPositiveButton(R.string.dialog_button_ok) { dialog1, _ -> dialog1.dismiss() }
                }.show()
                dialog.dismiss()
            }

            override fun onShareUnavailable() {
                AlertDialog.Builder(requireActivity()).apply {
                    setMessage(R.string.social_sharing_message_facebook_not_available)
                    setPositiveButton(R.string.dialog_button_ok) { dialog, _ -> dialog.dismiss() }
                }.show()
                dialog.dismiss()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as owner, not the view, so the share listener follows the
        // data even while no view exists. Only a Loaded state installs a listener. That listener
        // captures the loaded result, so a finished share is tracked with that order's offerKey
        // and first draw number, which is null when there are no draws.
        viewModel.states.observe(this) { state ->
            when (state) {
                null, is Retryable.State.Idle, is Retryable.State.Loading -> {
                    facebookHelper.setShareListener(null)
                }
                is Retryable.State.Loaded -> {
                    val b = state.result
                    facebookHelper.setShareListener(object : SocialSharer.ShareCompleteListener {
                        override fun onShareComplete() {
                            val order = b.order

                            order?.apply {
                                AnalyticsUtil.trackSocialShareUpcoming(order.offerKey, order.draws?.getOrNull(0)?.number)
                            }
                        }
                    })
                }
                is Retryable.State.Failed -> facebookHelper.setShareListener(null)
            }.exhaustive
        }

        // Set up after the state observer is registered and paired with release() in onDestroy.
        facebookHelper.setup()

        // Forwards every activity result, whatever the request code, to the sharer for as long as
        // this fragment is registered.
        ActivityResultNotifier.getNotifier(requireActivity())
            .registerAnyRequestListener(this, object : ActivityResultNotifier.ResultListener {
                override fun onResult(result: ActivityResultNotifier.Result) {
                    facebookHelper.onActivityResult(result.requestCode, result.resultCode, result.data)
                }
            })

        // Injection only happens when a host found by FragmentHelper implements Injector;
        // otherwise the call does nothing.
        FragmentHelper.findCallback(Injector::class.java, this)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentReceiptBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroy() {
        facebookHelper.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tags the root view with the class name under R.id.espresso.
        view.setTag(R.id.espresso, javaClass.name)

        val binding = requireNotNull(this.binding)

        binding.toolbarTitle.text = getString(R.string.checkout_receipt_title)

        // A new adapter is created for each view, bound to the shared listener.
        val receiptAdapter = receiptAdapterFactory.create(listener)
        binding.recycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        binding.recycler.adapter = receiptAdapter

        // Item view types are compared with layout ids. Half-padding spacing, including the list
        // edges, applies only to ghost placement cards, generic placements and receipt promotions.
        val edgeDecoration = ListEdgeDecoration.Builder().apply {
            setSpacingResource(binding.recycler.resources, R.dimen.form_card_padding_half)
            setDoubleStart(false)
            setDoubleEnd(false)
            setIncludeEdges(true)
            setFilter(object : ViewTypeFilter() {
                override fun matches(recycler: RecyclerView, position: Int): Boolean {
                    val viewType = recycler.adapter?.getItemViewType(position)
                    return (viewType == R.layout.view_holder_placement_ghost_card) ||
                        (viewType == R.layout.view_holder_generic_placement) ||
                        viewType == R.layout.item_receipt_promotion
                }
            })
        }.build()
        binding.recycler.addItemDecoration(edgeDecoration)

        // Adds full horizontal padding to ghost placement cards and promotions, but not to generic
        // placements, so those two card kinds are inset from the screen edges.
        binding.recycler.addItemDecoration(object : HorizontalMarginDecoration(
            binding.recycler.context,
            R.dimen.form_card_padding
        ) {
            override fun shouldOffset(parent: RecyclerView, position: Int): Boolean {
                val viewType = parent.adapter?.getItemViewType(position)
                return (viewType == R.layout.view_holder_placement_ghost_card) ||
                    viewType == R.layout.item_receipt_promotion
            }
        })

        // Each non-null emission is tracked as impressions and then shown; a null emission clears
        // the placement rows.
        placementViewModel.getPlacements(PlacementViewModel.Screen.Receipt).observe(viewLifecycleOwner) { placements ->
            placements?.let {
                PlacementTracker.trackImpressions(placements, "cart_success_inline_item")
                receiptAdapter.setPlacements(placements)
            } ?: receiptAdapter.setPlacements(emptyList())
        }

        // Created here because it needs the activity, which is why the listener reaches it through
        // a nullable field.
        placementAdapter = PlacementActionHandler(activity, linkManager, placementViewModel)

        // Pull-to-refresh and the loading cover's retry both trigger the same reload.
        binding.srLayout.setOnRefreshListener { viewModel.reload() }

        binding.loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
            override fun onRetry() {
                viewModel.reload()
            }
        })

        // All setters run while the adapter is suspended and are followed by an explicit
        // rebuildItems. The order is passed only when the sharer can share it, so the share row is
        // absent otherwise.
        val render = { data: ReceiptViewModel.ReceiptState ->
            receiptAdapter.setSuspended(true)
            receiptAdapter.setAppUpdateAvailable(data.appUpdateAvailable)
            receiptAdapter.setPurchase(data.purchase)
            receiptAdapter.setMessages(data.messages)
            receiptAdapter.setOrder(if (facebookHelper.canShare(data.order)) data.order else null)
            receiptAdapter.setWalletBalance(data.walletBalance)
            receiptAdapter.setSuspended(false)
            receiptAdapter.rebuildItems()
        }

        viewModel.states.observe(viewLifecycleOwner) { state ->
            when (state) {
                null, is Retryable.State.Idle -> {
                    binding.loadingCover.showLoading(true)
                }
                is Retryable.State.Loading -> {
                    // A reload after an earlier success keeps the last result on screen. For
                    // example, a pull-to-refresh shows the previous receipt instead of the full
                    // loading cover, which is used only when nothing has loaded yet.
                    state.lastSuccess?.apply { render(this); binding.loadingCover.showContent() } ?: binding.loadingCover.showLoading(
                        true
                    )
                }
                is Retryable.State.Loaded -> {
                    // The refresh spinner stops only on Loaded or Failed, so it keeps spinning
                    // through Loading.
                    binding.srLayout.isRefreshing = false
                    render(state.result)
                    binding.loadingCover.showContent()
                }
                is Retryable.State.Failed -> {
                    binding.srLayout.isRefreshing = false
                    // The error is turned into messages for the loading cover, whose retry button
                    // calls reload.
                    val errorData = MessageUtils.extractMessages(state.error)
                    binding.loadingCover.showErrors(errorData)
                }
            }.exhaustive
        }
    }

    /**
     * Fixed label for this screen.
     */
    override fun getLabel(): String {
        return "Receipt Screen"
    }

    interface Injector {
        fun inject(fragment: ReceiptFragment)
    }

    companion object {

        /**
         * Instantiates through the manager's fragment factory so the constructor dependencies are
         * supplied, falling back to the system class loader when the class has none. If the
         * factory already set arguments, the order id is added to that bundle; otherwise a new
         * bundle holding only the id is attached.
         */
        fun create(fm: FragmentManager, orderId: String): ReceiptFragment {
            return (fm.fragmentFactory.instantiate(
                ReceiptFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                ReceiptFragment::class.java.name
            ) as ReceiptFragment).also {
                it.arguments?.apply {
                    putString("ARG_ORDER_ID", orderId)
                } ?: run {
                    it.arguments = Bundle().apply {
                        putString("ARG_ORDER_ID", orderId)
                    }
                }
            }
        }

    }

}
