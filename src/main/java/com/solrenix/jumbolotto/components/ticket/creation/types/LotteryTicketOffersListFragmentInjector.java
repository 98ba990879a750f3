package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import h.b;

/**
 * Stores the injected BrandingManager in the gameTypeProvider field.
 */
public final class LotteryTicketOffersListFragmentInjector implements b<LotteryTicketOffersListFragment> {
  public static void injectLotteryRepository(LotteryTicketOffersListFragment instance,
      BrandingManager gameTypeProvider) {
    instance.gameTypeProvider = gameTypeProvider;
  }
}
