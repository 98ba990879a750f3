/*
 * Dagger factory that builds RaffleSubscriptionInfoFragment through its constructor. get()
 * resolves an ImageLoader and hands it to newInstance, which callers can also use directly with a
 * loader of their own. Each get() returns a new fragment.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RaffleSubscriptionInfoFragment_Factory implements Factory<RaffleSubscriptionInfoFragment> {
	private final Provider<ImageLoader> imageLoaderProvider;

	public RaffleSubscriptionInfoFragment_Factory(final Provider<ImageLoader> imageLoaderProvider) {
		this.imageLoaderProvider = imageLoaderProvider;
	}

	public static RaffleSubscriptionInfoFragment_Factory create(
			final Provider<ImageLoader> imageLoaderProvider) {
		return new RaffleSubscriptionInfoFragment_Factory(imageLoaderProvider);
	}

	public static RaffleSubscriptionInfoFragment newInstance(
			final ImageLoader imageLoader) {
		return new RaffleSubscriptionInfoFragment(imageLoader);
	}

	@Override
	public RaffleSubscriptionInfoFragment get() {
		return newInstance(imageLoaderProvider.get());
	}
}
