package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.preference.ShowSecondarySessionCreationDialog;

import dagger.MembersInjector;

/**
 * Writes the fields directly, so they stay null until injectDependencies runs and must not be
 * private.
 */
public final class SyndicateCreationFragmentInjector implements MembersInjector<SyndicateCreationFragment> {
  public static void injectSessionManager(SyndicateCreationFragment instance, SessionManager client) {
    instance.sessionManager = client;
  }

  public static void injectSecondaryDialog(SyndicateCreationFragment instance,
      ShowSecondarySessionCreationDialog client) {
    instance.secondarySessionDialog = client;
  }
}
