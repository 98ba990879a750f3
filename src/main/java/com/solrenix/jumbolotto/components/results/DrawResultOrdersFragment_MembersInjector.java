package com.solrenix.jumbolotto.components.results;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

/**
 * Static helpers that write the branding manager and image loader straight into the fragment's
 * fields.
 */
public final class DrawResultOrdersFragment_MembersInjector implements MembersInjector<DrawResultOrdersFragment> {
  public static void injectRepository(DrawResultOrdersFragment instance,
      BrandingManager brandingManager) {
    instance.brandingManager = brandingManager;
  }

  public static void injectImageLoader(DrawResultOrdersFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
