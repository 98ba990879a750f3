/*
 * Builds FeedbackConfigViewModel instances for Dagger. get() pulls a ConfigManager from the
 * provider and hands it to newInstance, which can reach the view model's package-private
 * constructor because both classes share this package.
 */
package com.solrenix.jumbolotto.components.feedback;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import javax.inject.Provider;

public final class FeedbackConfigViewModelFactory implements
        dagger.internal.Factory<FeedbackConfigViewModel> {

    private final Provider<ConfigManager> configManagerProvider;

    public FeedbackConfigViewModelFactory(Provider<ConfigManager> configManagerProvider) {
        this.configManagerProvider = configManagerProvider;
    }

    public static FeedbackConfigViewModelFactory create(
            Provider<ConfigManager> configManagerProvider) {
        return new FeedbackConfigViewModelFactory(configManagerProvider);
    }

    public static FeedbackConfigViewModel newInstance(ConfigManager configManager) {
        return new FeedbackConfigViewModel(configManager);
    }

    @Override
    public FeedbackConfigViewModel get() {
        // The provider is asked again on each call, so each view model gets whatever instance the
        // provider's scope yields.
        return newInstance(configManagerProvider.get());
    }
}
