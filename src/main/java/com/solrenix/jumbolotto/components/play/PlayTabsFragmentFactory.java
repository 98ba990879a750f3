package com.solrenix.jumbolotto.components.play;

import androidx.lifecycle.l0;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * PlayTabsFragment receives its view-model factory through its constructor. The factory is
 * resolved anew on every get().
 */
public final class PlayTabsFragmentFactory implements Factory<PlayTabsFragment> {

    private final Provider<l0.b> viewModelFactoryProvider;

    public PlayTabsFragmentFactory(Provider<l0.b> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static PlayTabsFragmentFactory create(Provider<l0.b> viewModelFactoryProvider) {
        return new PlayTabsFragmentFactory(viewModelFactoryProvider);
    }

    public static PlayTabsFragment newInstance(l0.b viewModelFactory) {
        return new PlayTabsFragment(viewModelFactory);
    }

    @Override
    public PlayTabsFragment get() {
        return newInstance(viewModelFactoryProvider.get());
    }
}
