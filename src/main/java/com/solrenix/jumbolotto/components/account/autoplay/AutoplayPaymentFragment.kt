/*
 * Shows recurring purchase methods, with the selected one marked, and the default deposit payment
 * method in one RecyclerView. Three view-model streams drive it: deposit state, recurring state
 * and update result. Each feeds an inner adapter that rebuilds its whole item list whenever its
 * method list, selected key, updating key or default method changes. Tapping a method sends an
 * UpdateRecurringSelectionData to the view model, and further taps are ignored until an update
 * result ends the attempt. Requests to change the default payment method go to a
 * PaymentSettingsListener found through FragmentHelper.
 */
package com.solrenix.jumbolotto.components.account.autoplay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.JumboApi
import app.lottery.MessageUtils
import app.core.api.Labeled
import app.fragment.FragmentHelper
import app.function.ValueConsumer
import app.recycler.decor.DividerDecoration
import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.autoplay.recycler.RecurringPurchaseMethodItem
import com.solrenix.jumbolotto.components.account.autoplay.recycler.RecurringPurchaseMethodViewHolder
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolottolibrary.ui.common.BaseDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.ButtonViewHolder
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.common.LayoutDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.LayoutViewHolder
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodSelectionListener
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode.FundDisplayItem
import com.solrenix.jumbolottolibrary.ui.wallet.payment.registerPaymentMethodViewHolders
import com.solrenix.services.dto.CustomerRecurringPurchaseMethodDTO
import com.solrenix.services.dto.RecurringPurchaseMethodDTO
import com.solrenix.util.async.Retryable.State
import com.solrenix.util.extension.observeForView
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.misc.textRes
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter
import com.solrenix.util.recyclerview.displayitem.DisplayItem
import javax.inject.Inject

class AutoplayPaymentFragment : JumboBaseRefreshableContentFragment(), Labeled, ViewModelHost {

    companion object {
        @JvmField
        val fragmentTag: String = AutoplayPaymentFragment::class.java.name

        fun createInstance() = AutoplayPaymentFragment()
    }

    /**
     * Looked up through FragmentHelper.findCallback on each request; if no callback is found, the
     * safe call does nothing.
     */
    interface PaymentSettingsListener {
        fun onChangePaymentRequested()
    }

    @Inject
    lateinit var api: JumboApi

    @Inject
    lateinit var lazyViewModelProviderFactory: dagger.Lazy<ViewModelProvider.Factory>

    /**
     * Created in onCreate, so it outlives each view; a recreated view reattaches this same
     * instance in setupRecyclerView.
     */
    private var adapter: AutoplayPaymentAdapter? = null

    private val viewModel: AutoplayPaymentViewModel by SharedViewModelProperty(
        AutoplayPaymentViewModel::class.java, null)

    lateinit var recyclerView: RecyclerView

    /**
     * Set true on the first delivery of recurring methods and never reset, so hasContent stays
     * true across later refreshes and errors.
     */
    private var dataLoaded = false

