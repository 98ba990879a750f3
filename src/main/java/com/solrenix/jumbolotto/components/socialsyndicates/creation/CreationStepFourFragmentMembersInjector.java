/*
 * Implements Dagger's MembersInjector for the step-four fragment. It holds one Provider for each
 * injected field, and injectMembers takes a value from each and stores it through the static
 * helpers. The helpers can also be called directly with ready instances, and create is the same as
 * calling the constructor.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class CreationStepFourFragmentMembersInjector implements MembersInjector<CreationStepFourFragment> {
  /**
   * Writes the field directly, so the fragment's field must stay non-private and in this package.
   */
  public static void injectImageLoader(CreationStepFourFragment instance, ImageLoader imageLoader
      ) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDrawDisplayInfoProvider(CreationStepFourFragment instance,
      UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfoProvider) {
    instance.drawDisplayInfoProvider = drawDisplayInfoProvider;
  }

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
  private final javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawInfoProviderProvider;

  public CreationStepFourFragmentMembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawInfoProviderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.drawInfoProviderProvider = drawInfoProviderProvider;
  }

  public static dagger.MembersInjector<CreationStepFourFragment> create(javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> drawInfoProviderProvider) {
    return new CreationStepFourFragmentMembersInjector(imageLoaderProvider, drawInfoProviderProvider);
  }

  @Override
  public void injectMembers(CreationStepFourFragment instance) {
    // Each injection calls get on both providers, the image loader first and then the draw display
    // factory.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDrawDisplayInfoProvider(instance, drawInfoProviderProvider.get());
  }
}
