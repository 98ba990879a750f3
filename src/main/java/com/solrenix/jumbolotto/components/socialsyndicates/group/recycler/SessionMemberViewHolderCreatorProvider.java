/*
 * Dagger factory that supplies SessionMemberViewHolderCreator instances from the two providers it
 * holds. The static create wraps the providers in a new factory, and newInstance builds a creator
 * directly from providers. The get method delegates to newInstance, so each get call yields a new
 * creator sharing the same two providers.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionMemberViewHolderCreatorProvider implements Factory<SessionMemberViewHolderCreator> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider;

  public SessionMemberViewHolderCreatorProvider(

      Provider<SessionManager> sessionManagerProvider,
      Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static SessionMemberViewHolderCreatorProvider create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider) {
    return new SessionMemberViewHolderCreatorProvider(sessionManagerProvider, imageLoaderProvider);
  }

  public static SessionMemberViewHolderCreator newInstance(
      Provider<SessionManager> sessionManagerProvider,
      Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider) {
    return new SessionMemberViewHolderCreator(sessionManagerProvider, imageLoaderProvider);
  }

  @Override
  public SessionMemberViewHolderCreator get() {
    // Passes the providers themselves, not their values, so nothing is resolved until the
    // creator's own create runs.
    return newInstance(sessionManagerProvider, imageLoaderProvider);
  }
}
