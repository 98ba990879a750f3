/*
 * Sets the fragment's injected branding manager field. injectMembers takes a value from the
 * provider on each call and writes it through the static helper. That helper can also be called
 * directly when a manager is already at hand.
 */
package com.solrenix.jumbolotto.components.ticket.creation.info;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.MembersInjector;

public final class LotteryInformationFragment_MembersInjector implements MembersInjector<LotteryInformationFragment> {
  /**
   * The provider is only queried inside injectMembers, never at construction.
   */
  private final javax.inject.Provider<BrandingManager> ticketComponentProvider;

  public LotteryInformationFragment_MembersInjector(javax.inject.Provider<BrandingManager> ticketComponentProvider) {
    this.ticketComponentProvider = ticketComponentProvider;
  }

  public static dagger.MembersInjector<LotteryInformationFragment> create(javax.inject.Provider<BrandingManager> ticketComponentProvider) {
    return new LotteryInformationFragment_MembersInjector(ticketComponentProvider);
  }

  @Override
  public void injectMembers(LotteryInformationFragment instance) {
    injectTicketComponent(instance, ticketComponentProvider.get());
  }


  public static void injectTicketComponent(LotteryInformationFragment instance,
      BrandingManager ticketComponent) {
    instance.ticketComponent = ticketComponent;
  }
}
