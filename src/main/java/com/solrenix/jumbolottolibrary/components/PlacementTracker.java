/*
 * Logs an analytics impression for each placement in a list that has a campaign id, optionally
 * only for placements whose key matches.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.recommend.Placement;

import java.util.List;

public class PlacementTracker {
    /**
     * A null key counts every placement. For example, keys [a, b, a] with key "a" log the
     * campaigns of the first and third entries. A null list, null entries and null campaign ids
     * are skipped.
     */
    public static void trackImpressions(List<Placement> placements, String placementKey) {
        if (placements != null) {
            for (int i = 0, n = placements.size(); i < n; i++) {
                Placement p = placements.get(i);
                if (p != null && (placementKey == null || placementKey.equals(p.getKey()))) {
                    Integer campaignId = p.getCampaignId();
                    if (campaignId != null) {
                        AnalyticsUtil.INSTANCE.trackRumblePlacementImpression(campaignId);
                    }
                }
            }
        }
    }
}
