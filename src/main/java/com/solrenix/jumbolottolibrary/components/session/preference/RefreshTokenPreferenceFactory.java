package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RefreshTokenPreference objects through Dagger's Factory interface. get() reads a
 * Context and a SharedPreferences from its two providers and passes them to newInstance, which
 * calls the constructor, so every get() call builds a new preference object.
 */
public final class RefreshTokenPreferenceFactory implements Factory<RefreshTokenPreference> {

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    public RefreshTokenPreferenceFactory(Provider<Context> contextProvider,
                                         Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Only records the two providers; neither is read until get() runs.
     */
    public static RefreshTokenPreferenceFactory create(Provider<Context> contextProvider,
                                                       Provider<SharedPreferences> preferencesProvider) {
        return new RefreshTokenPreferenceFactory(contextProvider, preferencesProvider);
    }

    public static RefreshTokenPreference newInstance(Context context, SharedPreferences preferences) {
        return new RefreshTokenPreference(context, preferences);
    }

    @Override
    public RefreshTokenPreference get() {
        // The Context provider is read before the SharedPreferences provider, in the constructor's
        // argument order.
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }
}
