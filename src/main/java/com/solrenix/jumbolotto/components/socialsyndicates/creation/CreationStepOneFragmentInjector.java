package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

/**
 * Writes the fields directly. Both stay null until injectDependencies runs.
 */
public final class CreationStepOneFragmentInjector implements MembersInjector<CreationStepOneFragment> {
  public static void injectLoadingView(CreationStepOneFragment instance, BrandingManager client) {
    instance.loadingView = client;
  }

  public static void injectImageLoader(CreationStepOneFragment instance, ImageLoader client) {
    instance.imageLoader = client;
  }
}
