package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import dagger.MembersInjector;

/**
 * Sets adapterFactory on RafflePrize2Fragment directly, so the field must be package-visible.
 */
public final class RafflePrizeFragment_MembersInjector implements MembersInjector<RafflePrize2Fragment> {
	private final javax.inject.Provider<RafflePrizeAdapter.RafflePrizeAdapterFactory> adapterFactoryProvider;

	public RafflePrizeFragment_MembersInjector(javax.inject.Provider<RafflePrizeAdapter.RafflePrizeAdapterFactory> adapterFactoryProvider) {
		this.adapterFactoryProvider = adapterFactoryProvider;
	}

	public static dagger.MembersInjector<RafflePrize2Fragment> create(javax.inject.Provider<RafflePrizeAdapter.RafflePrizeAdapterFactory> adapterFactoryProvider) {
		return new RafflePrizeFragment_MembersInjector(adapterFactoryProvider);
	}

	@Override
	public void injectMembers(RafflePrize2Fragment instance) {
		injectAdapterFactory(instance, adapterFactoryProvider.get());
	}

	public static void injectAdapterFactory(RafflePrize2Fragment instance,
													  RafflePrizeAdapter.RafflePrizeAdapterFactory adapterFactory) {
		instance.adapterFactory = adapterFactory;
	}
}
