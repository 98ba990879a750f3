/*
 * Converts between feature keys and AppFeature constants in both directions. parseFeature turns
 * hyphens into underscores and then matches the key against fixed labels, falling back to UNKNOWN.
 * featureName turns a constant back into its underscore key. The two switch tables mirror each
 * other, so each key featureName produces parses back to the same constant, and each label
 * parseFeature accepts is what featureName returns for that constant. Both methods are static,
 * keep no state between calls and may be called in any order.
 */
package com.solrenix.services.dto;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * There are no instance fields, so the only value shared between calls is the constant
 * defaultFeature.
 */
public final class AppFeatureParser {

    /**
     * Used for null input, for any key that no label matches, and for the literal "unknown".
     * Because of this, parseFeature never returns null.
     */
    private static final AppFeature defaultFeature = AppFeature.UNKNOWN;

    /**
     * Matches the normalized key exactly and with case, with no trimming, so "Autoplay" or "
     * autoplay" both give UNKNOWN.
     */
    public static final AppFeature parseFeature(String value) {
        AppFeature feature;
        // Each pair holds a character to replace and its replacement, applied to the whole string
        // in array order; the array holds one pair, '-' to '_'.
        Pair[] replacements = new Pair[]{new Pair<>('-', '_')};
        String normalized = value;

        // Hyphenated keys are mapped onto the underscore form before matching.
        for (Pair replacement : replacements) {
            // The pairs are raw, so each member is cast back to Character; a pair holding any
            // other type would throw ClassCastException here.
            char oldChar = ((Character) replacement.getFirst()).charValue();
            char newChar = ((Character) replacement.getSecond()).charValue();
            // A null key stays null through every pass instead of failing. With ignoreCase false,
            // only the exact character is replaced; for example, "pick-my-numbers" becomes
            // "pick_my_numbers".
            normalized = normalized != null ? kotlin.text.StringsKt.replace(normalized, oldChar, newChar, false) : null;
        }

        // A null key skips the switch, because switching on a null String throws
        // NullPointerException.
        if (normalized == null) {
            feature = defaultFeature;
        } else {
            // Example: "wallet-top-up" normalizes to "wallet_top_up", which no label matches, so
            // the default gives UNKNOWN; only "wallet_topup" or "wallet-topup" reach WALLET_TOPUP.
            switch (normalized) {
                case "account_details_manage":
                    feature = AppFeature.ACCOUNT_DETAILS_MANAGE;
                    break;
                case "autoplay":
                    feature = AppFeature.AUTOPLAY;
                    break;
                case "autoplay_manage":
                    feature = AppFeature.AUTOPLAY_MANAGE;
                    break;
                case "avatar":
                    feature = AppFeature.AVATAR;
                    break;
                case "charity_lotteries":
                    feature = AppFeature.CHARITY_LOTTERIES;
                    break;
                case "commercial_lotteries":
                    feature = AppFeature.COMMERCIAL_LOTTERIES;
                    break;
                case "customer_chat":
                    feature = AppFeature.CUSTOMER_CHAT;
                    break;
                case "customer_migration":
                    feature = AppFeature.CUSTOMER_MIGRATION;
                    break;
                case "favourites":
                    feature = AppFeature.FAVOURITES;
                    break;
                case "feedback":
                    feature = AppFeature.FEEDBACK;
                    break;
                case "fullstory_app":
                    feature = AppFeature.FULLSTORY_APP;
                    break;
                case "google_tag_manager":
                    feature = AppFeature.GOOGLE_TAG_MANAGER;
                    break;
                case "jumbo_analytics":
                    feature = AppFeature.JUMBO_ANALYTICS;
                    break;
                case "manage_account":
                    feature = AppFeature.MANAGE_ACCOUNT;
                    break;
                case "manage_notification_settings":
                    feature = AppFeature.MANAGE_NOTIFICATION_SETTINGS;
                    break;
                case "native_checkout":
                    feature = AppFeature.NATIVE_CHECKOUT;
                    break;
                case "native_withdraw":
                    feature = AppFeature.NATIVE_WITHDRAW;
                    break;
                case "notifications":
                    feature = AppFeature.NOTIFICATIONS;
                    break;
                case "notifications_feed":
                    feature = AppFeature.NOTIFICATIONS_FEED;
                    break;
                case "paper_tickets":
                    feature = AppFeature.PAPER_TICKETS;
                    break;
                case "pick_my_numbers":
                    feature = AppFeature.PICK_MY_NUMBERS;
                    break;
                case "placements":
                    feature = AppFeature.PLACEMENTS;
                    break;
                case "pulp":
                    feature = AppFeature.PULP;
                    break;
                case "regulations_acceptance_required":
                    feature = AppFeature.REGULATIONS_ACCEPTANCE_REQUIRED;
                    break;
                case "responsible_gambling":
                    feature = AppFeature.RESPONSIBLE_GAMBLING;
                    break;
                case "registration":
                    feature = AppFeature.REGISTRATION;
                    break;
                case "social_syndicates":
                    feature = AppFeature.SOCIAL_SYNDICATES;
                    break;
                case "social_syndicates_organiser":
                    feature = AppFeature.SOCIAL_SYNDICATES_ORGANISER;
                    break;
                case "spend_limits":
                    feature = AppFeature.SPEND_LIMITS;
                    break;
                case "sub_variant":
                    feature = AppFeature.SUB_VARIANT;
                    break;
                case "verification":
                    feature = AppFeature.VERIFICATION;
                    break;
                case "wallet_topup":
                    feature = AppFeature.WALLET_TOPUP;
                    break;
                case "wallet_deposit":
                    feature = AppFeature.WALLET_DEPOSIT;
                    break;
                case "wallet_withdrawal":
                    feature = AppFeature.WALLET_WITHDRAWAL;
                    break;
                case "wallet_manage":
                    feature = AppFeature.WALLET_MANAGE;
                    break;
                case "wallet_balance":
                    feature = AppFeature.WALLET_BALANCE;
                    break;
                case "viewing_orders":
                    feature = AppFeature.VIEWING_ORDERS;
                    break;
                case "vouchers":
                    feature = AppFeature.VOUCHERS;
                    break;
                // The plural key maps to the singular SUBSCRIPTION constant, and featureName
                // writes that constant back as "subscriptions".
                case "subscriptions":
                    feature = AppFeature.SUBSCRIPTION;
                    break;
                case "subscriptions_manage":
                    feature = AppFeature.SUBSCRIPTION_MANAGE;
                    break;
                // Gives the same result as the default branch, because defaultFeature is UNKNOWN;
                // featureName turns UNKNOWN back into this key.
                case "unknown":
                    feature = AppFeature.UNKNOWN;
                    break;
                // Any unmatched key lands here, including one that differs from a label only in
                // letter case.
                default:
                    feature = defaultFeature;
            }
        }

        return feature;
    }

