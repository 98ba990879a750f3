package com.solrenix.jumbolotto.components.wallet.payment;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import javax.inject.Provider;

/**
 * This factory yields a PaymentMethodsDisplayItem, not a presenter, built from a SegmentManager.
 */
public final class SegmentManagerPresenterFactory implements dagger.internal.Factory<PaymentMethodsDisplayItem> {
  private final Provider<SegmentManager> segmentManagerProvider;

  public SegmentManagerPresenterFactory(Provider<SegmentManager> segmentManagerProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static SegmentManagerPresenterFactory create(
      Provider<SegmentManager> segmentManagerProvider) {
    return new SegmentManagerPresenterFactory(segmentManagerProvider);
  }

  public static PaymentMethodsDisplayItem newInstance(SegmentManager segmentManager) {
    return new PaymentMethodsDisplayItem(segmentManager);
  }

  @Override
  public PaymentMethodsDisplayItem get() {
    // A new item is built on every call, and the provider's get() is called each time.
    return newInstance(segmentManagerProvider.get());
  }
}
