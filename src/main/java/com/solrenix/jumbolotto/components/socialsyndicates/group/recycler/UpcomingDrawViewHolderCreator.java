/*
 * Creates CondensedSessionCardViewHolder instances for an item view and listener, passing an image
 * loader and an UpcomingDrawDisplayInfo.DisplayInfoFactory from injected providers. Both providers
 * are resolved in create, once per holder, rather than when the creator is built.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler;

import android.view.View;

import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo;

import javax.inject.Provider;

public final class UpcomingDrawViewHolderCreator implements CondensedSessionCardViewHolder.CondensedSessionCardFactory {
  private final Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider;
  private final Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider;

  public UpcomingDrawViewHolderCreator(
      Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider,
      Provider<UpcomingDrawDisplayInfo.DisplayInfoFactory> upcomingDrawInfoProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.upcomingDrawInfoProvider = upcomingDrawInfoProvider;
  }

  @Override
  public CondensedSessionCardViewHolder create(View itemView, CondensedSessionCardViewHolder.CondensedSessionCardListener listener) {
    // Unlike the other two creators, this holder takes no session manager; only the image loader
    // and display info factory follow the listener.
    return new CondensedSessionCardViewHolder(itemView, listener, imageLoaderProvider.get(), upcomingDrawInfoProvider.get());
  }
}
