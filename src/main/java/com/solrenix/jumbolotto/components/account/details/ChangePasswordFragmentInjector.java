package com.solrenix.jumbolotto.components.account.details;

import app.api.JumboApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragmentInjector implements MembersInjector<ChangePasswordFragment> {

    /**
     * Stores busProvider in apiProvider as given, with no null check.
     */
    public static void injectBus(ChangePasswordFragment instance,
            Provider<JumboApi> busProvider) {
        instance.apiProvider = busProvider;
    }

  private final javax.inject.Provider<JumboApi> busProviderProvider;

  public ChangePasswordFragmentInjector(javax.inject.Provider<JumboApi> busProviderProvider) {
    this.busProviderProvider = busProviderProvider;
  }

  public static dagger.MembersInjector<ChangePasswordFragment> create(javax.inject.Provider<JumboApi> busProviderProvider) {
    return new ChangePasswordFragmentInjector(busProviderProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectBus(instance, busProviderProvider);
  }
}
