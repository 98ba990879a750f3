package com.solrenix.jumbolotto.components.account;

import app.api.JumboApi;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ProviderFieldMembersInjector implements MembersInjector<AccountApiClient> {
  /**
   * Writes lazyApi directly, so that field must stay visible within this package.
   */
  public static void injectLazyApi(AccountApiClient instance, Lazy<JumboApi> lazyApi) {
    instance.lazyApi = lazyApi;
  }
}
