/*
 * Supplies Step4Fragment objects to Dagger. On every get() call it asks each of four providers for
 * a value: a UrlBuilder, a ConfigManager, a SegmentManager and an AppNavigator. The values go to
 * the fragment's constructor in that order. The static create method builds the factory from
 * providers, and newInstance builds a fragment from ready values.
 */
package com.solrenix.jumbolotto.components.account.registration;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Step4FragmentFactory implements Factory<Step4Fragment> {
    private final Provider<UrlBuilder> dataHelperProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<SegmentManager> segmentManagerProvider;
    private final Provider<AppNavigator> appStateProvider;

    public Step4FragmentFactory(Provider<UrlBuilder> dataHelperProvider, Provider<ConfigManager> configManagerProvider, Provider<SegmentManager> segmentManagerProvider, Provider<AppNavigator> appStateProvider) {
        this.dataHelperProvider = dataHelperProvider;
        this.configManagerProvider = configManagerProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.appStateProvider = appStateProvider;
    }

    public static Step4FragmentFactory create(Provider<UrlBuilder> dataHelperProvider, Provider<ConfigManager> configManagerProvider, Provider<SegmentManager> segmentManagerProvider, Provider<AppNavigator> appStateProvider) {
        return new Step4FragmentFactory(dataHelperProvider, configManagerProvider, segmentManagerProvider, appStateProvider);
    }

    public static Step4Fragment newInstance(UrlBuilder dataHelper, ConfigManager configManager, SegmentManager segmentManager, AppNavigator appState) {
        return new Step4Fragment(dataHelper, configManager, segmentManager, appState);
    }

    /**
     * Nothing is cached here. Two get() calls give two separate fragments, and whether they share
     * managers depends on how each provider is scoped.
     */
    @Override
    public Step4Fragment get() {
        return newInstance(dataHelperProvider.get(), configManagerProvider.get(), segmentManagerProvider.get(), appStateProvider.get());
    }
}
