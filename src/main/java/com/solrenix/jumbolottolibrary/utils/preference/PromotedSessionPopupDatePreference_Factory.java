/*
 * Produces PromotedSessionPopupDatePreference objects for dependency injection, fetching the
 * SharedPreferences from a Provider whenever an instance is requested.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotedSessionPopupDatePreference_Factory
    implements Factory<PromotedSessionPopupDatePreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PromotedSessionPopupDatePreference_Factory(
        Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PromotedSessionPopupDatePreference get() {
        // Each call asks the provider again and constructs a new object, so instances are never
        // reused by this method.
        return newInstance(preferencesProvider.get());
    }

    public static PromotedSessionPopupDatePreference_Factory create(
        Provider<SharedPreferences> preferencesProvider) {
        return new PromotedSessionPopupDatePreference_Factory(preferencesProvider);
    }

    /**
     * Builds the preference straight from a SharedPreferences the caller already holds, skipping
     * the provider.
     */
    public static PromotedSessionPopupDatePreference newInstance(SharedPreferences preferences) {
        return new PromotedSessionPopupDatePreference(preferences);
    }
}
