/*
 * Gives a ContactSupportFragment a Lazy SupportEmailHelper. injectMembers wraps the stored
 * provider with DoubleCheck.lazy and writes the result through injectEmailHelperProvider, so the
 * helper is obtained only when the fragment first asks for it.
 */
package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ContactSupportFragmentInjector implements MembersInjector<ContactSupportFragment> {

    /**
     * Keeps the given Lazy itself in emailHelperProvider. Nothing is resolved or checked here.
     */
    public static void injectEmailHelperProvider(ContactSupportFragment instance,
            Lazy<SupportEmailHelper> emailHelperProvider) {
        instance.emailHelperProvider = emailHelperProvider;
    }

  private final javax.inject.Provider<SupportEmailHelper> providerAliasProvider;

  public ContactSupportFragmentInjector(javax.inject.Provider<SupportEmailHelper> providerAliasProvider) {
    this.providerAliasProvider = providerAliasProvider;
  }

  public static dagger.MembersInjector<ContactSupportFragment> create(javax.inject.Provider<SupportEmailHelper> providerAliasProvider) {
    return new ContactSupportFragmentInjector(providerAliasProvider);
  }

  @Override
  public void injectMembers(ContactSupportFragment instance) {
    // A new Lazy is made on each injection. DoubleCheck.lazy calls the provider at most once per
    // Lazy and caches the value, so one fragment reuses its helper, while each fragment's Lazy
    // calls the provider on its own.
    injectEmailHelperProvider(instance, dagger.internal.DoubleCheck.lazy(providerAliasProvider));
  }
}
