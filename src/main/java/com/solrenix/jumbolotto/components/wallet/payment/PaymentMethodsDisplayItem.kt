/*
 * Builds the wallet's list of rows from a stored balance, deposit methods and withdrawal methods,
 * and passes taps on payment-method rows to an optional listener. Each setter except setHidden
 * stores its value and then calls refreshItems, which rebuilds the whole list from all stored
 * fields and hands it to updateItems. While hidden is true, refreshItems returns at once, so
 * setters still store data but the shown rows stay as they were. Rows always come out in the same
 * order: balance, then the deposit heading and methods, then the withdraw heading and methods.
 */
package com.solrenix.jumbolotto.components.wallet.payment

import androidx.annotation.MainThread
import app.display.DisplayItemList
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.common.SpacingDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder
import com.solrenix.jumbolottolibrary.ui.common.createHeading
import com.solrenix.jumbolottolibrary.ui.money.CustomerBalanceDisplayItem
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethod
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodSelectionListener
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolottolibrary.ui.wallet.payment.buildPaymentMethodItems
import com.solrenix.jumbolottolibrary.ui.wallet.payment.registerPaymentMethodViewHolders
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter

class PaymentMethodsDisplayItem(private val segmentManager: SegmentManager) : DiffDisplayItemAdapter() {
    init {
        // The selection callback is registered once at construction but reads listener at click
        // time, so a listener assigned later still receives clicks.
        registerPaymentMethodViewHolders(this, object : PaymentMethodSelectionListener {
            override fun onPaymentMethodSelected(data: PaymentMethodViewData?) {
                // A null selection is ignored.
                if (data != null) {
                    // A MethodViewData tap reports its type through onMethodClicked, while a
                    // SelectPaymentViewData tap reports only its id through onMethodIdClicked.
                    when (data) {
                        is PaymentMethodViewData.MethodViewData -> listener?.onMethodClicked(data.type)
                        is PaymentMethodViewData.SelectPaymentViewData -> listener?.onMethodIdClicked(data.id)
                    }.exhaustive
                }
            }
        })
        TextItemViewHolder.registerDefault(this)
    }

    /**
     * When true, refreshItems skips all work, so the rows last built stay in place.
     */
    internal var hidden: Boolean = false
    private var showHeadings: Boolean = true
    internal var depositMethods: List<PaymentMethodViewData> = emptyList()
    internal var withdrawMethods: List<PaymentMethodViewData> = emptyList()
    internal var balance: MonetaryAmountDTO? = null
    /**
     * Nullable; taps that arrive while it is null are not reported anywhere.
     */
    var listener: PaymentMethodListener? = null

    interface PaymentMethodListener {
        @MainThread
        fun onMethodIdClicked(paymentMethodId: String)

        @MainThread
        fun onMethodClicked(paymentMethod: PaymentMethod)
    }

    /**
     * Only stores the flag and does not rebuild, so data set while hidden appears only at the next
     * refreshItems call after unhiding.
     */
    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    fun setDepositMethods(@MainThread value: List<PaymentMethodViewData>) {
        this.depositMethods = value
        refreshItems()
    }

    fun setWithdrawMethods(@MainThread value: List<PaymentMethodViewData>) {
        this.withdrawMethods = value
        refreshItems()
    }

    fun setBalance(@MainThread balance: MonetaryAmountDTO?) {
        this.balance = balance
        refreshItems()
    }

    fun setShowHeadings(@MainThread showHeadings: Boolean) {
        this.showHeadings = showHeadings
        refreshItems()
    }

    internal fun refreshItems() {
        if (hidden) {
            return
        }
        val itemList = DisplayItemList()
        // Copying the mutable property into a local lets the null check smart-cast it and keeps
        // one value for the rest of the rebuild.
        val balance = balance
        // A non-null balance alone is not enough: if the segment does not permit the wallet
        // balance feature, neither the spacer nor the balance row is added.
        if (balance != null && segmentManager.canUseFeature(AppFeature.WALLET_BALANCE)) {
            itemList.addItem(SpacingDisplayItem("balance spacer"))
            itemList.addItem(CustomerBalanceDisplayItem.createWithAmount("balance", balance))
        }

        // Both sections are built with these same settings: an empty set, no preselected method,
        // NAVIGATE actions and no edge spacing.
        val paymentsHiddenFlags = emptySet<String>()
        val actionMode = PaymentMethodView.ActionMode.NAVIGATE
        val edgeSpacing = DisplayItemSpacing.NONE

        val depositItems = buildPaymentMethodItems(depositMethods, selectedPaymentMethod = null,
                                                   inProgressPaymentMethod = paymentsHiddenFlags, existingFundActionMode = actionMode,
                                                   padding = edgeSpacing
                                                   )
        // A heading goes only above a non-empty section, so an empty deposit list with
        // showHeadings true produces neither heading nor rows.
        if (depositItems.isNotEmpty()) {
            if (showHeadings) {
                itemList.addItem(createHeading("deposit_methods", textRes(R.string.wallet_manage_heading_deposit_methods), DisplayItemSpacing.HALF_BOTTOM))
            }
            itemList.addAll(depositItems)
        }
        val withdrawItems = buildPaymentMethodItems(withdrawMethods, selectedPaymentMethod = null,
                                                    inProgressPaymentMethod = emptySet(), existingFundActionMode = actionMode,
                                                    padding = edgeSpacing
                                                    )
        if (withdrawItems.isNotEmpty() && showHeadings) {
            itemList.addItem(createHeading("withdraw_methods", textRes(R.string.wallet_manage_heading_withdraw_methods), DisplayItemSpacing.HALF_BOTTOM))
        }
        // An empty withdraw list adds no rows here, so the heading check above decides everything
        // shown for this section.
        itemList.addAll(withdrawItems)
        // The rebuilt list is passed whole to updateItems, replacing the previous one on every
        // setter call.
        updateItems(itemList)
    }
}
