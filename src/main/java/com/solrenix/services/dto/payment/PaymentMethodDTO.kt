/*
 * Models a payment method read from JSON and derives its typed code and fund list from the raw
 * fields. code is parsed once from codeRaw on first access. funds exposes fundsInternal only when
 * that code's fundsExpected is true, so findFund, hasFunds and canSaveFunds see no funds for codes
 * such as CASH or BPAY even if the JSON carried some.
 */
package com.solrenix.services.dto.payment

import app.json.annotation.JsonAdapterConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A payment method, including its optional [funds].
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodDTO(
    /**
     * Raw payment code value
     */
    @Json(name = "code") val codeRaw: String,

    @Json(name = "available_gateways") val availableGateways: List<String>?,

    @Json(name = "attributes") val attributes: PaymentMethodDTOAttributes?,

    @Json(name = "funds") val fundsInternal: List<FundDTO>?,

    @Json(name = "save_funds") val fundSavingRules: PaymentSaveFundsDTO?,

    /**
     * Name of this payment method.
     */
    @Json(name = "name") val name: String?,

    @Json(name = "rules") val rules: PaymentMethodRulesDTO?
) : Serializable {

    /**
     * Returns the first fund whose id matches, or null when funds is null, empty or has no match.
     */
    fun findFund(id: String): FundDTO? {
        return funds?.find { it.id == id }
    }

    fun canSaveFunds(): Boolean {
        // Both conditions are needed: a CARD method with save_funds enabled gives true, while CASH
        // with it enabled, or CARD with save_funds absent, gives false.
        return code.fundsExpected && (fundSavingRules?.isEnabled ?: false)
    }

    val paypalBillingAgreement: String?
        get() = attributes?.paypalBillingAgreement

    val paypalCompanyDisplayName: String?
        get() = attributes?.paypalCompanyDisplayName

    fun hasFunds() = funds?.isNotEmpty() ?: false

    /**
     * Payment method codes.
     */
    @JsonAdapterConfig
    enum class PaymentCode(
        /**
         * Whether this is a deposit method used by administrators, such as cash or eftpos.
         */
        private val isAdminDepositMethod: Boolean = false,

        /**
         * Whether a [List] of [FundDTO] is expected for this payment method.
         * */
        val fundsExpected: Boolean
    ) {

        /**
         * Four entries expect funds: BANK, BANK_WITHDRAWAL, CARD and PAYPAL.
         */
        BANK(fundsExpected = true),
        BANK_WITHDRAWAL(fundsExpected = true),
        BPAY(fundsExpected = false),
        CASH(isAdminDepositMethod = true, fundsExpected = false),
        CARD(fundsExpected = true),
        DIRECT(fundsExpected = false),
        EFTPOS(isAdminDepositMethod = true, fundsExpected = false),
        PAYPAL(fundsExpected = true),
        PAYPAL_HERE(isAdminDepositMethod = true, fundsExpected = false),
        UNKNOWN(fundsExpected = false);

        val rawValue: String
            get() = formatPaymentCode(this) ?: ""

        companion object
    }

    /**
     * Because they are declared in the body rather than the constructor, code and funds take no
     * part in the data class's equals, hashCode, copy or toString.
     */
    val code: PaymentCode by lazy { parsePaymentCode(codeRaw) }

    val funds: List<FundDTO>? by lazy { if(code.fundsExpected) fundsInternal else null }
}
