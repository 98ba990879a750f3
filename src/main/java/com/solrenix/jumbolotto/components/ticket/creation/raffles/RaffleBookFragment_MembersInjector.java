package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.n1.RecurringPurchaseFeatures;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight into fields of RaffleOfferDetailFragment, so those fields must stay visible to
 * this package.
 */
public final class RaffleBookFragment_MembersInjector implements MembersInjector<RaffleOfferDetailFragment> {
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

	/**
	 * The value is stored in offerStatusHelper.
	 */
	public static void injectDrawOptions(RaffleOfferDetailFragment instance,
			RecurringPurchaseFeatures offerStatusHelper) {
		instance.offerStatusHelper = offerStatusHelper;
	}
}
