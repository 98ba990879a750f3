package com.solrenix.jumbolotto.components.ticket.creation.info;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.MembersInjector;

public final class LotteryInformationFragment_MembersInjector implements MembersInjector<LotteryInformationFragment> {

  /**
   * Assigns the field directly, so ticketComponent must not be private.
   */
  public static void injectTicketComponent(LotteryInformationFragment instance,
      BrandingManager ticketComponent) {
    instance.ticketComponent = ticketComponent;
  }
}
