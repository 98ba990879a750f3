package com.solrenix.jumbolotto.components.account;

import app.core.services.ApiService;

import h.a;
import h.b;

public final class ProviderFieldMembersInjector implements b<AccountApiClient> {
  /**
   * Writes lazyApi directly, so that field must stay visible within this package.
   */
  public static void injectLazyApi(AccountApiClient instance, a<ApiService> lazyApi) {
    instance.lazyApi = lazyApi;
  }
}
