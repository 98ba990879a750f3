/*
 * Provides the Edition held by EditionProvider, so injected code sees the same edition that
 * EditionProvider uses to pick its initializer. Each get() reads it again.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolotto.edition.Edition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditionFactory implements Factory<Edition> {
  private final EditionProvider editionProvider;

  public EditionFactory(EditionProvider editionProvider) {
    this.editionProvider = editionProvider;
  }

  @Override
  public Edition get() {
    return provideEdition(editionProvider);
  }

  public static EditionFactory create(EditionProvider editionProvider) {
    return new EditionFactory(editionProvider);
  }

  public static Edition provideEdition(EditionProvider editionProvider) {
    // A null edition throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(editionProvider.getEdition());
  }
}
