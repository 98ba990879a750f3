package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptOrderViewHolder;
import com.solrenix.jumbolotto.utils.FeatureNotificationFlags;
import com.solrenix.jumbolottolibrary.components.PaymentManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import k.a.a;

/**
 * Combines injected dependencies with a ReceiptListener that the caller supplies. The four
 * dependencies are fetched on every create() call, not when this factory is built.
 */
public final class ReceiptPresenterAssistedFactory implements ReceiptDisplayItems.ReceiptDisplayItemsFactory {
  private final a<SegmentManager> segmentManagerProvider;

  private final a<PaymentManager> paymentManagerProvider;

  private final a<FeatureNotificationFlags> featureFlagsProvider;

  private final a<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider;

  public ReceiptPresenterAssistedFactory(a<SegmentManager> segmentManagerProvider,
      a<PaymentManager> paymentManagerProvider,
      a<FeatureNotificationFlags> featureFlagsProvider,
      a<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.itemFactoryProvider = itemFactoryProvider;
  }

  @Override
  public ReceiptDisplayItems create(ReceiptDisplayItems.ReceiptListener receiptListener) {
    // Arguments are positional, so their order must match the ReceiptDisplayItems constructor.
    return new ReceiptDisplayItems(segmentManagerProvider.get(), paymentManagerProvider.get(), featureFlagsProvider.get(), itemFactoryProvider.get(), receiptListener);
  }
}
