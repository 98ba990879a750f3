/*
 * Supplies CampaignAnalyticsReferrerPreference objects for dependency injection, drawing the
 * SharedPreferences from a Provider at the moment each instance is requested.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignAnalyticsReferrerPreference_Factory
    implements Factory<CampaignAnalyticsReferrerPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    public CampaignAnalyticsReferrerPreference_Factory(
        Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CampaignAnalyticsReferrerPreference get() {
        // Every call fetches from the provider and constructs a fresh object, so no instance is
        // cached or shared between calls.
        return newInstance(preferencesProvider.get());
    }

    public static CampaignAnalyticsReferrerPreference_Factory create(
        Provider<SharedPreferences> preferencesProvider) {
        return new CampaignAnalyticsReferrerPreference_Factory(preferencesProvider);
    }

    /**
     * Constructs directly from a SharedPreferences the caller already has, without going through
     * any provider.
     */
    public static CampaignAnalyticsReferrerPreference newInstance(SharedPreferences preferences) {
        return new CampaignAnalyticsReferrerPreference(preferences);
    }
}
