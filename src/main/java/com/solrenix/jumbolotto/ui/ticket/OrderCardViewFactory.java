/*
 * View factory used by injected inflation to build OrderCardView. It stores providers for the
 * image loader, branding manager, segment manager and config manager, and passes their values to
 * the view's constructor together with the inflation context and attributes.
 */
package com.solrenix.jumbolotto.ui.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import javax.inject.Provider;

public final class OrderCardViewFactory implements com.squareup.inject.inflation.ViewFactory {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BrandingManager> helperProvider;

  private final Provider<SegmentManager> segmentManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public OrderCardViewFactory(Provider<ImageLoader> imageLoaderProvider,
      Provider<BrandingManager> helperProvider,
      Provider<SegmentManager> segmentManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.helperProvider = helperProvider;
    this.segmentManagerProvider = segmentManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public View create(Context context, AttributeSet attrs) {
    // Each of the four providers is queried on every create call, in the same order as the
    // OrderCardView constructor parameters.
    return new OrderCardView(context, attrs, imageLoaderProvider.get(), helperProvider.get(), segmentManagerProvider.get(), configManagerProvider.get());
  }
}