    /**
     * True from the moment a selection is sent until onUpdateFinished runs; while set, every new
     * tap is dropped.
     */
    private var selectionPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = AutoplayPaymentAdapter()
    }

    /**
     * The adapter lives as long as the fragment, so the outgoing RecyclerView is unhooked from it
     * before the view goes away.
     */
    override fun onDestroyView() {
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectAutoplayEntry(this)
    }

    /**
     * Only AutoplayPaymentViewModel is hosted; the key is not checked.
     */
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean {
        return requiredType == AutoplayPaymentViewModel::class.java
    }

    override fun getViewModelFactory() = lazyViewModelProviderFactory.get()

    override fun hasContent() = dataLoaded

    /**
     * Only a manual refresh passes true to refreshDeposit, while recurring methods are refreshed
     * on every call.
     */
    override fun loadContent(loadDataSource: LoadDataSource) {
        viewModel.refreshDeposit(loadDataSource == LoadDataSource.MANUAL_REFRESH)
        viewModel.refreshRecurring()
    }

    override fun createContentView(parent: SwipeRefreshLayout, inflater: LayoutInflater): View {
        parent.setTag(R.id.espresso, fragmentTag)
        recyclerView = inflater.inflate(R.layout.fragment_autoplay_payment_mgmt, parent,
            false) as RecyclerView
        setupRecyclerView()
        return recyclerView
    }

    override fun getToolbarTitle(): String? = null

    override fun getLabel() = "AutoPlay Payment Settings Screen"

    /**
     * Drops the tap if an update is in flight or the tapped key is already selected. Example:
     * selected "A", tap "B" sets the pending flag and sends ("A", "B").
     */
    fun onRecurringMethodSelected(dto: RecurringPurchaseMethodDTO) {
        if (selectionPending) {
            return
        }

        val currentKey = adapter?.getSelectedKey()
        if (dto.key == currentKey) {
            return
        }

        selectionPending = true
        viewModel.updateSelection(UpdateRecurringSelectionData(currentKey, dto.key))
    }

    /**
     * key is where the selection should settle. Both adapter setters rebuild only when their value
     * actually changes, and the toast appears only on failure.
     */
    private fun onUpdateFinished(key: String?, succeeded: Boolean) {
        adapter?.also {
            it.setSelectedKey(key)
            it.updatingKey = null
        }

        selectionPending = false
        if (!succeeded) {
            Toast.makeText(requireContext(), R.string.global_general_error_page_generic_error_message,
                Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each delivery, including a stale one shown during a reload, replaces the adapter's methods
     * and the selection taken from them.
     */
    private fun onMethodsReceived(methods: CustomerRecurringPurchaseMethodDTO) {
        dataLoaded = true
        adapter?.setPurchaseMethods(methods)
        onLoadComplete()
    }

    private fun setupRecyclerView() {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(this@AutoplayPaymentFragment.context, R.drawable.gray_divider_vertical))
            adapter = this@AutoplayPaymentFragment.adapter
        }

        // The observers are registered here rather than in onCreate, so they are tied to the view
        // just created.
        observeForView(viewModel.depositState) {
            when (it) {
                // No request yet, so a load is started. loadContent refreshes both the deposit and
                // the recurring streams.
                null, is State.Idle -> loadContent(LoadDataSource.AUTOMATIC)
                is State.Loaded -> {
                    onLoadComplete()
                    adapter?.defaultPaymentMethod = it.result.defaultDepositMethod()
                }
                is State.Loading -> {
                    // With no earlier result, content is requested again. Otherwise the last
                    // result stays on screen while the refresh runs.
                    if (it.lastSuccess == null) {
                        loadContent(LoadDataSource.AUTOMATIC)
                    } else {
                        onLoadComplete()
                        adapter?.defaultPaymentMethod = it.lastSuccess?.defaultDepositMethod()
                    }
                }
                is State.Failed ->
                    showError(MessageUtils.extractMessages(it.error).toString())
            }.exhaustive
        }

        // Follows the same state handling as depositState, but passes method lists to
        // onMethodsReceived.
        observeForView(viewModel.recurringState) {
            when (it) {
                null, is State.Idle -> loadContent(LoadDataSource.AUTOMATIC)
                is State.Loaded -> onMethodsReceived(it.result)
                is State.Loading -> {
                    if (it.lastSuccess == null) {
                        loadContent(LoadDataSource.AUTOMATIC)
                    } else {
                        // lastSuccess was checked non-null just above; the !! re-reads it.
                        onMethodsReceived(it.lastSuccess!!)
                    }
                }
                is State.Failed -> {
                    it.error
                    showError(getString(R.string.global_general_error_page_generic_error_message))
                }
            }.exhaustive
        }

        // UPDATING only marks the row as busy. SUCCEEDED and FAILED finish the attempt, and any
        // other state is ignored.
        observeForView(viewModel.updateResult) {
            it?.let { (state, key) ->
                when (state) {
                    AutoplayPaymentViewModel.State.UPDATING -> adapter?.updatingKey = key
                    AutoplayPaymentViewModel.State.SUCCEEDED -> onUpdateFinished(key, true)
                    AutoplayPaymentViewModel.State.FAILED -> onUpdateFinished(key, false)
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * Holds the screen's display state and turns it into a flat item list handed to updateItems.
     */
    internal inner class AutoplayPaymentAdapter : DiffDisplayItemAdapter() {

        private val headerItem: DisplayItem<*> = LayoutDisplayItem("header",
            R.layout.item_autoplay_payment_header)

        private var customerPurchaseMethods: CustomerRecurringPurchaseMethodDTO? = null

        private var selectedMethodKey: String? = null

        /**
         * Key of the row whose update is in flight. Setting an equal value is a no-op; any change
         * triggers a full rebuild.
         */
        var updatingKey: String? = null
            set(value) {
                if (androidx.core.util.ObjectsCompat.equals(value, field)) {
                    return
                }

                field = value
                rebuildItems()
            }

        /**
         * Compared with == so an equal value does not rebuild; null switches the section to the
         * prompt item.
         */
        var defaultPaymentMethod: PaymentMethodViewData? = null
            set(value) {
                if (value == field) {
                    return
                }
                field = value
                rebuildItems()
            }

        /**
         * A tap on a method row reaches onRecurringMethodSelected. A payment-method selection and
         * any button click both lead to onPaymentMethodChanged.
         */
        init {
            registerViewHolder(LayoutViewHolder::class.java)
            registerViewHolderFactory(
                RecurringPurchaseMethodViewHolder::class.java,
                RecurringPurchaseMethodViewHolder.holderFactory(ValueConsumer {
                    onRecurringMethodSelected(it)
                }))
            registerPaymentMethodViewHolders(this, PaymentMethodSelectionListener {
                // The selected method is not used; any selection just requests a change.
                it.let { onPaymentMethodChanged() }

            })
            ButtonViewHolder.registerViewHolders(this, object : ButtonViewHolder.ButtonClickListener {
                override fun onClick(id: String) { onPaymentMethodChanged() }
            })
            TextItemViewHolder.registerDefault(this)
        }

        fun getSelectedKey(): String? = selectedMethodKey

        fun setSelectedKey(selectedKey: String?) {
            if (!androidx.core.util.ObjectsCompat.equals(selectedKey, this.selectedMethodKey)) {
                this.selectedMethodKey = selectedKey
                rebuildItems()
            }
        }

        /**
         * A new method list replaces any local selection with the list's own selectedMethodKey.
         * Because of !!, null is accepted only while nothing was set before.
         */
        fun setPurchaseMethods(purchaseMethods: CustomerRecurringPurchaseMethodDTO?) {
            if (!androidx.core.util.ObjectsCompat.equals(purchaseMethods, customerPurchaseMethods)) {
                customerPurchaseMethods = purchaseMethods
                selectedMethodKey = purchaseMethods!!.selectedMethodKey
                rebuildItems()
            }
        }

        /**
         * Order: header, one row per method, the title, then either the prompt or the default
         * method. Example: methods A and B, selected B, updating A gives A(selected false,
         * updating true), B(true, false).
         */
        private fun rebuildItems() {
            ArrayList<DisplayItem<*>>().run {
                add(headerItem)
                customerPurchaseMethods?.purchaseMethods?.forEach {
                    add(
                        RecurringPurchaseMethodItem(it.key,
                            it,
                            androidx.core.util.ObjectsCompat.equals(selectedMethodKey,
                                it.key),
                            androidx.core.util.ObjectsCompat.equals(updatingKey,
                                it.key)))
                }

                add(TextDisplayItem.createCentered("default_payment_method_title",
                        textRes(R.string.autoplay_payment_default_card_title), DisplayItemSpacing.HALF_BOTTOM,
                        Gravity.START, R.color.text_color_primary_selector))
                defaultPaymentMethod.also {
                    if (it == null) {
                        add(BaseDisplayItem.of("default_payment_method_prompt",
                            textRes(R.string.autoplay_payment_default_button)))
                    } else {
                        add(FundDisplayItem(it, true, PaymentMethodView.ActionMode.CHANGE, false,
                            DisplayItemSpacing.HALF_TOP, true))
                    }
                }

                updateItems(this)
            }
        }

        /**
         * Used by both the payment-method listener and the button listener, so every change
         * request goes through this one lookup.
         */
        fun onPaymentMethodChanged() {
            FragmentHelper.findCallback(PaymentSettingsListener::class.java,
                this@AutoplayPaymentFragment)?.onChangePaymentRequested()
        }
    }
}
