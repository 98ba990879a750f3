/*
 * Turns payment method DTOs and their saved funds into the rows of a payment list, choosing per
 * method type the title text, badge, logo, enabled state and selection behaviour.
 * buildViewDataList walks every method and adds a row for each visible fund, then a row for the
 * method itself, while createFor builds a single row for a method or for one of its funds. A
 * DisplayOptions value pairs a transaction context with an app variant: it decides which rows are
 * visible and passes the variant on to the title and selection choices. findDefaultSelection and
 * findEquivalent pick one row out of an already built list.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solrenix.jumbolottolibrary.R
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.payment.FundDTO
import com.solrenix.services.dto.payment.PaymentMethodDTO
import com.solrenix.util.collections.ImmutableList

internal object PaymentMethodViewDataBuilder {

    /**
     * What context a [PaymentMethodViewData] is going to be displayed in
     */
    enum class VariantContext {
        /**
         * Visible in the standard consumer app
         */
        CONSUMER,

        /**
         * Visible in the SalesTerminal app
         */
        SALES_TERMINAL
    }

    /**
     * What context these methods will be displayed for a transaction
     */
    enum class TransactionContext {

        DEPOSIT,
        WITHDRAWAL
    }

    /**
     * Shared option presets for passing to buildViewDataList and createFor.
     */
    val depositConsumer = DisplayOptions(TransactionContext.DEPOSIT, VariantContext.CONSUMER)
    val withdrawalConsumer = DisplayOptions(TransactionContext.WITHDRAWAL, VariantContext.CONSUMER)
    val depositSalesTerminal = DisplayOptions(TransactionContext.DEPOSIT, VariantContext.SALES_TERMINAL)

    /**
     * Creates view data for a payment method that takes type data into account.
     * Returns `null` if the given type is unknown or unsupported.
     */
    private fun createViewData(dto: PaymentMethodDTO, displayOptions: DisplayOptions): PaymentMethodViewData? {
        // An unknown or unsupported type ends here with null.
        val type = PaymentMethod.create(dto) ?: return null
        val methodName = dto.name ?: ""
        val typeData = resolveTitle(type, methodName, dto.hasFunds(), displayOptions)
        val rules = dto.rules
        val code = dto.code
        val badge = resolveBadge(type)
        val image = resolveLabelResId(code, null, rules?.isEnabled ?: true)
        // A missing rules object leaves the row disabled, and only an explicit true enables it.
        val isEnabled = rules?.isEnabled == true
        val enabledReason = rules?.reason
        val canSaveError = dto.fundSavingRules?.reason
        val selectionType = resolveSelectionType(type, displayOptions.variantContext)
        // The arguments are positional, so their order must match the MethodViewData constructor,
        // and a missing maximum amount becomes MonetaryAmountDTO.ZERO.
        return PaymentMethodViewData.MethodViewData(
                type,
                methodName,
                typeData.first,
                typeData.second,
                null,
                badge,
                image,
                isEnabled,
                enabledReason,
                dto.canSaveFunds(),
                canSaveError,
                selectionType,
                rules?.maxAmount ?: MonetaryAmountDTO.ZERO
        )
    }

    /**
     * Builds the row for one saved fund, which inherits its method's rules. The fund is enabled
     * only when it is not deactivated and the method's rules are explicitly enabled. It counts as
     * default only while those rules are enabled, so a default fund under a disabled method is
     * neither enabled nor default. For cards, the fund type picks the brand logo.
     */
    private fun createFundViewData(dto: PaymentMethodDTO, fund: FundDTO): PaymentMethodViewData {
        val methodCode = dto.code
        val fundId = fund.id
        val fundTitle = fund.name ?: ""
        val fundSubtitle = fund.description
        val rules = dto.rules
        val isEnabled = !fund.isDeactivatedInternal_ && rules?.isEnabled == true
        val enabledReason = rules?.reason
        val gatewayName = fund.gatewayName
        val image = resolveLabelResId(methodCode, fund.fundType, rules?.isEnabled ?: false)
        val fundMaxAmount = rules?.maxAmount ?: MonetaryAmountDTO.ZERO
        val isDefault = rules?.isEnabled == true && fund.isDefaultInternal_
        val isCanBeDeactivated = fund.isCanDeactivateInternal
        val isCanSetAsDefault = fund.isCanDefaultInternal
        return PaymentMethodViewData.SelectPaymentViewData(
                methodCode,
                fundId,
                fundTitle,
                fundSubtitle,
                gatewayName,
                isEnabled,
                enabledReason,
                image,
                fundMaxAmount,
                isDefault,
                isCanBeDeactivated,
                isCanSetAsDefault
        )
    }

    /**
     * Every branch returns exactly one non-null half of the pair: either the method's own name as
     * literal text, or a string resource id whose with-funds or no-funds wording is chosen by
     * hasFunds. For example, a card method that has funds in the consumer app yields null paired
     * with payment_method_card_with_funds.
     */
    private fun resolveTitle(paymentMethod: PaymentMethod, methodName: String, hasFunds: Boolean, displayOptions: DisplayOptions): Pair<String?, Int?> {
        val isEnabled = hasFunds

        return when (paymentMethod) {
            PaymentMethod.BPay, PaymentMethod.Direct, PaymentMethod.Cash, PaymentMethod.Eftpos, PaymentMethod.PayPalHere -> {
                methodName to null
            }
            is PaymentMethod.PayPalMethod.BraintreeVault, PaymentMethod.PayPalMethod.PayPalStandard -> {
                when {
                    isEnabled -> null to R.string.payment_method_paypal_with_funds
                    else -> null to R.string.payment_method_paypal_no_funds
                }
            }
            PaymentMethod.PayPalMethod.PayPalExpress -> methodName to null
            is PaymentMethod.CardMethod.CreditCard, PaymentMethod.CardMethod.CardUnspecified -> {
                when {
                    // This check comes first, so on the sales terminal a card row uses one text
                    // whether or not it has funds.
                    displayOptions.variantContext == VariantContext.SALES_TERMINAL -> null to R.string.payment_method_card_sales_terminal
                    isEnabled -> null to R.string.payment_method_card_with_funds
                    else -> null to R.string.payment_method_card_no_funds
                }
            }
            PaymentMethod.BankMethod.BankWithdrawal, PaymentMethod.BankMethod.Bank -> {
                when {
                    isEnabled -> null to R.string.payment_method_bank_with_funds
                    else -> null to R.string.payment_method_bank_no_funds
                }
            }
        }
    }

    @StringRes
    private fun resolveBadge(paymentMethod: PaymentMethod): Int? {
        // Only BraintreeVault gets a badge. The when lists every type without an else branch, so
        // adding a PaymentMethod type requires a branch here, and in the other whens, before the
        // code compiles.
        return when (paymentMethod) {
            PaymentMethod.PayPalMethod.PayPalExpress, PaymentMethod.PayPalMethod.PayPalStandard -> null
            is PaymentMethod.PayPalMethod.BraintreeVault -> R.string.payment_method_braintree_badge
            PaymentMethod.BPay, PaymentMethod.Direct -> null
            is PaymentMethod.CardMethod.CreditCard, PaymentMethod.CardMethod.CardUnspecified -> null
            PaymentMethod.BankMethod.BankWithdrawal, PaymentMethod.BankMethod.Bank -> null
            PaymentMethod.Cash, PaymentMethod.Eftpos, PaymentMethod.PayPalHere-> null
        }
    }

    @DrawableRes
    private fun resolveLabelResId(code: PaymentMethodDTO.PaymentCode, type: FundDTO.FundType?, isEnabled: Boolean): Int {
        // The logo follows the DTO's payment code. For cards, the fund type picks the brand, and a
        // method row passes null to get the generic card logo. UNKNOWN returns 0, which Android
        // never assigns as a resource id, so it names no drawable.
        return when (code) {
            PaymentMethodDTO.PaymentCode.PAYPAL,
            PaymentMethodDTO.PaymentCode.PAYPAL_HERE -> R.drawable.icon_paymentlogo_paypal
            PaymentMethodDTO.PaymentCode.BPAY -> R.drawable.icon_paymentlogo_bpay
            PaymentMethodDTO.PaymentCode.DIRECT,
            PaymentMethodDTO.PaymentCode.BANK_WITHDRAWAL,
            PaymentMethodDTO.PaymentCode.BANK -> R.drawable.icon_payment_btransfer_outline
            PaymentMethodDTO.PaymentCode.CASH -> R.drawable.icon_paymentlogo_cash
            PaymentMethodDTO.PaymentCode.EFTPOS -> R.drawable.icon_paymentlogo_eftpos
            PaymentMethodDTO.PaymentCode.UNKNOWN -> 0
            PaymentMethodDTO.PaymentCode.CARD -> when (type) {
                null -> R.drawable.icon_paymentlogo_creditcard
                FundDTO.FundType.VISA -> R.drawable.icon_paymentlogo_visa
                FundDTO.FundType.MASTERCARD -> R.drawable.icon_paymentlogo_mastercard
                FundDTO.FundType.AMERICAN_EXPRESS -> R.drawable.icon_paymentlogo_amex
                // Card brands without their own logo share the Diners Club one.
                FundDTO.FundType.DINERS_CLUB,
                FundDTO.FundType.UNKNOWN -> R.drawable.icon_paymentlogo_dinersclub
            }
        }
    }

    /**
     * Resolve which [com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData.SelectionType] should
     * be used for this payment method, taking the [VariantContext] into context
     */
    private fun resolveSelectionType(
        paymentMethod: PaymentMethod,
        context: VariantContext
    ): PaymentMethodViewData.SelectionType {
        // Sales terminal method types don't really care about all this
        if (context == VariantContext.SALES_TERMINAL) {
            // Every type selects directly on the sales terminal.
            return PaymentMethodViewData.SelectionType.SELECT
        }

        // In the consumer app, BPay and Direct map to INFO, PayPal Express maps to SELECT, and
        // vault PayPal, cards and banks map to ADD.
        return when (paymentMethod) {
            //Consumer-only methods
            PaymentMethod.BPay, PaymentMethod.Direct -> PaymentMethodViewData.SelectionType.INFO
            PaymentMethod.PayPalMethod.PayPalExpress -> PaymentMethodViewData.SelectionType.SELECT
            is PaymentMethod.PayPalMethod.BraintreeVault, PaymentMethod.PayPalMethod.PayPalStandard -> PaymentMethodViewData.SelectionType.ADD
            is PaymentMethod.CardMethod.CreditCard, PaymentMethod.CardMethod.CardUnspecified -> PaymentMethodViewData.SelectionType.ADD
            PaymentMethod.BankMethod.BankWithdrawal, PaymentMethod.BankMethod.Bank -> PaymentMethodViewData.SelectionType.ADD

            // Sales terminal options
            PaymentMethod.Eftpos, PaymentMethod.Cash -> PaymentMethodViewData.SelectionType.SELECT

            // Like Eftpos and Cash above, PayPalHere is hidden by isVisible in the consumer
            // variant, so this consumer result is reached only through createFor.
            PaymentMethod.PayPalHere -> PaymentMethodViewData.SelectionType.SELECT
        }
    }

    /**
     * Returns the first fund row that is both default and enabled, and never a method row. A row
     * that does not match yields null and ?: continue moves on, so the early return fires only on
     * a hit; an empty list or no match gives null.
     */
    fun findDefaultSelection(paymentMethods: List<PaymentMethodViewData>): PaymentMethodViewData? {
        for (paymentMethod in paymentMethods) {
            return when (paymentMethod) {
                is PaymentMethodViewData.SelectPaymentViewData -> paymentMethod.takeIf { it.isDefault && it.isEnabled }
                is PaymentMethodViewData.MethodViewData -> null
            } ?: continue
        }
        return null
    }

    /**
     * Searches for a logical equivalent in [paymentMethods] that matches [current].
     */
    fun findEquivalent(
        current: PaymentMethodViewData,
        paymentMethods: List<PaymentMethodViewData>,
        requireSameSelectionType: Boolean = true
    ): PaymentMethodViewData? {
        // Method rows match on payment code and fund rows match on fund id, never across the two
        // kinds. Only the first match is checked against the selection type: if that check fails,
        // the result is null without any further search. For example, a current CARD method row
        // with ADD that finds a CARD row with SELECT gives null, or gives that row when
        // requireSameSelectionType is false.
        return paymentMethods.firstOrNull { method ->
            when (current) {
                is PaymentMethodViewData.MethodViewData -> {
                    method is PaymentMethodViewData.MethodViewData
                            && current.type.paymentCode == method.type.paymentCode
                }
                is PaymentMethodViewData.SelectPaymentViewData -> {
                    method is PaymentMethodViewData.SelectPaymentViewData
                            && current.id == method.id
                }
            }
        }
                ?.takeIf {
                    // Only return the result if it aligns with the requested selection type
                    !requireSameSelectionType || (current.selectionType == it.selectionType)
                }
    }

    /**
     * A non-null fundId yields that fund's row, and throws IllegalArgumentException if the method
     * has no such fund. A null fundId yields the method row, which is null for an unknown type.
     * Neither case checks visibility, and displayOptions only affect the method row.
     */
    fun createFor(
            paymentMethodDTO: PaymentMethodDTO,
            fundId: String?,
            displayOptions: DisplayOptions): PaymentMethodViewData? {

        val fund: FundDTO? = fundId?.let {
            paymentMethodDTO.findFund(it) ?: throw IllegalArgumentException("Fund not found in payment method")
        }

        if (fund != null) {
            return createFundViewData(paymentMethodDTO, fund)
        }
        return createViewData(paymentMethodDTO, displayOptions)
    }

    fun buildViewDataList(
            paymentMethods: List<PaymentMethodDTO>,
            displayOptions: DisplayOptions
    ): List<PaymentMethodViewData> {

        val mutableList = mutableListOf<PaymentMethodViewData>()
        for (paymentMethodDTO in paymentMethods) {
            val paymentMethod = PaymentMethod.create(paymentMethodDTO)

            // Fund rows come before their method's row, and the input order is kept. A fund's
            // visibility ignores the method, so in the consumer variant the funds of a method that
            // PaymentMethod.create could not recognise are still listed.
            paymentMethodDTO.funds?.forEach { fundDTO ->
                if (displayOptions.isVisible(paymentMethod, fundDTO)) {
                    createFundViewData(paymentMethodDTO, fundDTO)?.let { viewData ->
                        mutableList += viewData
                    }
                }
            }

            // isKnownOption repeats the null check that createViewData makes itself, so unknown
            // types are skipped either way.
            if (displayOptions.isVisible(paymentMethod, null) && isKnownOption(paymentMethod)) {
                createViewData(paymentMethodDTO, displayOptions)?.let { methodViewData ->
                    mutableList += methodViewData
                }
            }
        }
        // Copied into an ImmutableList, so callers cannot change the result.
        return ImmutableList.copyOf(mutableList)
    }

    /**
     * Of the two contexts, only variantContext can be read from outside, and transactionContext is
     * used only by isVisible.
     */
    internal class DisplayOptions(
            private val transactionContext: TransactionContext,
            val variantContext: VariantContext
    ) {
        /**
         * Do we want this row to be displayed in the UI?
         */
        fun isVisible(paymentMethod: PaymentMethod?, fund: FundDTO?): Boolean {

            // Fund rows are decided before the transaction context is looked at.
            if (fund != null) {
                // Saved funds are only listed in the consumer app
                return variantContext == VariantContext.CONSUMER
            }

            // For method rows, the consumer app hides Cash, Eftpos, PayPalHere and unrecognised
            // types (null), and shows every other type.
            return when (variantContext) {
                VariantContext.CONSUMER -> {
                    when (paymentMethod) {
                        is PaymentMethod.PayPalMethod.BraintreeVault,
                        PaymentMethod.PayPalMethod.PayPalExpress,
                        PaymentMethod.PayPalMethod.PayPalStandard,
                        is PaymentMethod.CardMethod.CreditCard,
                        PaymentMethod.CardMethod.CardUnspecified,
                        PaymentMethod.BankMethod.BankWithdrawal,
                        PaymentMethod.BankMethod.Bank,
                        PaymentMethod.BPay,
                        PaymentMethod.Direct -> true
                        PaymentMethod.Cash,
                        PaymentMethod.Eftpos,
                        PaymentMethod.PayPalHere,
                        null -> false
                    }
                }
                VariantContext.SALES_TERMINAL -> {
                    when {
                        // On the sales terminal, a withdrawal hides every method row whatever its
                        // type, while deposits show only cards, Cash, Eftpos and PayPalHere.
                        transactionContext == TransactionContext.WITHDRAWAL -> {
                            // Not shown for withdrawals
                            return false
                        }
                        else -> when (paymentMethod) {
                            is PaymentMethod.CardMethod.CreditCard,
                            PaymentMethod.CardMethod.CardUnspecified,
                            PaymentMethod.Cash,
                            PaymentMethod.Eftpos,
                            PaymentMethod.PayPalHere,
                            -> true
                            is PaymentMethod.PayPalMethod.BraintreeVault,
                            PaymentMethod.PayPalMethod.PayPalExpress,
                            PaymentMethod.PayPalMethod.PayPalStandard,
                            PaymentMethod.BankMethod.BankWithdrawal,
                            PaymentMethod.BankMethod.Bank,
                            PaymentMethod.BPay,
                            PaymentMethod.Direct,
                            null -> false
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks methods the UI knows how to handle.
     */
    private fun isKnownOption(paymentMethod: PaymentMethod?): Boolean {
        // Any type that PaymentMethod.create recognised counts as known.
        return paymentMethod != null

    }
}
