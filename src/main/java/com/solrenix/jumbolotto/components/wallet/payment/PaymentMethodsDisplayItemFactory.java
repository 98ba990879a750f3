/*
 * Builds a PaymentMethodsDisplayItem from a SegmentManager. Each call to get asks the stored
 * provider for a SegmentManager and passes it to newInstance, which calls the constructor, so
 * every get returns a new item.
 */
package com.solrenix.jumbolotto.components.wallet.payment;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import javax.inject.Provider;

/**
 * This factory yields a PaymentMethodsDisplayItem built from a SegmentManager.
 */
public final class PaymentMethodsDisplayItemFactory implements dagger.internal.Factory<PaymentMethodsDisplayItem> {
  private final Provider<SegmentManager> segmentManagerProvider;

  public PaymentMethodsDisplayItemFactory(Provider<SegmentManager> segmentManagerProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static PaymentMethodsDisplayItemFactory create(
      Provider<SegmentManager> segmentManagerProvider) {
    return new PaymentMethodsDisplayItemFactory(segmentManagerProvider);
  }

  /**
   * Lets a caller that already holds a SegmentManager build the item without going through a
   * provider.
   */
  public static PaymentMethodsDisplayItem newInstance(SegmentManager segmentManager) {
    return new PaymentMethodsDisplayItem(segmentManager);
  }

  @Override
  public PaymentMethodsDisplayItem get() {
    return newInstance(segmentManagerProvider.get());
  }
}
