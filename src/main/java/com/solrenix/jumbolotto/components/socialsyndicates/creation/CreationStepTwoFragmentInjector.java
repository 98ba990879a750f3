/*
 * Implements Dagger's MembersInjector for CreationStepTwoFragment, assigning its three
 * package-private dependency fields. Each static inject method sets one field. injectMembers draws
 * one value from every stored provider and passes it to the matching method, and create builds the
 * injector from the three providers.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader;

import dagger.MembersInjector;

public final class CreationStepTwoFragmentInjector implements MembersInjector<CreationStepTwoFragment> {
  public static void injectLoadingView(CreationStepTwoFragment instance, BrandingManager client) {
    instance.loadingView = client;
  }

  public static void injectImageLoader(CreationStepTwoFragment instance, ImageLoader client) {
    instance.imageLoader = client;
  }

  public static void injectDrawDisplayInfoProvider(CreationStepTwoFragment instance,
      UpcomingDrawDisplayInfo.DisplayInfoFactory drawDisplayInfoProvider) {
    instance.drawDisplayInfoProvider = drawDisplayInfoProvider;
  }

  private final javax.inject.Provider<BrandingManager> clientProvider;
  private final javax.inject.Provider<ImageLoader> client2Provider;
  private final javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> client3Provider;

  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public CreationStepTwoFragmentInjector(javax.inject.Provider<BrandingManager> clientProvider, javax.inject.Provider<ImageLoader> client2Provider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> client3Provider) {
    this.clientProvider = clientProvider;
    this.client2Provider = client2Provider;
    this.client3Provider = client3Provider;
  }

  public static dagger.MembersInjector<CreationStepTwoFragment> create(javax.inject.Provider<BrandingManager> clientProvider, javax.inject.Provider<ImageLoader> client2Provider, javax.inject.Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> client3Provider) {
    return new CreationStepTwoFragmentInjector(clientProvider, client2Provider, client3Provider);
  }

  @Override
  public void injectMembers(CreationStepTwoFragment instance) {
    // Pairing: clientProvider feeds loadingView, client2Provider feeds imageLoader, and
    // client3Provider feeds drawDisplayInfoProvider. CreationStepTwoFragment's adapter reads all
    // three when its view is created, so all must be set before then.
    injectLoadingView(instance, clientProvider.get());
    injectImageLoader(instance, client2Provider.get());
    injectDrawDisplayInfoProvider(instance, client3Provider.get());
  }
}
