/*
 * Builds AccountMigrationPromptPreference objects for Dagger from a SharedPreferences and a Moshi
 * held behind providers. get() resolves both providers at call time and hands them to newInstance,
 * which calls the constructor, so every call yields a new preference.
 */
package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountMigrationPromptPreferenceFactory implements Factory<AccountMigrationPromptPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Moshi> moshiProvider;

    public AccountMigrationPromptPreferenceFactory(Provider<SharedPreferences> preferencesProvider,
                                                   Provider<Moshi> moshiProvider) {
        this.preferencesProvider = preferencesProvider;
        this.moshiProvider = moshiProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it keeps the providers without reading
     * them.
     */
    public static AccountMigrationPromptPreferenceFactory create(
            Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
        return new AccountMigrationPromptPreferenceFactory(preferencesProvider, moshiProvider);
    }

    /**
     * Lets a caller that already holds both dependencies skip the providers; arguments follow the
     * constructor's order.
     */
    public static AccountMigrationPromptPreference newInstance(SharedPreferences preferences, Moshi moshi) {
        return new AccountMigrationPromptPreference(preferences, moshi);
    }

    @Override
    public AccountMigrationPromptPreference get() {
        return newInstance(preferencesProvider.get(), moshiProvider.get());
    }
}
