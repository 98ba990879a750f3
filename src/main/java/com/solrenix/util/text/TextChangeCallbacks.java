package com.solrenix.util.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A {@link TextWatcher} type for the lightweight watchers created through {@link TextWatchers}.
 */
public interface TextChangeCallbacks extends TextWatcher {

    /**
     * Implementers override only the callbacks they need; the others do nothing.
     */
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatchers.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatchers.notifyTextChanged(this, s, start, before, count);
    }

    @Override
    default void afterTextChanged(Editable s) {
        TextWatchers.notifyAfterTextChanged(this, s);
    }
}
