package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns fields of RaffleOfferListFragment directly, so they must stay package-visible.
 */
public final class RaffleOfferListFragment_MembersInjector implements MembersInjector<RaffleOfferListFragment> {
	private final javax.inject.Provider<BrandingManager> helperProvider;
	private final javax.inject.Provider<ImageLoader> imageLoaderProviderProvider;

	public RaffleOfferListFragment_MembersInjector(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider) {
		this.helperProvider = helperProvider;
		this.imageLoaderProviderProvider = imageLoaderProviderProvider;
	}

	public static dagger.MembersInjector<RaffleOfferListFragment> create(javax.inject.Provider<BrandingManager> helperProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider) {
		return new RaffleOfferListFragment_MembersInjector(helperProvider, imageLoaderProviderProvider);
	}

	@Override
	public void injectMembers(RaffleOfferListFragment instance) {
		injectHelper(instance, helperProvider.get());
		injectImageLoaderProvider(instance, imageLoaderProviderProvider);
	}

	/**
	 * The BrandingManager is stored in offersManager.
	 */
	public static void injectHelper(RaffleOfferListFragment instance, BrandingManager helper) {
		instance.offersManager = helper;
	}

	public static void injectImageLoaderProvider(RaffleOfferListFragment instance,
													   Provider<ImageLoader> imageLoaderProvider) {
		instance.imageLoaderProvider = imageLoaderProvider;
	}
}
