/*
 * Dagger factory for CartTicketViewModel. It holds one Provider per constructor argument and, on
 * get(), pulls a value from each provider and builds the view model through newInstance. Because
 * it sits in the view model's package, it can reach that package-private constructor. The static
 * create and newInstance methods let generated code build the factory, or a view model, directly.
 */
package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersLoader;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartTicketViewModelFactory implements Factory<CartTicketViewModel> {
    private final Provider<ProductOffersLoader> productOffersLoaderProvider;

    private final Provider<OrderManager> orderManagerProvider;

    private final Provider<CartManager> cartManagerProvider;

    private final Provider<Edition> editionProvider;

    private final Provider<SocialSyndicatesManager> socialSyndicatesManagerProvider;

    /**
     * The provider parameters follow the view model constructor's order: offers loader, order
     * manager, cart manager, edition, then syndicates manager.
     */
    public CartTicketViewModelFactory(Provider<ProductOffersLoader> provider, Provider<OrderManager> provider2, Provider<CartManager> provider3, Provider<Edition> provider4, Provider<SocialSyndicatesManager> provider5) {
        this.productOffersLoaderProvider = provider;
        this.orderManagerProvider = provider2;
        this.cartManagerProvider = provider3;
        this.editionProvider = provider4;
        this.socialSyndicatesManagerProvider = provider5;
    }

    public static CartTicketViewModelFactory create(Provider<ProductOffersLoader> provider, Provider<OrderManager> provider2, Provider<CartManager> provider3, Provider<Edition> provider4, Provider<SocialSyndicatesManager> provider5) {
        return new CartTicketViewModelFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static CartTicketViewModel newInstance(ProductOffersLoader productOffersLoader, OrderManager orderManager, CartManager cartManager, Edition edition, SocialSyndicatesManager socialSyndicatesManager) {
        return new CartTicketViewModel(productOffersLoader, orderManager, cartManager, edition, socialSyndicatesManager);
    }

    @Override
    public CartTicketViewModel get() {
        return newInstance(this.productOffersLoaderProvider.get(), this.orderManagerProvider.get(), this.cartManagerProvider.get(), this.editionProvider.get(), this.socialSyndicatesManagerProvider.get());
    }
}
