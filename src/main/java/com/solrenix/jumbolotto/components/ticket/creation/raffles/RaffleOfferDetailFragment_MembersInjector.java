/*
 * Dagger members injector that fills four package-visible fields of a RaffleOfferDetailFragment by
 * direct assignment: the cart manager, an ImageLoader, a Provider of ImageLoader and the
 * recurring-purchase features stored as offerStatusHelper. injectMembers calls get() on each
 * provider once per injection, except imageLoaderProviderProvider, which is handed over unresolved
 * so the fragment can obtain ImageLoader instances later. The static inject methods let a caller
 * set one field at a time without any provider.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.RecurringPurchaseFeatures;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaffleOfferDetailFragment_MembersInjector implements MembersInjector<RaffleOfferDetailFragment> {
	private final javax.inject.Provider<CartManager> cartManagerProvider;
	private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
	/**
	 * Supplies the fragment's imageLoaderProvider field itself, so get() is never called on it
	 * here.
	 */
	private final javax.inject.Provider<ImageLoader> imageLoaderProviderProvider;
	private final javax.inject.Provider<RecurringPurchaseFeatures> offerStatusHelperProvider;

	public RaffleOfferDetailFragment_MembersInjector(javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider, javax.inject.Provider<RecurringPurchaseFeatures> offerStatusHelperProvider) {
		this.cartManagerProvider = cartManagerProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.imageLoaderProviderProvider = imageLoaderProviderProvider;
		this.offerStatusHelperProvider = offerStatusHelperProvider;
	}

	/**
	 * Static entry point that only wraps the given providers in a new injector.
	 */
	public static dagger.MembersInjector<RaffleOfferDetailFragment> create(javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider, javax.inject.Provider<RecurringPurchaseFeatures> offerStatusHelperProvider) {
		return new RaffleOfferDetailFragment_MembersInjector(cartManagerProvider, imageLoaderProvider, imageLoaderProviderProvider, offerStatusHelperProvider);
	}

	@Override
	public void injectMembers(RaffleOfferDetailFragment instance) {
		// Fields are set in this fixed order, each from a get() made at injection time.
		injectCartManager(instance, cartManagerProvider.get());
		injectImageLoader(instance, imageLoaderProvider.get());
		injectImageLoaderProvider(instance, imageLoaderProviderProvider);
		injectOfferStatusHelper(instance, offerStatusHelperProvider.get());
	}

	public static void injectCartManager(RaffleOfferDetailFragment instance, CartManager cartManager) {
		instance.cartManager = cartManager;
	}

	public static void injectImageLoader(RaffleOfferDetailFragment instance, ImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
	}

	public static void injectImageLoaderProvider(RaffleOfferDetailFragment instance,
													   Provider<ImageLoader> imageLoaderProvider) {
		instance.imageLoaderProvider = imageLoaderProvider;
	}

	public static void injectOfferStatusHelper(RaffleOfferDetailFragment instance,
			RecurringPurchaseFeatures offerStatusHelper) {
		instance.offerStatusHelper = offerStatusHelper;
	}
}
