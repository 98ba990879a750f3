/*
 * Static setters for CampaignAttributionManager's package-private fields.
 * CampaignAttributionManagerFactory.get calls all three after construction, and their values
 * replace whatever the constructor stored.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.utils.preference.CampaignAnalyticsReferrerPreference;
import com.solrenix.jumbolottolibrary.utils.preference.InstallCampaignTrackedPreference;


public final class CampaignAttributionManagerMembersInjector {
    /**
     * This is the only place referrerPreference is assigned, and loadAttribution reads it.
     */
    public static void injectReferrerPreference(CampaignAttributionManager instance, CampaignAnalyticsReferrerPreference referrerPreference) {
        instance.referrerPreference = referrerPreference;
    }

    public static void injectInstallTrackedPreference(CampaignAttributionManager instance, InstallCampaignTrackedPreference installTrackedPreference) {
        instance.installTrackedPreference = installTrackedPreference;
    }

    public static void injectUriHelper(CampaignAttributionManager instance, UrlBuilder uriHelper) {
        instance.uriHelper = uriHelper;
    }
}
