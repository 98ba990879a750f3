/*
 * Provides the array of supported CardType values from AppConfig, read on each get() through the
 * static provideCardTypes.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.util.creditcard.CardType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardTypesFactory implements Factory<CardType[]> {
  private final AppConfig component;

  public CardTypesFactory(AppConfig component) {
    this.component = component;
  }

  @Override
  public CardType[] get() {
    return provideCardTypes(component);
  }

  public static CardTypesFactory create(AppConfig component) {
    return new CardTypesFactory(component);
  }

  public static CardType[] provideCardTypes(AppConfig component) {
    // A null array fails with a NullPointerException, but an empty array passes this check
    // unchanged.
    return Preconditions.checkNotNullFromProvides(component.getSupportedCardTypes());
  }
}
