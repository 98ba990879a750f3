/*
 * Produces PromotedSessionPopupViewedPreference objects for dependency injection, fetching the
 * SharedPreferences from a Provider whenever an instance is requested.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotedSessionPopupViewedPreference_Factory
    implements Factory<PromotedSessionPopupViewedPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PromotedSessionPopupViewedPreference_Factory(
        Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PromotedSessionPopupViewedPreference get() {
        // Each call asks the provider again and constructs a new object, so instances are never
        // reused by this method.
        return newInstance(preferencesProvider.get());
    }

    public static PromotedSessionPopupViewedPreference_Factory create(
        Provider<SharedPreferences> preferencesProvider) {
        return new PromotedSessionPopupViewedPreference_Factory(preferencesProvider);
    }

    /**
     * Builds the preference straight from a SharedPreferences the caller already holds, skipping
     * the provider.
     */
    public static PromotedSessionPopupViewedPreference newInstance(SharedPreferences preferences) {
        return new PromotedSessionPopupViewedPreference(preferences);
    }
}
