/*
 * Connects Dagger to PurchaseChannelPreference, whose constructor takes only a SharedPreferences,
 * by holding one provider and adding the static create and newInstance entry points.
 */
package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory yields PurchaseChannelPreference; each get() builds a new one from
 * the provider's current SharedPreferences.
 */
public final class PurchaseChannelPreferenceFactory implements Factory<PurchaseChannelPreference> {

    /**
     * Read only inside get(), never at construction, so building the factory does not resolve
     * SharedPreferences.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public PurchaseChannelPreferenceFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static PurchaseChannelPreferenceFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new PurchaseChannelPreferenceFactory(preferencesProvider);
    }

    /**
     * Skips the provider entirely, so a caller holding SharedPreferences can build the preference
     * directly.
     */
    public static PurchaseChannelPreference newInstance(SharedPreferences preferences) {
        return new PurchaseChannelPreference(preferences);
    }

    @Override
    public PurchaseChannelPreference get() {
        return newInstance(preferencesProvider.get());
    }
}
