/*
 * Creates ReceiptPresenterAssistedFactory instances for Dagger without resolving its four
 * providers. get() hands the providers themselves to newInstance. SegmentManager, FeedbackManager,
 * the feature flags and the view holder factory are therefore looked up later, on each create call
 * of the assisted factory.
 */
package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolotto.components.checkout.recycler.ReceiptOrderViewHolder;
import com.solrenix.jumbolotto.utils.FeatureNotificationFlags;
import com.solrenix.jumbolottolibrary.components.FeedbackManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptPresenterAssistedFactory_Factory implements Factory<ReceiptPresenterAssistedFactory> {
  private final Provider<SegmentManager> segmentManagerProvider;

  private final Provider<FeedbackManager> paymentManagerProvider;

  private final Provider<FeatureNotificationFlags> featureFlagsProvider;

  private final Provider<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider;

  public ReceiptPresenterAssistedFactory_Factory(Provider<SegmentManager> segmentManagerProvider,
      Provider<FeedbackManager> paymentManagerProvider,
      Provider<FeatureNotificationFlags> featureFlagsProvider,
      Provider<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.itemFactoryProvider = itemFactoryProvider;
  }

  @Override
  public ReceiptPresenterAssistedFactory get() {
    // Passing providers rather than values defers resolution to
    // ReceiptPresenterAssistedFactory.create, so each ReceiptDisplayItems gets dependencies
    // obtained at its own creation time. Every get() still returns a new assisted factory.
    return newInstance(segmentManagerProvider, paymentManagerProvider, featureFlagsProvider, itemFactoryProvider);
  }

  /**
   * Stores the providers only; no dependency is resolved here.
   */
  public static ReceiptPresenterAssistedFactory_Factory create(
      Provider<SegmentManager> segmentManagerProvider, Provider<FeedbackManager> paymentManagerProvider,
      Provider<FeatureNotificationFlags> featureFlagsProvider,
      Provider<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider) {
    return new ReceiptPresenterAssistedFactory_Factory(segmentManagerProvider, paymentManagerProvider, featureFlagsProvider, itemFactoryProvider);
  }

  /**
   * Forwards the four providers in the order the assisted factory's constructor expects.
   */
  public static ReceiptPresenterAssistedFactory newInstance(
      Provider<SegmentManager> segmentManagerProvider, Provider<FeedbackManager> paymentManagerProvider,
      Provider<FeatureNotificationFlags> featureFlagsProvider,
      Provider<ReceiptOrderViewHolder.AssistedFactory> itemFactoryProvider) {
    return new ReceiptPresenterAssistedFactory(segmentManagerProvider, paymentManagerProvider, featureFlagsProvider, itemFactoryProvider);
  }
}
