/*
 * Supplies AccessTokenPreference objects through Dagger's Factory interface. get() reads a Context
 * and a SharedPreferences from the two providers and passes them to newInstance, which calls the
 * constructor, so each get() call builds a new preference object.
 */
package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenPreferenceFactory implements Factory<AccessTokenPreference> {

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    public AccessTokenPreferenceFactory(Provider<Context> contextProvider,
                                        Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Only stores the two providers; neither is read until get() runs.
     */
    public static AccessTokenPreferenceFactory create(Provider<Context> contextProvider,
                                                      Provider<SharedPreferences> preferencesProvider) {
        return new AccessTokenPreferenceFactory(contextProvider, preferencesProvider);
    }

    public static AccessTokenPreference newInstance(Context context, SharedPreferences preferences) {
        return new AccessTokenPreference(context, preferences);
    }

    @Override
    public AccessTokenPreference get() {
        // The Context provider is read first, then the SharedPreferences provider, in the
        // constructor's argument order.
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }
}
