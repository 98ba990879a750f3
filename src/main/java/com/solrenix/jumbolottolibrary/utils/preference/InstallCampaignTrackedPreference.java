/*
 * Boolean preference under one fixed key that reads false until something is written.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

public class InstallCampaignTrackedPreference extends BooleanPreference {
    private static final String CAMPAIGN_INSTALL_TRACKED = "CAMPAIGN_INSTALL_TRACKED";

    public InstallCampaignTrackedPreference(SharedPreferences preferences) {
        super(preferences, CAMPAIGN_INSTALL_TRACKED, false);
    }
}
