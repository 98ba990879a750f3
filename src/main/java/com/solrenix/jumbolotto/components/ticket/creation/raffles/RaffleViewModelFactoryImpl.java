/*
 * Implements RaffleViewModelFactory by resolving the offers, branding and cart managers from their
 * providers on each create call and combining them with the product id and draw key the caller
 * passes. Every call yields a new RaffleViewModel.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;

import javax.inject.Provider;

public final class RaffleViewModelFactoryImpl implements RaffleViewModel.RaffleViewModelFactory {
	private final Provider<ProductOffersManager> productOffersProvider;

	private final Provider<BrandingManager> repositoryProvider;

	private final Provider<CartManager> cartManagerProvider;

	public RaffleViewModelFactoryImpl(
			Provider<ProductOffersManager> productOffersProvider,
			Provider<BrandingManager> repositoryProvider,
			Provider<CartManager> cartManagerProvider) {
		this.productOffersProvider = productOffersProvider;
		this.repositoryProvider = repositoryProvider;
		this.cartManagerProvider = cartManagerProvider;
	}

	@Override
	public RaffleViewModel create(String productId, String drawKey) {
		// Argument order must match RaffleViewModel's constructor: the managers first, then
		// productId and drawKey.
		return new RaffleViewModel(productOffersProvider.get(), repositoryProvider.get(), cartManagerProvider.get(), productId, drawKey);
	}
}
