/*
 * Dagger members injector for RaffleYourSupportFragment that assigns four package-visible fields
 * directly: the branding manager, an ImageLoader, a Provider of ImageLoader and the product offers
 * manager. injectMembers resolves each provider at injection time, except
 * imageLoaderProviderProvider, which is stored as it is so the fragment can fetch ImageLoader
 * instances on demand. create only wraps the providers, and each static inject method sets one
 * field and can be used without a provider.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RaffleYourSupportFragment_MembersInjector implements MembersInjector<RaffleYourSupportFragment> {
	private final javax.inject.Provider<BrandingManager> brandingManagerProvider;
	private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
	/**
	 * There are two ImageLoader sources: imageLoaderProvider feeds one resolved instance, while
	 * this one is handed to the fragment as a Provider.
	 */
	private final javax.inject.Provider<ImageLoader> imageLoaderProviderProvider;
	private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;

	public RaffleYourSupportFragment_MembersInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
		this.brandingManagerProvider = brandingManagerProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.imageLoaderProviderProvider = imageLoaderProviderProvider;
		this.productOffersManagerProvider = productOffersManagerProvider;
	}

	public static dagger.MembersInjector<RaffleYourSupportFragment> create(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<ImageLoader> imageLoaderProviderProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider) {
		return new RaffleYourSupportFragment_MembersInjector(brandingManagerProvider, imageLoaderProvider, imageLoaderProviderProvider, productOffersManagerProvider);
	}

	@Override
	public void injectMembers(RaffleYourSupportFragment instance) {
		// Fields are filled in this fixed order, with one get() call on each provider per
		// injection.
		injectBrandingManager(instance, brandingManagerProvider.get());
		injectImageLoader(instance, imageLoaderProvider.get());
		injectImageLoaderProvider(instance, imageLoaderProviderProvider);
		injectProductOffersManager(instance, productOffersManagerProvider.get());
	}

	public static void injectBrandingManager(RaffleYourSupportFragment instance,
												  BrandingManager brandingManager) {
		instance.brandingManager = brandingManager;
	}

	public static void injectImageLoader(RaffleYourSupportFragment instance, ImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
	}

	public static void injectImageLoaderProvider(RaffleYourSupportFragment instance,
														Provider<ImageLoader> imageLoaderProvider) {
		instance.imageLoaderProvider = imageLoaderProvider;
	}

	public static void injectProductOffersManager(RaffleYourSupportFragment instance,
													 ProductOffersManager productOffersManager) {
		instance.productOffersManager = productOffersManager;
	}
}
