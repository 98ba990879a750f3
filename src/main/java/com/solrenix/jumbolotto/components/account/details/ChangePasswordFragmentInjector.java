/*
 * Gives a ChangePasswordFragment its JumboApi access. create builds an injector around one
 * Provider, and injectMembers hands that Provider itself to the fragment's apiProvider field. The
 * fragment therefore resolves JumboApi later, when it calls get, not at injection time.
 */
package com.solrenix.jumbolotto.components.account.details;

import app.api.JumboApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragmentInjector implements MembersInjector<ChangePasswordFragment> {

    /**
     * Stores apiProvider as given, with no null check.
     */
    public static void injectApiProvider(ChangePasswordFragment instance,
            Provider<JumboApi> apiProvider) {
        instance.apiProvider = apiProvider;
    }

  /**
   * The injector keeps this Provider and passes it to every fragment it fills, but never calls get
   * on it.
   */
  private final javax.inject.Provider<JumboApi> busProviderProvider;

  public ChangePasswordFragmentInjector(javax.inject.Provider<JumboApi> busProviderProvider) {
    this.busProviderProvider = busProviderProvider;
  }

  public static dagger.MembersInjector<ChangePasswordFragment> create(javax.inject.Provider<JumboApi> busProviderProvider) {
    return new ChangePasswordFragmentInjector(busProviderProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Passes the Provider, not a resolved value, so no JumboApi is obtained during injection.
    injectApiProvider(instance, busProviderProvider);
  }
}
