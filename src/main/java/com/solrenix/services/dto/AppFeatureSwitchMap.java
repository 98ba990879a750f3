/*
 * Builds a lookup table from each listed AppFeature constant's ordinal to a case number from 1 to
 * 41, in the order the assignments appear. The table is filled once, when the class is
 * initialized. Code that branches on table[feature.ordinal()] chooses its case by these numbers.
 * Since the numbers are bound to constants by name, a change in the enum's declaration order
 * changes the slots but not which number a constant gets.
 */
package com.solrenix.services.dto;

public final class AppFeatureSwitchMap {
    /**
     * The length comes from values(), so every ordinal is a valid index even for constants not
     * listed. An unlisted constant keeps the default 0, which matches no number assigned below.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$AppFeature = new int[AppFeature.values().length];

    static {
        // ACCOUNT_DETAILS_MANAGE gets 1 because its assignment comes first, wherever the constant
        // sits in the enum.
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.ACCOUNT_DETAILS_MANAGE.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.AUTOPLAY.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.AUTOPLAY_MANAGE.ordinal()] = 3;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.AVATAR.ordinal()] = 4;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.CHARITY_LOTTERIES.ordinal()] = 5;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.COMMERCIAL_LOTTERIES.ordinal()] = 6;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.CUSTOMER_CHAT.ordinal()] = 7;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.CUSTOMER_MIGRATION.ordinal()] = 8;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.FAVOURITES.ordinal()] = 9;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.FEEDBACK.ordinal()] = 10;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.FULLSTORY_APP.ordinal()] = 11;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.GOOGLE_TAG_MANAGER.ordinal()] = 12;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.JUMBO_ANALYTICS.ordinal()] = 13;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.MANAGE_ACCOUNT.ordinal()] = 14;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.MANAGE_NOTIFICATION_SETTINGS.ordinal()] = 15;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.NATIVE_CHECKOUT.ordinal()] = 16;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.NATIVE_WITHDRAW.ordinal()] = 17;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.NOTIFICATIONS.ordinal()] = 18;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.NOTIFICATIONS_FEED.ordinal()] = 19;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.PAPER_TICKETS.ordinal()] = 20;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.PICK_MY_NUMBERS.ordinal()] = 21;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.PLACEMENTS.ordinal()] = 22;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.PULP.ordinal()] = 23;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.REGULATIONS_ACCEPTANCE_REQUIRED.ordinal()] = 24;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.RESPONSIBLE_GAMBLING.ordinal()] = 25;
        // REGISTRATION gets 26, between RESPONSIBLE_GAMBLING at 25 and SOCIAL_SYNDICATES at 27;
        // the numbers come from the order of this list alone.
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.REGISTRATION.ordinal()] = 26;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.SOCIAL_SYNDICATES.ordinal()] = 27;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.SOCIAL_SYNDICATES_ORGANISER.ordinal()] = 28;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.SPEND_LIMITS.ordinal()] = 29;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.SUB_VARIANT.ordinal()] = 30;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.VERIFICATION.ordinal()] = 31;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.WALLET_TOPUP.ordinal()] = 32;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.WALLET_DEPOSIT.ordinal()] = 33;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.WALLET_WITHDRAWAL.ordinal()] = 34;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.WALLET_MANAGE.ordinal()] = 35;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.WALLET_BALANCE.ordinal()] = 36;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.VIEWING_ORDERS.ordinal()] = 37;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.VOUCHERS.ordinal()] = 38;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.SUBSCRIPTION.ordinal()] = 39;
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.SUBSCRIPTION_MANAGE.ordinal()] = 40;
        // UNKNOWN takes the last number, 41, which equals the count of assignments, so the numbers
        // run from 1 to 41 without gaps.
        $SwitchMap$com$solrenix$services$dto$AppFeature[AppFeature.UNKNOWN.ordinal()] = 41;
    }
}
