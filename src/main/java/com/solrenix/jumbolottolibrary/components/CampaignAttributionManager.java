/*
 * Supplies install-campaign attribution until the install has been tracked, and records that
 * tracking once. getAttributionData returns null once the tracked flag is set. Otherwise it turns
 * the stored referrer into a URL through uriHelper and parses it. If the referrer is null or
 * empty, it parses the bundled campaign.json asset instead. trackInstallOnce sends the install
 * event and sets the flag that ends attribution.
 */
package com.solrenix.jumbolottolibrary.components;

import android.content.Context;
import android.net.Uri;

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.AttributionData;
import com.solrenix.jumbolottolibrary.utils.FileUtil;
import com.solrenix.jumbolottolibrary.utils.preference.CampaignAnalyticsReferrerPreference;
import com.solrenix.jumbolottolibrary.utils.preference.InstallCampaignTrackedPreference;
import com.solrenix.util.misc.ObjectUtils;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignAttributionManager {
    final Context context;
    InstallCampaignTrackedPreference installTrackedPreference;
    /**
     * The constructor never sets this field, yet loadAttribution reads it first, so it must be
     * assigned through the members injector before getAttributionData is called.
     */
    CampaignAnalyticsReferrerPreference referrerPreference;
    UrlBuilder uriHelper;

    public CampaignAttributionManager(InstallCampaignTrackedPreference installTrackedPreference, UrlBuilder uriHelper, Context context) {
        this.installTrackedPreference = installTrackedPreference;
        this.uriHelper = uriHelper;
        this.context = context;
    }

    // Prefers the stored referrer; otherwise falls back to the bundled campaign asset.
    private AttributionData loadAttribution() {
        AttributionData data = null;
        String referrerPref = this.referrerPreference.get();
        if (ObjectUtils.isNullOrEmpty(referrerPref)) {
            String json = FileUtil.getAssetsFileContents(this.context.getAssets(), "campaign.json");
            // A missing asset and malformed JSON both end as a null result rather than an
            // exception.
            if (json != null) {
                try {
                    return AttributionData.fromJSONObject(new JSONObject(json));
                } catch (JSONException e) {
                    Timber.w(e, "Campaign file JSON format unexpected");
                    return data;
                }
            }
            return data;
        }
        return AttributionData.fromURI(Uri.parse(this.uriHelper.buildUrlFor(referrerPref)));
    }

    public AttributionData getAttributionData() {
        if (this.installTrackedPreference.get()) {
            return null;
        }
        return loadAttribution();
    }

    public void trackInstallOnce() {
        // The flag is set only after trackInstall returns. After that, later calls do nothing and
        // getAttributionData returns null.
        if (!this.installTrackedPreference.get()) {
            AnalyticsUtil.INSTANCE.trackInstall();
            this.installTrackedPreference.set(true);
        }
    }
}