    /**
     * Returns the underscore form of a constant, never a hyphenated one, and returns null only for
     * null input. For every key parseFeature accepts, featureName(parseFeature(key)) gives that
     * key with its hyphens replaced by underscores.
     */
    public static final String featureName(AppFeature feature) {
        String name;
        // Null gives null rather than the "unknown" key, so unlike parseFeature this method does
        // not fold a missing value into UNKNOWN; the check also keeps the enum switch from
        // throwing NullPointerException.
        if (feature == null) {
            name = null;
        } else {
            switch (feature) {
                case ACCOUNT_DETAILS_MANAGE:
                    name = "account_details_manage";
                    break;
                case AUTOPLAY:
                    name = "autoplay";
                    break;
                case AUTOPLAY_MANAGE:
                    name = "autoplay_manage";
                    break;
                case AVATAR:
                    name = "avatar";
                    break;
                case CHARITY_LOTTERIES:
                    name = "charity_lotteries";
                    break;
                case COMMERCIAL_LOTTERIES:
                    name = "commercial_lotteries";
                    break;
                case CUSTOMER_CHAT:
                    name = "customer_chat";
                    break;
                case CUSTOMER_MIGRATION:
                    name = "customer_migration";
                    break;
                case FAVOURITES:
                    name = "favourites";
                    break;
                case FEEDBACK:
                    name = "feedback";
                    break;
                case FULLSTORY_APP:
                    name = "fullstory_app";
                    break;
                case GOOGLE_TAG_MANAGER:
                    name = "google_tag_manager";
                    break;
                case JUMBO_ANALYTICS:
                    name = "jumbo_analytics";
                    break;
                case MANAGE_ACCOUNT:
                    name = "manage_account";
                    break;
                case MANAGE_NOTIFICATION_SETTINGS:
                    name = "manage_notification_settings";
                    break;
                case NATIVE_CHECKOUT:
                    name = "native_checkout";
                    break;
                case NATIVE_WITHDRAW:
                    name = "native_withdraw";
                    break;
                case NOTIFICATIONS:
                    name = "notifications";
                    break;
                case NOTIFICATIONS_FEED:
                    name = "notifications_feed";
                    break;
                case PAPER_TICKETS:
                    name = "paper_tickets";
                    break;
                case PICK_MY_NUMBERS:
                    name = "pick_my_numbers";
                    break;
                case PLACEMENTS:
                    name = "placements";
                    break;
                case REGISTRATION:
                    name = "registration";
                    break;
                case PULP:
                    name = "pulp";
                    break;
                case REGULATIONS_ACCEPTANCE_REQUIRED:
                    name = "regulations_acceptance_required";
                    break;
                case RESPONSIBLE_GAMBLING:
                    name = "responsible_gambling";
                    break;
                case SOCIAL_SYNDICATES:
                    name = "social_syndicates";
                    break;
                case SOCIAL_SYNDICATES_ORGANISER:
                    name = "social_syndicates_organiser";
                    break;
                case SPEND_LIMITS:
                    name = "spend_limits";
                    break;
                case SUB_VARIANT:
                    name = "sub_variant";
                    break;
                case VERIFICATION:
                    name = "verification";
                    break;
                case WALLET_TOPUP:
                    name = "wallet_topup";
                    break;
                case WALLET_DEPOSIT:
                    name = "wallet_deposit";
                    break;
                case WALLET_WITHDRAWAL:
                    name = "wallet_withdrawal";
                    break;
                case WALLET_MANAGE:
                    name = "wallet_manage";
                    break;
                case WALLET_BALANCE:
                    name = "wallet_balance";
                    break;
                case VIEWING_ORDERS:
                    name = "viewing_orders";
                    break;
                case VOUCHERS:
                    name = "vouchers";
                    break;
                // The singular constant takes the plural key, matching the "subscriptions" label
                // in parseFeature.
                case SUBSCRIPTION:
                    name = "subscriptions";
                    break;
                case SUBSCRIPTION_MANAGE:
                    name = "subscriptions_manage";
                    break;
                case UNKNOWN:
                    name = "unknown";
                    break;
                // Reached only by an AppFeature constant that has no case above, and it throws
                // NoWhenBranchMatchedException instead of returning null. A constant added to the
                // enum needs a case here so this method does not throw, and a label in
                // parseFeature so its key does not parse to UNKNOWN.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        return name;
    }
}
