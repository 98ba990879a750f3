/*
 * Dagger members injector with a single step: injectMembers calls get() on the adapter factory
 * provider once per injection and stores the result on the fragment. create only wraps the
 * provider, and injectAdapterFactory can set the field without one.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import dagger.MembersInjector;

/**
 * Sets adapterFactory on RafflePrizeFragment directly, so the field must be package-visible.
 */
public final class RafflePrizeFragment_MembersInjector implements MembersInjector<RafflePrizeFragment> {
	private final javax.inject.Provider<RafflePrizeAdapter.RafflePrizeAdapterFactory> adapterFactoryProvider;

	public RafflePrizeFragment_MembersInjector(javax.inject.Provider<RafflePrizeAdapter.RafflePrizeAdapterFactory> adapterFactoryProvider) {
		this.adapterFactoryProvider = adapterFactoryProvider;
	}

	public static dagger.MembersInjector<RafflePrizeFragment> create(javax.inject.Provider<RafflePrizeAdapter.RafflePrizeAdapterFactory> adapterFactoryProvider) {
		return new RafflePrizeFragment_MembersInjector(adapterFactoryProvider);
	}

	@Override
	public void injectMembers(RafflePrizeFragment instance) {
		// Calls get() again on every injection, so whether fragments share one factory depends on
		// the provider's binding.
		injectAdapterFactory(instance, adapterFactoryProvider.get());
	}

	public static void injectAdapterFactory(RafflePrizeFragment instance,
													  RafflePrizeAdapter.RafflePrizeAdapterFactory adapterFactory) {
		instance.adapterFactory = adapterFactory;
	}
}
