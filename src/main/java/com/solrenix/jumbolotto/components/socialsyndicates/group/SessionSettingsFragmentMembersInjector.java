/*
 * Injects a SessionSettingsFragment by handing it the provider of its view-model factory rather
 * than a factory instance. The fragment then calls get() itself when onCreate builds its view
 * model.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionSettingsFragmentMembersInjector implements MembersInjector<SessionSettingsFragment> {
  @Override
  public void injectMembers(SessionSettingsFragment instance) {
    // Passes the stored provider object unchanged; nothing is resolved at injection time.
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }

  public static void injectViewModelFactoryProvider(SessionSettingsFragment instance,
      Provider<SessionSettingsViewModel.SessionSettingsViewModelFactory> viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  private final Provider<SessionSettingsViewModel.SessionSettingsViewModelFactory> viewModelFactoryProvider;

  public SessionSettingsFragmentMembersInjector(
      Provider<SessionSettingsViewModel.SessionSettingsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
