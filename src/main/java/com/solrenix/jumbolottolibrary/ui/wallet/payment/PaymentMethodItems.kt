/*
 * Builds the flat list of display items for the payment-method RecyclerView and registers the view
 * holders used with it. Registration hands the shared selection listener to each AddFundViewHolder
 * and FundViewHolder as the adapter creates it. buildPaymentMethodItems walks the view data in
 * order and adds a separator before each method. The kind of separator depends on whether the
 * payment code changed since the previous method. It then adds one row, whose type depends on the
 * view-data variant, its selection type and canSaveFunds.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.ui.common.BackgroundViewHolder
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemStyle
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.common.SpacingDisplayItem
import com.solrenix.jumbolottolibrary.ui.common.SpacingViewHolder
import com.solrenix.jumbolottolibrary.ui.common.VerticalDividerDisplayItem
import com.solrenix.jumbolottolibrary.ui.money.CustomerBalanceViewHolder
import com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode.AddFundDisplayItem
import com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode.AddFundNotAvailableDisplayItem
import com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode.AddFundNotAvailableViewHolder
import com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode.AddFundViewHolder
import com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode.FundDisplayItem
import com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode.FundViewHolder
import com.solrenix.services.dto.payment.PaymentMethodDTO
import com.solrenix.util.misc.Resolvables
import com.solrenix.util.recyclerview.displayitem.DisplayItem
import com.solrenix.util.recyclerview.displayitem.DisplayItemAdapter
import com.solrenix.util.recyclerview.displayitem.ViewTypes

/**
 * The listener is not stored anywhere else. Only the two holders registered with a callback
 * receive it, at creation time.
 */
fun registerPaymentMethodViewHolders(adapter: DisplayItemAdapter, listener: PaymentMethodSelectionListener) {
    adapter.registerViewHolderWithCallback(
            AddFundViewHolder::class.java,
            object : ViewTypes.ViewHolderFactory.OnViewHolderCreated<AddFundViewHolder> { override fun onViewHolderCreated(holder: AddFundViewHolder) { holder.listener = listener } }
    )

    adapter.registerViewHolder(AddFundNotAvailableViewHolder::class.java)

    adapter.registerViewHolderWithCallback(
            FundViewHolder::class.java,
            object : ViewTypes.ViewHolderFactory.OnViewHolderCreated<FundViewHolder> { override fun onViewHolderCreated(holder: FundViewHolder) { holder.listener = listener } }
    )

    adapter.registerViewHolder(CustomerBalanceViewHolder::class.java)
    adapter.registerViewHolder(BackgroundViewHolder::class.java)
    adapter.registerViewHolder(SpacingViewHolder::class.java)
}

fun buildPaymentMethodItems(
        list: List<PaymentMethodViewData>?,
        selectedPaymentMethod: String?,
        inProgressPaymentMethod: Set<String>?,
        existingFundActionMode: PaymentMethodView.ActionMode,
        padding: DisplayItemSpacing,
        isRemovingMethod: Boolean = false
): List<DisplayItem<*>> {
    // Example: methods with codes [CARD, CARD, PAYPAL] give top spacing, card row, divider, card
    // row, mid spacing, PayPal row, six items in all. Each separator's key is the method's index
    // as a string.
    val items = mutableListOf<DisplayItem<*>>()
    var lastPaymentCode: PaymentMethodDTO.PaymentCode? = null
    // A null list yields an empty item list.
    list?.forEachIndexed { index, method ->
        when {
        // First item, add "top spacing"
            lastPaymentCode == null -> items.add(SpacingDisplayItem(
                    index.toString(),
                    R.dimen.payment_method_spacing_top
            ))
        // There is a new payment method, add "mid spacing"
            method.paymentCode != lastPaymentCode -> items.add(SpacingDisplayItem(
                    index.toString(),
                    R.dimen.payment_method_spacing_mid
            ))
        // Same payment method as before, add vertical divider
            else -> items.add(VerticalDividerDisplayItem(
                    index.toString(),
                    DisplayItemStyle.builder()
                            .setBackground(Resolvables.colorRes(R.color.color_divider))
                            .setSpacing(DisplayItemSpacing.NO_TOP_NO_BOTTOM)
                            .build()
            ))
        }

        lastPaymentCode = method.paymentCode

        val isSelected = method.matchesId(selectedPaymentMethod)
        // A null in-progress set means no method is shown as in progress.
        val isInProgress = inProgressPaymentMethod?.any(method::matchesId) ?: false

        items.add(when (method) {
            is PaymentMethodViewData.MethodViewData -> {
                // For ADD, canSaveFunds chooses between an add row and a not-available row, and
                // the not-available row gets no padding or selection state. Every other selection
                // type, and every SelectPaymentViewData, becomes a FundDisplayItem carrying the
                // action mode, progress and removal flags.
                when (method.selectionType) {
                    PaymentMethodViewData.SelectionType.ADD ->
                        if (method.canSaveFunds) {
                            AddFundDisplayItem(method, isSelected, padding)
                        } else {
                            AddFundNotAvailableDisplayItem(method)
                        }
                    else -> FundDisplayItem(method, isSelected, existingFundActionMode, isInProgress, padding, isRemovingMethod)
                }
            }
            is PaymentMethodViewData.SelectPaymentViewData -> FundDisplayItem(method, isSelected, existingFundActionMode, isInProgress, padding, isRemovingMethod)
        })
    }

    return items
}
