/*
 * Fills the lazyApi field of an AccountApiClient after construction, wrapping the JumboApi
 * provider in a Lazy so the API object is not requested until first use.
 */
package com.solrenix.jumbolotto.components.account;

import app.api.JumboApi;

import dagger.Lazy;
import dagger.MembersInjector;

public final class AccountApiClient_MembersInjector implements MembersInjector<AccountApiClient> {
  public static void injectLazyApi(AccountApiClient instance, Lazy<JumboApi> lazyApi) {
    instance.lazyApi = lazyApi;
  }

  private final javax.inject.Provider<JumboApi> lazyApiProvider;

  public AccountApiClient_MembersInjector(javax.inject.Provider<JumboApi> lazyApiProvider) {
    this.lazyApiProvider = lazyApiProvider;
  }

  public static dagger.MembersInjector<AccountApiClient> create(javax.inject.Provider<JumboApi> lazyApiProvider) {
    return new AccountApiClient_MembersInjector(lazyApiProvider);
  }

  @Override
  public void injectMembers(AccountApiClient instance) {
    // DoubleCheck.lazy memoizes: the provider runs at most once, on the first Lazy.get(), and
    // later calls return that same JumboApi.
    injectLazyApi(instance, dagger.internal.DoubleCheck.lazy(lazyApiProvider));
  }
}
