/*
 * Dagger members injector that fills TicketCreationFragment's brandingManager, cartManager and
 * segmentManager fields. injectMembers takes one instance from each provider per call, in the
 * order branding, cart, segment, and hands each to the matching static setter. create is a plain
 * factory for the constructor.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

/**
 * Field setters for injection. They must run before onCreate, which reads brandingManager.
 */
public final class TicketCreationFragmentInjector implements MembersInjector<TicketCreationFragment> {
  private final javax.inject.Provider<BrandingManager> brandingManagerProvider;
  private final javax.inject.Provider<CartManager> cartManagerProvider;
  private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

  public TicketCreationFragmentInjector(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    this.brandingManagerProvider = brandingManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static dagger.MembersInjector<TicketCreationFragment> create(javax.inject.Provider<BrandingManager> brandingManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
    return new TicketCreationFragmentInjector(brandingManagerProvider, cartManagerProvider, segmentManagerProvider);
  }

  @Override
  public void injectMembers(TicketCreationFragment instance) {
    injectBrandingManager(instance, brandingManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    // segmentManager is read by updateDrawDuration and cartManager by addToCart, so injection must
    // also precede those calls.
    injectSegmentManager(instance, segmentManagerProvider.get());
  }

  /**
   * The setters write the fields directly, so those fields must stay non-private and the fragment
   * must stay in this package.
   */
  public static void injectBrandingManager(TicketCreationFragment instance,
      BrandingManager brandingManager) {
    instance.brandingManager = brandingManager;
  }

  public static void injectCartManager(TicketCreationFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectSegmentManager(TicketCreationFragment instance,
      SegmentManager segmentManager) {
    instance.segmentManager = segmentManager;
  }
}
