/*
 * Keeps the latest cart from the cart manager's flow and the latest customer from the view model's
 * state in fields, and redraws through render(), which does nothing until the view, cart and
 * customer are all present. Each render recalculates the summary with the chosen extra deposit and
 * keeps it, so the action button acts on exactly what is shown. reload() runs on every start and
 * from the loading cover's listener, and asks for both the customer and the cart again. A purchase
 * runs on the view's lifecycle scope, and the purchasing flag blocks repeat taps and puts the
 * button in its loading state.
 */
package com.solrenix.jumbolotto.components.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.api.Labeled
import app.fragment.FragmentHelper
import app.lottery.MessageUtils
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper
import com.solrenix.jumbolotto.databinding.CheckoutSummaryBinding
import com.solrenix.jumbolotto.ui.checkout.CheckoutRequiredFundsView
import com.solrenix.jumbolottolibrary.components.CartManager
import com.solrenix.jumbolottolibrary.components.ProductOffersManager
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel
import com.solrenix.jumbolottolibrary.utils.format
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.cart.CartDTO
import com.solrenix.services.result.CartResult
import com.solrenix.services.result.PurchaseResult
import com.solrenix.util.bolts.await
import com.solrenix.util.lifecycle.livedata.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import javax.inject.Provider

/**
 * The first checkout step: the cart's items, its total against the customer's available funds and
 * the purchase button. A cart the funds don't cover sends the customer to the wallet's deposit
 * tab; an extra deposit amount can be chosen beside it. A finished purchase goes to the parent's
 * [ResultListener].
 */
