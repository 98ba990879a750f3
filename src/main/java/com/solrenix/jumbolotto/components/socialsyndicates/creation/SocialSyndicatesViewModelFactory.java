/*
 * A Dagger factory that builds SocialSyndicatesViewModel from four providers. Each get call takes
 * one instance from each provider and passes them to newInstance, so each get returns a new view
 * model. Whether the managers are shared between view models depends on how those providers are
 * bound. The static newInstance lets code in other packages construct the view model with ready
 * instances, since its constructor is package-private.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialSyndicatesViewModelFactory implements Factory<SocialSyndicatesViewModel> {
    /**
     * Each provider is held unresolved and queried only inside get, so constructing the factory
     * does not create any manager.
     */
    private final Provider<SocialSyndicatesManager> syndicatesManagerProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<ProductOffersManager> productOffersManagerProvider;

    private final Provider<BrandingManager> formatterProvider;

    public SocialSyndicatesViewModelFactory(Provider<SocialSyndicatesManager> syndicatesManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<ProductOffersManager> productOffersManagerProvider,
            Provider<BrandingManager> formatterProvider) {
        this.syndicatesManagerProvider = syndicatesManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.productOffersManagerProvider = productOffersManagerProvider;
        this.formatterProvider = formatterProvider;
    }

    public static SocialSyndicatesViewModelFactory create(
            Provider<SocialSyndicatesManager> syndicatesManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<ProductOffersManager> productOffersManagerProvider,
            Provider<BrandingManager> formatterProvider) {
        return new SocialSyndicatesViewModelFactory(syndicatesManagerProvider, sessionManagerProvider, productOffersManagerProvider, formatterProvider);
    }

    public static SocialSyndicatesViewModel newInstance(SocialSyndicatesManager syndicatesManager,
            SessionManager sessionManager, ProductOffersManager productOffersManager,
            BrandingManager formatter) {
        return new SocialSyndicatesViewModel(syndicatesManager, sessionManager, productOffersManager, formatter);
    }

    /**
     * Resolving the providers here rather than in the constructor means each view model receives
     * whatever the providers return at that moment.
     */
    @Override
    public SocialSyndicatesViewModel get() {
        return newInstance(syndicatesManagerProvider.get(), sessionManagerProvider.get(), productOffersManagerProvider.get(), formatterProvider.get());
    }
}
