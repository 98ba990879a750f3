/*
 * Dagger factory for TranslationManager that passes the API client and the storage in as Lazy
 * handles rather than as ready instances.
 */
package com.solrenix.jumbolottolibrary.components.translate;

import app.api.JumboApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationManagerFactory implements Factory<TranslationManager> {
  private final Provider<JumboApi> clientProvider;

  private final Provider<TranslateStorage> storageProvider;

  public TranslationManagerFactory(Provider<JumboApi> clientProvider,
      Provider<TranslateStorage> storageProvider) {
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TranslationManager get() {
    // DoubleCheck.lazy wraps each provider, so neither the API client nor the storage is created
    // until the manager first calls get on the Lazy. After that, each wrapper caches its first
    // value. A fresh pair of wrappers is made on every call to get.
    return newInstance(DoubleCheck.lazy(clientProvider), DoubleCheck.lazy(storageProvider));
  }

  public static TranslationManagerFactory create(Provider<JumboApi> clientProvider,
      Provider<TranslateStorage> storageProvider) {
    return new TranslationManagerFactory(clientProvider, storageProvider);
  }

  public static TranslationManager newInstance(Lazy<JumboApi> client,
      Lazy<TranslateStorage> storage) {
    return new TranslationManager(client, storage);
  }
}
