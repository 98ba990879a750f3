/*
 * A Dagger members injector that fills the package-visible preference field of
 * SecondarySessionDialogFragment. Each injectMembers call takes a value from the provider and
 * hands it to the static setter, which can also be called directly with an existing instance.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.utils.preference.ShowSecondarySessionCreationDialog;

import dagger.MembersInjector;

public final class SecondarySessionDialogFragmentInjector implements MembersInjector<SecondarySessionDialogFragment> {
    public static void injectShowSecondarySessionPref(SecondarySessionDialogFragment instance,
            ShowSecondarySessionCreationDialog showSecondarySessionPref) {
        instance.showSecondarySessionPref = showSecondarySessionPref;
    }

  /**
   * Queried once per injectMembers call, so whether the same preference object is reused depends
   * on how the provider is bound.
   */
  private final javax.inject.Provider<ShowSecondarySessionCreationDialog> showSecondarySessionPrefProvider;

  public SecondarySessionDialogFragmentInjector(javax.inject.Provider<ShowSecondarySessionCreationDialog> showSecondarySessionPrefProvider) {
    this.showSecondarySessionPrefProvider = showSecondarySessionPrefProvider;
  }

  public static dagger.MembersInjector<SecondarySessionDialogFragment> create(javax.inject.Provider<ShowSecondarySessionCreationDialog> showSecondarySessionPrefProvider) {
    return new SecondarySessionDialogFragmentInjector(showSecondarySessionPrefProvider);
  }

  @Override
  public void injectMembers(SecondarySessionDialogFragment instance) {
    injectShowSecondarySessionPref(instance, showSecondarySessionPrefProvider.get());
  }
}
