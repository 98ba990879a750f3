/*
 * Dagger factory for SyndicateGroupViewHolderCreator that keeps the session manager, image loader
 * and avatar manager providers it was given. The static create builds this factory, and
 * newInstance builds a creator straight from providers. The get method routes through newInstance,
 * so each get returns a new creator wired to the same three providers. None of the providers is
 * resolved here; that waits for the creator's create call.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler;

import com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyndicateGroupViewHolderCreatorProvider implements Factory<SyndicateGroupViewHolderCreator> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider;

  private final Provider<AvatarManager> avatarManagerProvider;

  public SyndicateGroupViewHolderCreatorProvider(Provider<SessionManager> sessionManagerProvider,
      Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider,
      Provider<AvatarManager> avatarManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.avatarManagerProvider = avatarManagerProvider;
  }

  public static SyndicateGroupViewHolderCreatorProvider create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider,
      Provider<AvatarManager> avatarManagerProvider) {
    // The three providers have distinct type arguments, so passing them in the wrong order fails
    // to compile rather than silently swapping dependencies.
    return new SyndicateGroupViewHolderCreatorProvider(sessionManagerProvider, imageLoaderProvider, avatarManagerProvider);
  }

  public static SyndicateGroupViewHolderCreator newInstance(
      Provider<SessionManager> sessionManagerProvider,
      Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider,
      Provider<AvatarManager> avatarManagerProvider) {
    return new SyndicateGroupViewHolderCreator(sessionManagerProvider, imageLoaderProvider, avatarManagerProvider);
  }

  @Override
  public SyndicateGroupViewHolderCreator get() {
    // Hands over the stored providers themselves, not values obtained from them.
    return newInstance(sessionManagerProvider, imageLoaderProvider, avatarManagerProvider);
  }
}
