/*
 * Callback contract through which a listener is handed the DialogFragment that hosts it.
 */
package com.solrenix.jumbolotto.components.common;

import androidx.fragment.app.DialogFragment;

public interface FragmentHostListener {

    void onHostAttached(DialogFragment host);
}
