/*
 * Dagger factory that builds a cart item builder from a provided segment manager.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.util;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemBuilderFactory implements Factory<CartItemBuilder> {
  private final Provider<SegmentManager> segmentManagerProvider;

  public CartItemBuilderFactory(Provider<SegmentManager> segmentManagerProvider) {
    this.segmentManagerProvider = segmentManagerProvider;
  }

  public static CartItemBuilderFactory create(Provider<SegmentManager> segmentManagerProvider) {
    return new CartItemBuilderFactory(segmentManagerProvider);
  }

  public static CartItemBuilder newInstance(SegmentManager segmentManager) {
    return new CartItemBuilder(segmentManager);
  }

  @Override
  public CartItemBuilder get() {
    // Each call creates a new builder with a freshly provided segment manager, and nothing is
    // cached.
    return newInstance(segmentManagerProvider.get());
  }
}
