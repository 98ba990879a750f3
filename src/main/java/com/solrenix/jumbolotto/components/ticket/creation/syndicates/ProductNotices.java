package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;

/**
 * Notices about products a syndicate screen cannot open.
 */
final class ProductNotices {

    private ProductNotices() {
    }

    /**
     * A blended syndicate has no single-lottery detail screen here; it is reported as unsupported
     * under its title.
     */
    static void showUnavailable(String title) {
        AnalyticsUtil.trackUnsupportedLottery(title, null, null);
    }
}
