/*
 * Builds GroupSessionCardViewHolder instances for a given item view and listener, supplying a
 * session manager and an image loader from injected providers. The providers are stored
 * unresolved.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler;

import android.view.View;

import javax.inject.Provider;

public final class SessionMemberViewHolderCreator implements GroupSessionCardViewHolder.Factory {
  private final Provider<com.solrenix.jumbolottolibrary.components.session.SessionManager> sessionManagerProvider;

  private final Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider;

  public SessionMemberViewHolderCreator(
      Provider<com.solrenix.jumbolottolibrary.components.session.SessionManager> sessionManagerProvider,
      Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public GroupSessionCardViewHolder create(View itemView, GroupSessionCardViewHolder.Listener listener) {
    // Each provider's get runs here, once per holder built, not when this creator was constructed.
    return new GroupSessionCardViewHolder(itemView, listener,
        sessionManagerProvider.get(), imageLoaderProvider.get());
  }
}
