package com.solrenix.jumbolotto.components.socialsyndicates.creation;

import com.solrenix.jumbolottolibrary.utils.preference.ShowSecondarySessionCreationDialog;

import dagger.MembersInjector;

/**
 * Writes the preference straight into the fragment's package-private field, so that field must
 * stay visible to this package.
 */
public final class SecondarySessionDialogFragmentInjector implements MembersInjector<SecondarySessionDialogFragment> {
    public static void injectShowSecondarySessionPref(SecondarySessionDialogFragment instance,
            ShowSecondarySessionCreationDialog showSecondarySessionPref) {
        instance.showSecondarySessionPref = showSecondarySessionPref;
    }
}