class CheckoutSummaryFragment(
    private val app: dagger.Lazy<AppNavigator>,
    private val viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>,
    private val cartManager: CartManager,
    private val productOffersManager: ProductOffersManager,
    private val checkoutSource: SummaryCalculator,
    private val support: Provider<CheckoutItemsDisplayItem>,
    private val depositProcessor: DepositProcessor
) : Fragment(), DepositExtraFundsDialogFragment.DepositAmountListener, Labeled {

    interface ResultListener {
        fun onPurchaseSuccess(purchaseResult: PurchaseResult)
    }

    /** Instantiates through the manager's fragment factory, which supplies the constructor. */
    class Factory {
        /**
         * getClassLoader can return null for a class on the boot class path, so the system class
         * loader is used in that case.
         */
        fun create(fm: FragmentManager): CheckoutSummaryFragment =
            fm.fragmentFactory.instantiate(
                CheckoutSummaryFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                CheckoutSummaryFragment::class.java.name
            ) as CheckoutSummaryFragment
    }

    /**
     * Both are set only between onViewCreated and onDestroyView; code that may run later reads
     * them through null checks.
     */
    private var binding: CheckoutSummaryBinding? = null
    private var items: CheckoutItemsDisplayItem? = null
    private lateinit var viewModel: CheckoutSummaryViewModel

    /**
     * The latest values from the cart flow and the view model; render() needs both to be non-null.
     */
    private var cart: CartDTO? = null
    private var customer: CustomerDTO? = null
    /**
     * The amount picked in the extra funds dialog; null means none is chosen.
     */
    private var extraDeposit: MonetaryAmountDTO? = null
    /**
     * The summary from the last render; onActionClicked reads it, so a tap before the first render
     * does nothing.
     */
    private var summary: SummaryCalculator.SummaryViewData? = null
    /**
     * True from the moment the purchase starts until its coroutine finishes, whether it succeeds
     * or fails.
     */
    private var purchasing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model comes back after the
        // view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CheckoutSummaryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CheckoutSummaryBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        // Each view gets a fresh adapter from the provider; it is kept in items so onDestroyView
        // can drop it.
        val adapter = support.get().also { items = it }
        binding.recycler.layoutManager = LinearLayoutManager(view.context)
        binding.recycler.adapter = adapter
        // The cover stays in its loading state until render() reaches showContent.
        binding.loadingCover.showLoading(true)
        binding.loadingCover.setListener { reload() }
        binding.extraDeposit.setOnClickListener { DepositExtraFundsDialogFragment.show(childFragmentManager) }
        binding.checkoutAction.setOnClickListener { onActionClicked() }

        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed; a
        // null cart clears the rows, and render then returns early.
        cartManager.cartFlow.asLiveData(viewLifecycleOwner).observe(viewLifecycleOwner) {
            cart = it
            adapter.setCartItems(it?.productItems)
            render()
        }
        // A state with a customer wins over one with an error; a state with neither leaves the
        // screen as it is.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.customer != null) {
                customer = state.customer
                render()
            } else if (state.error != null) {
                binding.loadingCover.showErrors(MessageUtils.extractMessages(state.error))
            }
        }
        // If the offers fail to load, an empty list is set so the adapter does not wait for them.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                adapter.setOffers(productOffersManager.getProductOffers().await().getValue().offers)
            } catch (e: Exception) {
                adapter.setOffers(emptyList())
            }
        }
    }

    /** Loads each time the screen shows, so funds deposited in the wallet meanwhile count on return. */
    override fun onStart() {
        super.onStart()
        reload()
    }

    override fun onDestroyView() {
        // Cleared so the destroyed views are released; the purchase coroutine and reload reach the
        // binding only through null checks.
        binding = null
        items = null
        super.onDestroyView()
    }

    private fun reload() {
        binding?.loadingCover?.showLoading(true)
        // Both requests go out together; render() draws only once both the customer and the cart
        // have arrived.
        viewModel.loadCustomer()
        cartManager.refreshCart()
    }

    /**
     * Called by the extra funds dialog; a null amount removes the extra deposit, and the summary
     * is recalculated at once.
     */
    override fun onAmountSelected(amountDTO: MonetaryAmountDTO?) {
        extraDeposit = amountDTO
        render()
    }

    private fun render() {
        val binding = binding ?: return
        val cart = cart ?: return
        val customer = customer ?: return
        val data = checkoutSource.calculate(cart, customer, extraDeposit).also { summary = it }
        binding.labelCartTotal.setValueText(data.cartTotal()?.format() ?: "")
        binding.labelAvailableFunds.visibility = if (data.walletBalanceDisplayed()) View.VISIBLE else View.GONE
        binding.labelAvailableFunds.setValueText(data.availableFunds()?.format() ?: "")
        binding.extraDeposit.visibility = if (data.depositTopUpAvailable()) View.VISIBLE else View.GONE
        binding.extraDeposit.setDepositAmount(extraDeposit)
        binding.requiredFundsView.setState(
            if (data.requiresAdditionalFunds()) CheckoutRequiredFundsView.State.FUNDS_REQUIRED
            else CheckoutRequiredFundsView.State.NO_FUNDS_REQUIRED
        )
        // Only a non-null deposit amount is passed on to the required funds view.
        data.depositAmount()?.let { binding.requiredFundsView.setFundsRequiredAmount(it.amount) }
        binding.checkoutAction.setText(
            if (data.requiresAdditionalFunds()) R.string.checkout_summary_button_deposit_funds
            else R.string.checkout_summary_button_purchase
        )
        // Loading wins over everything else; otherwise a cart with zero product items disables the
        // button.
        binding.checkoutAction.state =
            if (purchasing) CallToActionPanel.State.Loading
            else if (cart.productItems.isEmpty()) CallToActionPanel.State.ActionDisabled
            else CallToActionPanel.State.ActionEnabled
        binding.loadingCover.showContent()
    }

    private fun onActionClicked() {
        val data = summary ?: return
        if (purchasing) return
        // When the funds are short, a tap opens the wallet's deposit view and no purchase starts.
        if (data.requiresAdditionalFunds()) {
            app.get().openWallet(WalletFragmentHelper.Views.DEPOSIT)
            return
        }
        // Set and rendered before launching, so the button shows loading at once and a second tap
        // stops at the purchasing check.
        purchasing = true
        render()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val result = cartManager.purchaseCart().await()
                // The result goes to the ResultListener that FragmentHelper finds for this
                // fragment; if it finds none, nothing receives the result.
                FragmentHelper.findCallback(ResultListener::class.java, this@CheckoutSummaryFragment)
                    ?.onPurchaseSuccess(result)
            } catch (e: Exception) {
                // The view may be gone by now, so the errors are shown only if the binding still
                // exists.
                binding?.loadingCover?.showErrors(MessageUtils.extractMessages(e))
            } finally {
                // Runs after both success and failure; if the view is gone, render() returns
                // without drawing.
                purchasing = false
                render()
            }
        }
    }

    override fun getLabel(): String = "Checkout Summary Screen"

    companion object {
        /**
         * Exposed as a static field, so Java code can reach the factory.
         */
        @JvmField
        val factory = Factory()
    }
}
