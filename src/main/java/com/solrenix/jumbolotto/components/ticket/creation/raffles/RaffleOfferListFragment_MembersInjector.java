package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns fields of RaffleOfferListFragment directly, so they must stay package-visible.
 */
public final class RaffleOfferListFragment_MembersInjector implements MembersInjector<RaffleOfferListFragment> {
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
