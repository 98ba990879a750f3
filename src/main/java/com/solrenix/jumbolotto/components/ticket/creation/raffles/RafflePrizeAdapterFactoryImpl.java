/*
 * Builds a RafflePrizeAdapter for each listener it is given. It passes the ImageLoader provider
 * unresolved and a Dagger Lazy of the places API, so neither dependency is created until the
 * adapter asks for it.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.components.places.google.GooglePlacesApi;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.Lazy;

import javax.inject.Provider;

public final class RafflePrizeAdapterFactoryImpl implements RafflePrizeAdapter.RafflePrizeAdapterFactory {
	private final Provider<ImageLoader> imageLoaderProvider;

	/**
	 * Yields a Dagger Lazy, so get() on this provider obtains only the wrapper, not the API
	 * instance.
	 */
	private final Provider<Lazy<GooglePlacesApi>> adapterProvider;

	public RafflePrizeAdapterFactoryImpl(Provider<ImageLoader> imageLoaderProvider,
											   Provider<Lazy<GooglePlacesApi>> adapterProvider) {
		this.imageLoaderProvider = imageLoaderProvider;
		this.adapterProvider = adapterProvider;
	}

	@Override
	public RafflePrizeAdapter create(
			RafflePrizeAdapter.RafflePrizeAdapterListener listener) {
		return new RafflePrizeAdapter(imageLoaderProvider, adapterProvider.get(), listener);
	}
}
