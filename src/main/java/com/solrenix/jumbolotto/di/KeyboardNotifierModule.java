/*
 * Builds a KeyboardNotifier for the given activity, always passing R.id.contentFrame as the view
 * id, and creates a new one on each call.
 */
package com.solrenix.jumbolotto.di;

import android.app.Activity;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier;

public class KeyboardNotifierModule {

    static KeyboardNotifier provideKeyboardNotifier(Activity activity) {
        return new KeyboardNotifier(activity, R.id.contentFrame);
    }
}
