/*
 * Maps product types, covering tickets, syndicate shares and vouchers, between lowercase wire
 * strings and ProductType values in both directions. parse lowercases with Locale.US and falls
 * back to Unknown for null or unrecognised strings; toWireValue emits the same eight strings, so
 * any constant survives a round trip.
 */
package com.solrenix.services.dto

import java.util.Locale

object ProductTypeMapper {

    private val fallback = ProductType.Unknown

    @JvmStatic
    fun parse(value: String?): ProductType {
        // Matching is on the whole string: "voucher_credit", or a value with surrounding spaces,
        // does not match and yields Unknown.
        return when (value?.lowercase(Locale.US)) {
            "lottery_ticket" -> ProductType.LotteryTicket
            "raffle_ticket" -> ProductType.RaffleTicket
            "syndicate_share" -> ProductType.SyndicateShare
            "social_syndicate_share" -> ProductType.SocialSyndicateShare
            "unknown" -> ProductType.Unknown
            "voucher_credit_amount" -> ProductType.VoucherCreditAmount
            "voucher_fixed_discount" -> ProductType.VoucherFixedDiscount
            "voucher_percent_discount" -> ProductType.VoucherPercentDiscount
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(type: ProductType?): String? {
        return when (type) {
            null -> null
            ProductType.Unknown -> "unknown"
            ProductType.LotteryTicket -> "lottery_ticket"
            ProductType.RaffleTicket -> "raffle_ticket"
            ProductType.SyndicateShare -> "syndicate_share"
            ProductType.SocialSyndicateShare -> "social_syndicate_share"
            ProductType.VoucherCreditAmount -> "voucher_credit_amount"
            ProductType.VoucherFixedDiscount -> "voucher_fixed_discount"
            ProductType.VoucherPercentDiscount -> "voucher_percent_discount"
        }
    }
}
