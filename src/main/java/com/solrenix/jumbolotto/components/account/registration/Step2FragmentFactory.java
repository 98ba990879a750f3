/*
 * Supplies Step2Fragment objects to Dagger. On every get() call it passes the ConfigManager from
 * its provider to the fragment constructor. The static create and newInstance methods expose the
 * same steps without a factory instance.
 */
package com.solrenix.jumbolotto.components.account.registration;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Step2FragmentFactory implements Factory<Step2Fragment> {
    private final Provider<ConfigManager> configManagerProvider;

    public Step2FragmentFactory(Provider<ConfigManager> configManagerProvider) {
        this.configManagerProvider = configManagerProvider;
    }

    public static Step2FragmentFactory create(Provider<ConfigManager> configManagerProvider) {
        return new Step2FragmentFactory(configManagerProvider);
    }

    public static Step2Fragment newInstance(ConfigManager configManager) {
        return new Step2Fragment(configManager);
    }

    @Override
    public Step2Fragment get() {
        return newInstance(configManagerProvider.get());
    }
}
