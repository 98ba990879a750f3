/*
 * Lists the app features by name, with UNKNOWN among them, and sends string lookup to
 * AppFeatureParser.parseFeature. This puts the matching rules in the parser, not in the enum.
 */
package com.solrenix.services.dto

import app.json.annotation.JsonAdapterConfig
import com.solrenix.services.dto.AppFeatureParser.parseFeature

@JsonAdapterConfig
enum class AppFeature {
    ACCOUNT_DETAILS_MANAGE,
    AUTOPLAY,
    AUTOPLAY_MANAGE,
    AVATAR,
    CHARITY_LOTTERIES,
    COMMERCIAL_LOTTERIES,
    CUSTOMER_CHAT,
    CUSTOMER_MIGRATION,
    FAVOURITES,
    FEEDBACK,
    FULLSTORY_APP,
    GOOGLE_TAG_MANAGER,
    JUMBO_ANALYTICS,
    MANAGE_ACCOUNT,
    MANAGE_NOTIFICATION_SETTINGS,
    NATIVE_CHECKOUT,
    NATIVE_WITHDRAW,
    NOTIFICATIONS,
    NOTIFICATIONS_FEED,
    PAPER_TICKETS,
    PICK_MY_NUMBERS,
    PLACEMENTS,
    PULP,
    REGULATIONS_ACCEPTANCE_REQUIRED,
    RESPONSIBLE_GAMBLING,
    REGISTRATION,
    SOCIAL_SYNDICATES,
    SOCIAL_SYNDICATES_ORGANISER,
    SPEND_LIMITS,
    SUB_VARIANT,
    VERIFICATION,
    WALLET_TOPUP,
    WALLET_DEPOSIT,
    WALLET_WITHDRAWAL,
    WALLET_MANAGE,
    WALLET_BALANCE,
    VIEWING_ORDERS,
    VOUCHERS,
    SUBSCRIPTION,
    SUBSCRIPTION_MANAGE,
    /**
     * The semicolon after the last constant is required because a companion object follows the
     * constant list.
     */
    UNKNOWN, ;

    companion object {
        /**
         * Takes a nullable string and returns whatever parseFeature yields for it.
         */
        fun fromValue(s: String?) = parseFeature(s)
    }
}
