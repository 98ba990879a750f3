/*
 * Creates PromotedSessionCardViewHolder instances for an item view and listener, feeding each one
 * a session manager, an image loader and an avatar manager taken from injected providers. The
 * providers are resolved inside create, once per holder built, not when this creator is
 * constructed.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler;

import android.view.View;

import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import javax.inject.Provider;

public final class SyndicateGroupViewHolderCreator implements PromotedSessionCardViewHolder.PromotedSessionCardFactory {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider;

  private final Provider<AvatarManager> avatarManagerProvider;

  public SyndicateGroupViewHolderCreator(Provider<SessionManager> sessionManagerProvider,
      Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider,
      Provider<AvatarManager> avatarManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.avatarManagerProvider = avatarManagerProvider;
  }

  @Override
  public PromotedSessionCardViewHolder create(View itemView,
      PromotedSessionCardViewHolder.PromotedSessionCardListener listener) {
    // Argument order must match the holder's constructor: item view and listener first, then
    // session manager, image loader and avatar manager.
    return new PromotedSessionCardViewHolder(itemView, listener, sessionManagerProvider.get(),
        imageLoaderProvider.get(), avatarManagerProvider.get());
  }
}
