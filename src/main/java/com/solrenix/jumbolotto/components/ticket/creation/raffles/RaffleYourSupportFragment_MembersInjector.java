package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns fields of RaffleYourSupportFragment directly, so they must stay package-visible.
 */
public final class RaffleYourSupportFragment_MembersInjector implements MembersInjector<RaffleYourSupportFragment> {
	public static void injectRepository(RaffleYourSupportFragment instance,
												  BrandingManager repository) {
		// The BrandingManager is stored in offersManagerHelper.
		instance.offersManagerHelper = repository;
	}

	/**
	 * Both a ready image loader and its provider are injected, through separate methods.
	 */
	public static void injectImageLoader(RaffleYourSupportFragment instance, ImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
	}

	public static void injectImageLoaderProvider(RaffleYourSupportFragment instance,
														Provider<ImageLoader> imageLoaderProvider) {
		instance.imageLoaderProvider = imageLoaderProvider;
	}

	public static void injectProductOffers(RaffleYourSupportFragment instance,
													 ProductOffersManager productOffers) {
		instance.productOffers = productOffers;
	}
}
