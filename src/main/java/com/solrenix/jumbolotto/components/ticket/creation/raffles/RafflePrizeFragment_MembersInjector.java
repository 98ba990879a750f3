package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import dagger.MembersInjector;

/**
 * Sets adapterFactory on RafflePrize2Fragment directly, so the field must be package-visible.
 */
public final class RafflePrizeFragment_MembersInjector implements MembersInjector<RafflePrize2Fragment> {
	public static void injectAdapterFactory(RafflePrize2Fragment instance,
													  RafflePrizeAdapter.RafflePrizeAdapterFactory adapterFactory) {
		instance.adapterFactory = adapterFactory;
	}
}
