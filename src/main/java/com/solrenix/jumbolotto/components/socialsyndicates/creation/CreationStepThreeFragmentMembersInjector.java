/*
 * Implements Dagger's MembersInjector for the step-three fragment. The constructor keeps one
 * Provider for the image loader and one for the draw display factory. Each injectMembers call asks
 * both for a value and assigns them to the fragment's package-visible fields. The public static
 * helpers allow either field to be set directly, and create just wraps the constructor.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class CreationStepThreeFragmentMembersInjector implements MembersInjector<CreationStepThreeFragment> {
  /**
   * Assigns the field itself, so the fragment field must stay reachable from this package.
   */
  public static void injectImageLoader(CreationStepThreeFragment instance, ImageLoader imageLoader
      ) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDrawDisplayInfoProvider(CreationStepThreeFragment instance,
      UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfoProvider) {
    instance.drawDisplayInfoProvider = drawDisplayInfoProvider;
  }

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
  private final javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawInfoProviderProvider;

  public CreationStepThreeFragmentMembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawInfoProviderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.drawInfoProviderProvider = drawInfoProviderProvider;
  }

  public static dagger.MembersInjector<CreationStepThreeFragment> create(javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawInfoProviderProvider) {
    return new CreationStepThreeFragmentMembersInjector(imageLoaderProvider, drawInfoProviderProvider);
  }

  @Override
  public void injectMembers(CreationStepThreeFragment instance) {
    // The image loader is injected before the draw display factory, and each call takes a fresh
    // value from its provider.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDrawDisplayInfoProvider(instance, drawInfoProviderProvider.get());
  }
}
