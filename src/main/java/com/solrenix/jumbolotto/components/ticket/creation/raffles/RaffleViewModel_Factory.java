/*
 * Dagger factory whose product is the RaffleViewModelFactoryImpl, not a RaffleViewModel. get()
 * passes the three providers through unresolved, so no manager is obtained until the impl's create
 * runs. Each get() builds a new impl, and newInstance lets callers build one from their own
 * providers.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RaffleViewModel_Factory implements Factory<RaffleViewModelFactoryImpl> {
	private final Provider<ProductOffersManager> productOffersProvider;

	private final Provider<BrandingManager> repositoryProvider;

	private final Provider<CartManager> cartManagerProvider;

	public RaffleViewModel_Factory(Provider<ProductOffersManager> productOffersProvider,
												 Provider<BrandingManager> repositoryProvider,
												 Provider<CartManager> cartManagerProvider) {
		this.productOffersProvider = productOffersProvider;
		this.repositoryProvider = repositoryProvider;
		this.cartManagerProvider = cartManagerProvider;
	}

	public static RaffleViewModel_Factory create(Provider<ProductOffersManager> productOffersProvider,
															 Provider<BrandingManager> repositoryProvider,
															 Provider<CartManager> cartManagerProvider) {
		return new RaffleViewModel_Factory(productOffersProvider, repositoryProvider, cartManagerProvider);
	}

	public static RaffleViewModelFactoryImpl newInstance(
			Provider<ProductOffersManager> productOffersProvider,
			Provider<BrandingManager> repositoryProvider,
			Provider<CartManager> cartManagerProvider) {
		return new RaffleViewModelFactoryImpl(productOffersProvider, repositoryProvider, cartManagerProvider);
	}

	@Override
	public RaffleViewModelFactoryImpl get() {
		// Providers, not instances, are forwarded, so each later create call invokes get() on
		// every provider again.
		return newInstance(productOffersProvider, repositoryProvider, cartManagerProvider);
	}
}
