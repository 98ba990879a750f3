/*
 * Fills the two package-private dependency fields of CreationStepOneFragment by implementing
 * Dagger's MembersInjector. injectMembers takes one value from each stored provider and assigns it
 * through the matching static setter, and those setters can also be called on their own.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class CreationStepOneFragmentInjector implements MembersInjector<CreationStepOneFragment> {
  public static void injectLoadingView(CreationStepOneFragment instance, BrandingManager client) {
    instance.loadingView = client;
  }

  public static void injectImageLoader(CreationStepOneFragment instance, ImageLoader client) {
    instance.imageLoader = client;
  }

  private final javax.inject.Provider<BrandingManager> clientProvider;
  private final javax.inject.Provider<ImageLoader> client2Provider;

  /**
   * Providers are kept unresolved, so nothing is fetched until injectMembers runs.
   */
  public CreationStepOneFragmentInjector(javax.inject.Provider<BrandingManager> clientProvider, javax.inject.Provider<ImageLoader> client2Provider) {
    this.clientProvider = clientProvider;
    this.client2Provider = client2Provider;
  }

  public static dagger.MembersInjector<CreationStepOneFragment> create(javax.inject.Provider<BrandingManager> clientProvider, javax.inject.Provider<ImageLoader> client2Provider) {
    return new CreationStepOneFragmentInjector(clientProvider, client2Provider);
  }

  @Override
  public void injectMembers(CreationStepOneFragment instance) {
    // clientProvider feeds loadingView, and client2Provider feeds imageLoader.
    injectLoadingView(instance, clientProvider.get());
    injectImageLoader(instance, client2Provider.get());
  }
}
