/*
 * Dagger factory for UpcomingDrawViewHolderCreator, built around an image loader provider and a
 * display info factory provider. The static create makes this factory, and newInstance makes a
 * creator directly from the two providers. The get method goes through newInstance, so each call
 * returns a new creator sharing the same providers. Those providers stay unresolved until that
 * creator builds a holder.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler;

import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingDrawViewHolderCreatorProvider implements Factory<UpcomingDrawViewHolderCreator> {
  private final Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider;
  private final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider;

  public UpcomingDrawViewHolderCreatorProvider(Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.upcomingDrawInfoProvider = upcomingDrawInfoProvider;
  }
  public static UpcomingDrawViewHolderCreatorProvider create(Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider) {
    return new UpcomingDrawViewHolderCreatorProvider(imageLoaderProvider, upcomingDrawInfoProvider);
  }

  public static UpcomingDrawViewHolderCreator newInstance(Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider, Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider) {
    return new UpcomingDrawViewHolderCreator(imageLoaderProvider, upcomingDrawInfoProvider);
  }

  @Override
  public UpcomingDrawViewHolderCreator get() {
    // Passes the providers rather than calling get on them, so resolution waits until a holder is
    // created.
    return newInstance(imageLoaderProvider, upcomingDrawInfoProvider);
  }
}
