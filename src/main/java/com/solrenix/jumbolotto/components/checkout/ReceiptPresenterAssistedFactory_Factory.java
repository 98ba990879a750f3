package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptOrderViewHolder;
import com.solrenix.jumbolotto.utils.FeatureNotificationFlags;
import com.solrenix.jumbolottolibrary.components.PaymentManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.internal.Factory;

import k.a.a;

/**
 * Builds ReceiptPresenterAssistedFactory instances. Each get() returns a new instance that shares
 * the same four sources.
 */
public final class ReceiptPresenterAssistedFactory_Factory implements Factory<ReceiptPresenterAssistedFactory> {
  private final a<SegmentManager> segmentManagerProvider;

  private final a<PaymentManager> paymentManagerProvider;

  private final a<FeatureNotificationFlags> featureFlagsProvider;

  private final a<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider;

  public ReceiptPresenterAssistedFactory_Factory(a<SegmentManager> segmentManagerProvider,
      a<PaymentManager> paymentManagerProvider,
      a<FeatureNotificationFlags> featureFlagsProvider,
      a<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.itemFactoryProvider = itemFactoryProvider;
  }

  @Override
  public ReceiptPresenterAssistedFactory get() {
    // The sources are passed through unresolved. Nothing is fetched until
    // ReceiptPresenterAssistedFactory.create runs, and then it is fetched again on each create
    // call.
    return newInstance(segmentManagerProvider, paymentManagerProvider, featureFlagsProvider, itemFactoryProvider);
  }

  public static ReceiptPresenterAssistedFactory_Factory create(
      a<SegmentManager> segmentManagerProvider, a<PaymentManager> paymentManagerProvider,
      a<FeatureNotificationFlags> featureFlagsProvider,
      a<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider) {
    return new ReceiptPresenterAssistedFactory_Factory(segmentManagerProvider, paymentManagerProvider, featureFlagsProvider, itemFactoryProvider);
  }

  /**
   * Arguments are passed by position, so this order must match the ReceiptPresenterAssistedFactory
   * constructor.
   */
  public static ReceiptPresenterAssistedFactory newInstance(
      a<SegmentManager> segmentManagerProvider, a<PaymentManager> paymentManagerProvider,
      a<FeatureNotificationFlags> featureFlagsProvider,
      a<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider) {
    return new ReceiptPresenterAssistedFactory(segmentManagerProvider, paymentManagerProvider, featureFlagsProvider, itemFactoryProvider);
  }
}
