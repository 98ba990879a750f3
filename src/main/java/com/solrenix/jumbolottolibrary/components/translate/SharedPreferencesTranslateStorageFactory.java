/*
 * Dagger factory for the SharedPreferences-backed TranslateStorage nested type, built from an
 * Android Context and a Moshi instance. get pulls both providers on each call and delegates to
 * newInstance, which constructs a new storage object every time. create wraps the providers into a
 * factory instance.
 */
package com.solrenix.jumbolottolibrary.components.translate;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesTranslateStorageFactory
    implements Factory<TranslateStorage.SharedPreferencesTranslateStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public SharedPreferencesTranslateStorageFactory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public TranslateStorage.SharedPreferencesTranslateStorage get() {
    // Context is resolved before Moshi. Both are fetched on every call, so no storage instance is
    // cached here.
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static SharedPreferencesTranslateStorageFactory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new SharedPreferencesTranslateStorageFactory(contextProvider, moshiProvider);
  }

  public static TranslateStorage.SharedPreferencesTranslateStorage newInstance(Context context,
      Moshi moshi) {
    return new TranslateStorage.SharedPreferencesTranslateStorage(context, moshi);
  }
}
