/*
 * Builds ReceiptDisplayItems by pairing four injected dependencies with a ReceiptListener that the
 * caller passes at creation time.
 */
package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptOrderViewHolder;
import com.solrenix.jumbolotto.utils.FeatureNotificationFlags;
import com.solrenix.jumbolottolibrary.components.FeedbackManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import javax.inject.Provider;

public final class ReceiptPresenterAssistedFactory implements ReceiptDisplayItems.ReceiptDisplayItemsFactory {
  private final Provider<SegmentManager> segmentManagerProvider;

  private final Provider<FeedbackManager> paymentManagerProvider;

  private final Provider<FeatureNotificationFlags> featureFlagsProvider;

  private final Provider<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider;

  public ReceiptPresenterAssistedFactory(Provider<SegmentManager> segmentManagerProvider,
      Provider<FeedbackManager> paymentManagerProvider,
      Provider<FeatureNotificationFlags> featureFlagsProvider,
      Provider<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.itemFactoryProvider = itemFactoryProvider;
  }

  /**
   * Each call resolves all four providers again and builds a new ReceiptDisplayItems. The listener
   * is not stored here, so every instance gets only the listener given to its own call. The
   * constructor takes the listener last, after the item view holder factory.
   */
  @Override
  public ReceiptDisplayItems create(ReceiptDisplayItems.ReceiptListener receiptListener) {
    return new ReceiptDisplayItems(segmentManagerProvider.get(), paymentManagerProvider.get(), featureFlagsProvider.get(), itemFactoryProvider.get(), receiptListener);
  }
}
