/*
 * Supplies PlayTabsFragment instances by passing a ViewModelProvider.Factory into the fragment's
 * constructor; get resolves the provider each time and builds a new fragment.
 */
package com.solrenix.jumbolotto.components.play;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayTabsFragmentFactory implements Factory<PlayTabsFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PlayTabsFragmentFactory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static PlayTabsFragmentFactory create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PlayTabsFragmentFactory(viewModelFactoryProvider);
    }

    /**
     * A direct construction path for callers that already hold a factory, with no provider
     * involved.
     */
    public static PlayTabsFragment newInstance(ViewModelProvider.Factory viewModelFactory) {
        return new PlayTabsFragment(viewModelFactory);
    }

    @Override
    public PlayTabsFragment get() {
        // Every call returns a new fragment and resolves the provider again.
        return newInstance(viewModelFactoryProvider.get());
    }
}
