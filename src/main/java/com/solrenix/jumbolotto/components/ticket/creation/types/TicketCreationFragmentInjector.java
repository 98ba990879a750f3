package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

/**
 * Field setters for injection. They must run before onCreate, which reads lotteryRepository.
 */
public final class TicketCreationFragmentInjector implements MembersInjector<TicketCreationFragment> {
  private final javax.inject.Provider<BrandingManager> lotteryRepositoryProvider;
  private final javax.inject.Provider<CartManager> cartManagerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public TicketCreationFragmentInjector(javax.inject.Provider<BrandingManager> lotteryRepositoryProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.lotteryRepositoryProvider = lotteryRepositoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<TicketCreationFragment> create(javax.inject.Provider<BrandingManager> lotteryRepositoryProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new TicketCreationFragmentInjector(lotteryRepositoryProvider, cartManagerProvider, segmentManagerProvider);
  }

  @Override
  public void injectMembers(TicketCreationFragment instance) {
    injectLotteryRepository(instance, lotteryRepositoryProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectSegmentManager(instance, segmentManagerProvider.get());
  }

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
