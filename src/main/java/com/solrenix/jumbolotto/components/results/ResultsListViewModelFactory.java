/*
 * Implements ResultsListViewModel.ViewModelFactory by combining three injected providers with the
 * product key given at call time. Each create call asks every provider for an instance and builds
 * a new view model from them. Whether those instances are shared between view models depends on
 * the providers.
 */
package com.solrenix.jumbolotto.components.results;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.ProductOffersLoader;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

public final class ResultsListViewModelFactory
        implements ResultsListViewModel.ViewModelFactory {

    /**
     * Supplies the ProductOffersLoader passed as the view model's first argument.
     */
    private final javax.inject.Provider<ProductOffersLoader> componentProvider;

    private final javax.inject.Provider<JumboApi> apiProvider;

    private final javax.inject.Provider<SessionManager> sessionManagerProvider;

    public ResultsListViewModelFactory(javax.inject.Provider<ProductOffersLoader> componentProvider,
                                       javax.inject.Provider<JumboApi> apiProvider,
                                       javax.inject.Provider<SessionManager> sessionManagerProvider) {
        this.componentProvider = componentProvider;
        this.apiProvider = apiProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public ResultsListViewModel create(String productKey) {
        // productKey is passed unchanged, so a null key gives a view model that loads draws across
        // all products.
        return new ResultsListViewModel(componentProvider.get(), apiProvider.get(),
                                        sessionManagerProvider.get(), productKey);
    }

}
