package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.MembersInjector;

/**
 * Stores the injected BrandingManager in the gameTypeProvider field.
 */
public final class LotteryTicketOffersListFragmentInjector implements MembersInjector<LotteryTicketOffersListFragment> {
  public static void injectLotteryRepository(LotteryTicketOffersListFragment instance,
      BrandingManager gameTypeProvider) {
    instance.gameTypeProvider = gameTypeProvider;
  }
}
