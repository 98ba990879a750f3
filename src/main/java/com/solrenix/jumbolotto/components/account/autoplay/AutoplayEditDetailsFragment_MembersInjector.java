/*
 * Sets the AutoplayManager on an AutoplayEditDetailsFragment: the constructor or create keeps one
 * provider, and injectMembers reads it and stores the value in autoplayService through
 * injectAutoplayService.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;

import dagger.MembersInjector;

public final class AutoplayEditDetailsFragment_MembersInjector implements MembersInjector<AutoplayEditDetailsFragment> {
  public static void injectAutoplayService(AutoplayEditDetailsFragment instance,
      AutoplayManager autoplayService) {
    instance.autoplayService = autoplayService;
  }

  private final javax.inject.Provider<AutoplayManager> managerProvider;

  public AutoplayEditDetailsFragment_MembersInjector(javax.inject.Provider<AutoplayManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static dagger.MembersInjector<AutoplayEditDetailsFragment> create(javax.inject.Provider<AutoplayManager> managerProvider) {
    return new AutoplayEditDetailsFragment_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(AutoplayEditDetailsFragment instance) {
    // The provider is read on every call, so injecting the same fragment again replaces
    // autoplayService.
    injectAutoplayService(instance, managerProvider.get());
  }
}
