package com.solrenix.jumbolotto.components.common;

import androidx.fragment.app.c;

/**
 * Notified with the host once the fragment host is attached.
 */
public interface FragmentHostListener {

    void onHostAttached(c host);
}
