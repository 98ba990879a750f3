/*
 * Supplies InstallCampaignTrackedPreference objects for dependency injection, pulling the
 * SharedPreferences from a Provider each time an instance is requested.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallCampaignTrackedPreference_Factory
    implements Factory<InstallCampaignTrackedPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    public InstallCampaignTrackedPreference_Factory(
        Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public InstallCampaignTrackedPreference get() {
        // The provider is queried on every call and a new object is built, so callers never share
        // one instance through this method.
        return newInstance(preferencesProvider.get());
    }

    public static InstallCampaignTrackedPreference_Factory create(
        Provider<SharedPreferences> preferencesProvider) {
        return new InstallCampaignTrackedPreference_Factory(preferencesProvider);
    }

    /**
     * Builds the preference from a SharedPreferences supplied directly, for callers that bypass
     * the provider.
     */
    public static InstallCampaignTrackedPreference newInstance(SharedPreferences preferences) {
        return new InstallCampaignTrackedPreference(preferences);
    }
}
