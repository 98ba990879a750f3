/*
 * Builds WinnerStoriesViewModel instances whose JumboApi dependency is deferred. get wraps the
 * provider with DoubleCheck.lazy, so the API object is fetched on first use and then reused by
 * that view model, while ConfigManager is fetched at once.
 */
package com.solrenix.jumbolotto.components.play;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WinnerStoriesViewModelFactory implements Factory<WinnerStoriesViewModel> {

    private final Provider<app.api.JumboApi> repositoryProvider;
    private final Provider<ConfigManager> configManagerProvider;

    public WinnerStoriesViewModelFactory(Provider<app.api.JumboApi> repositoryProvider, Provider<ConfigManager> configManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configManagerProvider = configManagerProvider;
    }

    public static WinnerStoriesViewModelFactory create(Provider<app.api.JumboApi> repositoryProvider, Provider<ConfigManager> configManagerProvider) {
        return new WinnerStoriesViewModelFactory(repositoryProvider, configManagerProvider);
    }

    /**
     * Callers with their own Lazy can build the view model directly; how the Lazy caches is up to
     * the caller.
     */
    public static WinnerStoriesViewModel newInstance(Lazy<app.api.JumboApi> repository, ConfigManager configManager) {
        return new WinnerStoriesViewModel(repository, configManager);
    }

    @Override
    public WinnerStoriesViewModel get() {
        // A new Lazy wraps the provider on each call, so two view models share one JumboApi only
        // if the provider itself returns the same object.
        return newInstance(DoubleCheck.lazy(repositoryProvider), configManagerProvider.get());
    }
}
