/*
 * Names every link kind the app routes and converts it to and from link text and analytics labels.
 * forString maps a host such as "pick-my-numbers" to PICK_MY_NUMBERS, and toString maps back to
 * the dashed lower-case form.
 */
package com.solrenix.jumbolotto.components.links;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;

import java.util.Locale;

@Keep
public enum AppLinkType {

    PLAY,
    DRAW,
    TICKET,
    TICKET_REPLAY,
    FORGOT_PASSWORD,
    MESSAGE,
    ALERT,
    BUY,
    CART,
    ACCOUNT_SUMMARY,
    ACCOUNT_VERIFICATION,
    HOME,
    SOCIAL_JOIN,
    SOCIAL_GROUP,
    SOCIAL_NEW_SESSION,
    SOCIAL_SESSION,
    AUTOPLAY_MANAGE,
    SCAN_TICKET,
    PICK_MY_NUMBERS,
    UNKNOWN;

    /**
     * Matching ignores case, so "Ticket-Replay" also gives TICKET_REPLAY. Null or unmatched text
     * gives UNKNOWN instead of throwing.
     */
    public static AppLinkType forString(@Nullable String type) {
        if (type == null) {
            return AppLinkType.UNKNOWN;
        } else {
            // Link names use dashes where the enum names use underscores
            type = type.replace("-", "_");
            for (AppLinkType app : values()) {
                if (app.name().equalsIgnoreCase(type)) {
                    return app;
                }
            }
        }
        return AppLinkType.UNKNOWN;
    }

    /**
     * MESSAGE and ALERT share the alert label, and TICKET and TICKET_REPLAY share the ticket
     * label. Other kinds fall back to the lower-case name with underscores kept, such as
     * "scan_ticket".
     */
    public String toAnalyticsName() {
        switch (this) {
            case PLAY:
                return AnalyticsUtil.NotificationType.PLAY.toString();
            case DRAW:
                return AnalyticsUtil.NotificationType.DRAW.toString();
            case MESSAGE:
            case ALERT:
                return AnalyticsUtil.NotificationType.ALERT.toString();
            case TICKET:
            case TICKET_REPLAY:
                return AnalyticsUtil.NotificationType.TICKET.toString();
            default:
                return this.name().toLowerCase(Locale.US);
        }
    }

    @Override
    public String toString() {
        // Locale.US keeps the lowercasing the same whatever the device locale, so the result
        // matches forString input.
        return this.name().replace("_", "-").toLowerCase(Locale.US);
    }

}
