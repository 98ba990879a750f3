package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.MembersInjector;

/**
 * Stores the injected BrandingManager in the gameTypeProvider field.
 */
public final class LotteryTicketOffersListFragmentInjector implements MembersInjector<LotteryTicketOffersListFragment> {
  private final javax.inject.Provider<BrandingManager> gameTypeProviderProvider;

  public LotteryTicketOffersListFragmentInjector(javax.inject.Provider<BrandingManager> gameTypeProviderProvider) {
    this.gameTypeProviderProvider = gameTypeProviderProvider;
  }

  public static dagger.MembersInjector<LotteryTicketOffersListFragment> create(javax.inject.Provider<BrandingManager> gameTypeProviderProvider) {
    return new LotteryTicketOffersListFragmentInjector(gameTypeProviderProvider);
  }

  @Override
  public void injectMembers(LotteryTicketOffersListFragment instance) {
    injectLotteryRepository(instance, gameTypeProviderProvider.get());
  }

  public static void injectLotteryRepository(LotteryTicketOffersListFragment instance,
      BrandingManager gameTypeProvider) {
    instance.gameTypeProvider = gameTypeProvider;
  }
}
