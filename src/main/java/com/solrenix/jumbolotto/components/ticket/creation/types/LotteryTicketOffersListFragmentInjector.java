/*
 * Dagger members injector that sets the brandingManager field of a
 * LotteryTicketOffersListFragment. injectMembers fetches one instance from the provider per call
 * and passes it to the static setter, and create is a plain factory for the constructor.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.MembersInjector;

public final class LotteryTicketOffersListFragmentInjector implements MembersInjector<LotteryTicketOffersListFragment> {
  private final javax.inject.Provider<BrandingManager> brandingManagerProvider;

  public LotteryTicketOffersListFragmentInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider) {
    this.brandingManagerProvider = brandingManagerProvider;
  }

  public static dagger.MembersInjector<LotteryTicketOffersListFragment> create(javax.inject.Provider<BrandingManager> brandingManagerProvider) {
    return new LotteryTicketOffersListFragmentInjector(brandingManagerProvider);
  }

  @Override
  public void injectMembers(LotteryTicketOffersListFragment instance) {
    injectBrandingManager(instance, brandingManagerProvider.get());
  }

  public static void injectBrandingManager(LotteryTicketOffersListFragment instance,
      BrandingManager brandingManager) {
    // This is a direct field write, so the fragment's field must stay non-private and in this
    // package.
    instance.brandingManager = brandingManager;
  }
}
