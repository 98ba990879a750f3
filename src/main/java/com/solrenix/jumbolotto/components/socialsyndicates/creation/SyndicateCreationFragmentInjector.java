/*
 * Implements Dagger's MembersInjector for SyndicateCreationFragment, setting its package-private
 * sessionManager and showSecondarySessionPref fields. injectMembers takes one value from each
 * stored provider and hands it to the matching static inject method, and create constructs the
 * injector from the two providers.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.preference.ShowSecondarySessionCreationDialog;

import dagger.MembersInjector;

public final class SyndicateCreationFragmentInjector implements MembersInjector<SyndicateCreationFragment> {
  public static void injectSessionManager(SyndicateCreationFragment instance, SessionManager client) {
    instance.sessionManager = client;
  }

  public static void injectShowSecondarySessionPref(SyndicateCreationFragment instance,
      ShowSecondarySessionCreationDialog showSecondarySessionPref) {
    instance.showSecondarySessionPref = showSecondarySessionPref;
  }

  private final javax.inject.Provider<SessionManager> clientProvider;
  private final javax.inject.Provider<ShowSecondarySessionCreationDialog> client2Provider;

  public SyndicateCreationFragmentInjector(javax.inject.Provider<SessionManager> clientProvider, javax.inject.Provider<ShowSecondarySessionCreationDialog> client2Provider) {
    this.clientProvider = clientProvider;
    this.client2Provider = client2Provider;
  }

  public static dagger.MembersInjector<SyndicateCreationFragment> create(javax.inject.Provider<SessionManager> clientProvider, javax.inject.Provider<ShowSecondarySessionCreationDialog> client2Provider) {
    return new SyndicateCreationFragmentInjector(clientProvider, client2Provider);
  }

  @Override
  public void injectMembers(SyndicateCreationFragment instance) {
    // sessionManager is read by onDataReady and proceedFromStepFour, and showSecondarySessionPref
    // is read by onResume, so both must be set before those run.
    injectSessionManager(instance, clientProvider.get());
    injectShowSecondarySessionPref(instance, client2Provider.get());
  }
}
