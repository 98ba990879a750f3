/*
 * Binds StringPreference to one fixed key for the campaign referrer, passing null as its remaining
 * constructor argument.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class CampaignAnalyticsReferrerPreference extends StringPreference {
    private static final String CAMPAIGN_REFERRER_PREFERENCE = "CAMPAIGN_REFERRER_PREFERENCE";

    public CampaignAnalyticsReferrerPreference(SharedPreferences preferences) {
        super(preferences, CAMPAIGN_REFERRER_PREFERENCE, null);
    }
}
