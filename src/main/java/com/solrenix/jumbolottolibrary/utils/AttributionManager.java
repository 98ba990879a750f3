/*
 * Holds the current marketing attribution (five utm values and a session UUID) and exposes it in
 * several shapes: a live key map, rekeyed copies for two analytics targets, a Bundle, and a
 * referrer URL. setAttribution is the single place that fills this state. It rebuilds the utm map,
 * derives the URL from that map, saves the URL to the preference and reports a session start for
 * the current customer. The constructor restores a saved URL through the same path, so a restored
 * instance also rewrites the preference and reports a session start.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.net.Uri;
import android.os.Bundle;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.utils.preference.AttributionDataPreference;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class AttributionManager {

    /**
     * One query pair with a trailing '&'; the final '&' is trimmed after all pairs are appended.
     */
    private static final String URL_PARAM_FORMAT = "%s=%s&";

    private static final String REFERRER_URL_FORMAT = "https://referrer.example?%s";

    /**
     * Last value passed to setAttribution; stays null until a call succeeds.
     */
    AttributionData mData = null;

    /**
     * Built from mDataAsMap only, so it carries the utm values but not the session UUID.
     */
    String mReferrerUrl = "";

    String mSessionUUID = null;

    /**
     * setAttribution writes only lowercase utm_* keys here, and a null attribute gets no entry
     * rather than a null value.
     */
    Map<String, String> mDataAsMap = new ConcurrentHashMap<>();

    AttributionDataPreference mAttributionDataPreference;

    CustomerDataManager mCustomerManager;

    AttributionManager(
            AttributionDataPreference attributionDataPreference,
            CustomerDataManager customerManager
    ) {
        mAttributionDataPreference = attributionDataPreference;
        mCustomerManager = customerManager;

        // Any failure while parsing or restoring is logged and dropped, leaving the data and
        // session UUID null and the map empty.
        if (attributionDataPreference.isSet()) {
            try {
                AttributionData storedData = AttributionData
                        .fromURI(Uri.parse(mAttributionDataPreference.get()));
                setAttribution(storedData);
            } catch (Exception e) {
                Timber.w(e, "Parsing attribution data");
            }
        }
    }

    @SuppressWarnings("unused")
    public Bundle getAttributionAsBundle(Bundle bundle) {
        // Writes into the caller's Bundle and returns that same object; keys already present with
        // a utm_* name are overwritten.
        for (final Map.Entry<String, String> entry : mDataAsMap.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        return bundle;
    }

    public Map<String, String> getAttributionAsFAKeyedMap() {
        // A fresh HashMap on each call, so callers can change the result without touching
        // mDataAsMap. Example: utm_source=app and utm_term=x become source=app and term=x.
        Map<String, String> map = new HashMap<>();
        for (final Map.Entry<String, String> entry : mDataAsMap.entrySet()) {
            // Known utm keys are mapped to their names without the "utm_" prefix
            switch (entry.getKey().toLowerCase(Locale.US)) {
                case "utm_campaign":
                    map.put("campaign", entry.getValue());
                    break;
                case "utm_medium":
                    map.put("medium", entry.getValue());
                    break;
                case "utm_term":
                    map.put("term", entry.getValue());
                    break;
                case "utm_source":
                    map.put("source", entry.getValue());
                    break;
                case "utm_content":
                    map.put("content", entry.getValue());
                    break;
                default:
                    // Any other key is passed through unchanged
                    map.put(entry.getKey(), entry.getValue());
                    break;
            }
        }

        return map;
    }

    public Map<String, String> getAttributionAsJetKeyedMap() {
        // Same rekeying as the previous method but to two-letter keys, e.g. utm_campaign=spring
        // becomes uc=spring.
        Map<String, String> map = new HashMap<>();
        for (final Map.Entry<String, String> entry : mDataAsMap.entrySet()) {
            // Known utm keys are mapped to two-character keys
            switch (entry.getKey().toLowerCase(Locale.US)) {
                case "utm_campaign":
                    map.put("uc", entry.getValue());
                    break;
                case "utm_medium":
                    map.put("um", entry.getValue());
                    break;
                case "utm_term":
                    map.put("ut", entry.getValue());
                    break;
                case "utm_source":
                    map.put("us", entry.getValue());
                    break;
                case "utm_content":
                    map.put("uo", entry.getValue());
                    break;
                default:
                    // Any other key is passed through unchanged
                    map.put(entry.getKey(), entry.getValue());
                    break;
            }
        }

        return map;
    }

    public Map<String, String> getAttributionAsMap() {
        // Returns the internal map itself, not a copy, so its contents change on the next
        // setAttribution, and a caller's writes alter what the other getters report.
        return mDataAsMap;
    }

    public String getAttributionAsUrl() {
        return mReferrerUrl;
    }

    @SuppressWarnings("WeakerAccess")
    public AttributionData getAttributionData() {
        return mData;
    }
    public String getSessionUUID() {
        return mSessionUUID;
    }

    public void setAttribution(AttributionData attributionData) {
        mData = attributionData;
        // A null attributionData fails here with a NullPointerException before any state changes.
        mSessionUUID = attributionData.sessionUUID();

        // Now build two useful formats of the raw data
        mDataAsMap.clear();
        // The map was just cleared, so a value present in the previous attribution but null in
        // this one disappears instead of lingering.
        if (attributionData.campaign() != null) {
            mDataAsMap.put("utm_campaign", attributionData.campaign());
        }
        if (attributionData.medium() != null) {
            mDataAsMap.put("utm_medium", attributionData.medium());
        }
        if (attributionData.term() != null) {
            mDataAsMap.put("utm_term", attributionData.term());
        }
        if (attributionData.source() != null) {
            mDataAsMap.put("utm_source", attributionData.source());
        }
        if (attributionData.content() != null) {
            mDataAsMap.put("utm_content", attributionData.content());
        }

        StringBuilder referralUrlParamsString = new StringBuilder();
        // Pairs follow the map's iteration order, which a ConcurrentHashMap does not tie to
        // insertion order. Example: campaign "spring sale" and source "app" give
        // utm_campaign=spring%20sale&utm_source=app& before trimming, in whichever order the map
        // yields them.
        for (final Map.Entry<String, String> entry : mDataAsMap.entrySet()) {
            referralUrlParamsString.append(String
                    .format(URL_PARAM_FORMAT, entry.getKey(), Uri.encode(entry.getValue())));
        }

        // With no utm values nothing is trimmed and the URL is the bare prefix ending in '?'.
        if (referralUrlParamsString.length() > 0) {
            referralUrlParamsString.deleteCharAt(referralUrlParamsString.length() - 1);
        }

        mReferrerUrl = String.format(REFERRER_URL_FORMAT, referralUrlParamsString.toString());

        // Saving the URL here is what lets the constructor rebuild this state later.
        mAttributionDataPreference.set(mReferrerUrl);

        AnalyticsUtil.INSTANCE.trackSessionStart(mCustomerManager.getCustomerId());
    }
}
