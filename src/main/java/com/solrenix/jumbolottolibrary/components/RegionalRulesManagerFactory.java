/*
 * Dagger factory that assembles RegionalRulesManager from the API, the stored country preference
 * and an injected Boolean switch. get() reads all three providers on every call, create() returns
 * a new factory each time, and newInstance takes ready values without providers.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.utils.preference.RegionalCountryPreference;

import app.api.JumboApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionalRulesManagerFactory implements Factory<RegionalRulesManager> {
  private final Provider<JumboApi> dataProvider;

  private final Provider<RegionalCountryPreference> preferenceProvider;

  private final Provider<Boolean> enabledProvider;

  public RegionalRulesManagerFactory(
      Provider<JumboApi> dataProvider,
      Provider<RegionalCountryPreference> preferenceProvider,
      Provider<Boolean> enabledProvider) {
    this.dataProvider = dataProvider;
    this.preferenceProvider = preferenceProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public RegionalRulesManager get() {
    // booleanValue() is called on the provided Boolean, so that provider must not return null. The
    // preference is passed before the flag, matching the manager's constructor.
    return newInstance(dataProvider.get(), preferenceProvider.get(), enabledProvider.get().booleanValue());
  }

  public static RegionalRulesManagerFactory create(Provider<JumboApi> dataProvider,
      Provider<RegionalCountryPreference> preferenceProvider, Provider<Boolean> enabledProvider) {
    return new RegionalRulesManagerFactory(dataProvider, preferenceProvider, enabledProvider);
  }

  public static RegionalRulesManager newInstance(JumboApi api, RegionalCountryPreference preference,
      boolean enabled) {
    return new RegionalRulesManager(api, preference, enabled);
  }
}
