package com.solrenix.services.dto

import app.json.annotation.JsonAdapterConfig

@JsonAdapterConfig
enum class ProductType {
    Unknown,

    // Regular lottery ticket
    LotteryTicket,

    // Raffle ticket
    RaffleTicket,

    // Syndicate share
    SyndicateShare,

    // Social Syndicate share
    SocialSyndicateShare,

    VoucherCreditAmount,

    VoucherFixedDiscount,

    VoucherPercentDiscount;

    // Falls back to the key of Unknown when no wire value is mapped
    val key: String
        get() = ProductTypeMapper.toWireValue(this) ?: Unknown.key

    companion object {

        /**
         * Accepts null and delegates to ProductTypeMapper.parse, the same parsing the JSON adapter
         * uses for strings.
         */
        @JvmStatic
        fun fromKey(key: String?) = ProductTypeMapper.parse(key)
    }
}
