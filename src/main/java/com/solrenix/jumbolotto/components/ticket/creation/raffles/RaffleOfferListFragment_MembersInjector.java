/*
 * Dagger members injector for RaffleOfferListFragment. It assigns the package-visible
 * brandingManager field from a provider resolved at injection time, and the imageLoaderProvider
 * field with the Provider itself, so the fragment obtains ImageLoader instances later. create only
 * wraps the providers, and each static inject method sets one field.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaffleOfferListFragment_MembersInjector implements MembersInjector<RaffleOfferListFragment> {
	private final javax.inject.Provider<BrandingManager> brandingManagerProvider;
	private final javax.inject.Provider<ImageLoader> imageLoaderProviderProvider;

	public RaffleOfferListFragment_MembersInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider) {
		this.brandingManagerProvider = brandingManagerProvider;
		this.imageLoaderProviderProvider = imageLoaderProviderProvider;
	}

	public static dagger.MembersInjector<RaffleOfferListFragment> create(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider) {
		return new RaffleOfferListFragment_MembersInjector(brandingManagerProvider, imageLoaderProviderProvider);
	}

	@Override
	public void injectMembers(RaffleOfferListFragment instance) {
		injectBrandingManager(instance, brandingManagerProvider.get());
		// The provider is passed unresolved, so no ImageLoader is requested during injection.
		injectImageLoaderProvider(instance, imageLoaderProviderProvider);
	}

	public static void injectBrandingManager(RaffleOfferListFragment instance, BrandingManager brandingManager) {
		instance.brandingManager = brandingManager;
	}

	public static void injectImageLoaderProvider(RaffleOfferListFragment instance,
													   Provider<ImageLoader> imageLoaderProvider) {
		instance.imageLoaderProvider = imageLoaderProvider;
	}
}
