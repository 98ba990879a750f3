/*
 * Dagger factory that builds a ConnectivityChecker from a Context and a ServerStatusInterceptor,
 * each read from its own provider.
 */
package com.solrenix.jumbolottolibrary.components;

import android.content.Context;

import app.annotations.ServerStatusInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityCheckerFactory implements Factory<ConnectivityChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerStatusInterceptor> clientProvider;

  public ConnectivityCheckerFactory(
      Provider<Context> contextProvider, Provider<ServerStatusInterceptor> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Static entry point that only wraps the constructor; the providers are stored here and not
   * queried until get() runs.
   */
  public static ConnectivityCheckerFactory create(
      Provider<Context> contextProvider, Provider<ServerStatusInterceptor> clientProvider) {
    return new ConnectivityCheckerFactory(contextProvider, clientProvider);
  }

  public static ConnectivityChecker newInstance(
      Context context, ServerStatusInterceptor client) {
    return new ConnectivityChecker(context, client);
  }

  @Override
  public ConnectivityChecker get() {
    // Each get() queries both providers afresh and builds a new ConnectivityChecker, so no checker
    // instance is kept between calls.
    return newInstance(contextProvider.get(), clientProvider.get());
  }
}
