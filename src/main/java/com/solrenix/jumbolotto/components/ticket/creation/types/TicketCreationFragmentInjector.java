package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

/**
 * Field setters for injection. They must run before onCreate, which reads lotteryRepository.
 */
public final class TicketCreationFragmentInjector implements MembersInjector<TicketCreationFragment> {
  public static void injectLotteryRepository(TicketCreationFragment instance,
      BrandingManager lotteryRepository) {
    instance.lotteryRepository = lotteryRepository;
  }

  public static void injectCartManager(TicketCreationFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectSegmentManager(TicketCreationFragment instance,
      SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }
}
