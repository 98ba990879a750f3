/*
 * Supplies SegmentNotificationsFragment objects to Dagger. On each get() it pulls an AppNavigator
 * and a ViewModelProvider.Factory from its two providers and passes them to the fragment's
 * constructor in that order. The static create and newInstance methods do the same construction
 * without a factory instance.
 */
package com.solrenix.jumbolotto.components.account.registration;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentNotificationsFragmentFactory implements Factory<SegmentNotificationsFragment> {
    private final Provider<AppNavigator> appStateProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SegmentNotificationsFragmentFactory(Provider<AppNavigator> appStateProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.appStateProvider = appStateProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static SegmentNotificationsFragmentFactory create(Provider<AppNavigator> appStateProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new SegmentNotificationsFragmentFactory(appStateProvider, viewModelFactoryProvider);
    }

    public static SegmentNotificationsFragment newInstance(AppNavigator appState, ViewModelProvider.Factory viewModelFactory) {
        return new SegmentNotificationsFragment(appState, viewModelFactory);
    }

    /**
     * A new fragment is built on every call. The navigator and the view-model factory come from
     * the providers as they are scoped, so they may be shared between fragments.
     */
    @Override
    public SegmentNotificationsFragment get() {
        return newInstance(appStateProvider.get(), viewModelFactoryProvider.get());
    }
}
