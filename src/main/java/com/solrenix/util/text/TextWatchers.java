/*
 * Builds consumer-backed watchers and holds the notify hooks that the TextChangeCallbacks default
 * methods forward to.
 */
package com.solrenix.util.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.function.ValueConsumer;

public final class TextWatchers {

    public static TextWatcher createWatcher(final ValueConsumer<Editable> consumer) {
        return new ConsumerTextWatcher(consumer);
    }

    /**
     * The hook bodies are empty, so any callback forwarded here has no effect.
     */
    public static void notifyBeforeTextChanged(TextChangeCallbacks target, CharSequence s, int start, int count,
            int after) {

    }

    public static void notifyTextChanged(TextChangeCallbacks target, CharSequence s, int start, int before, int count) {

    }

    public static void notifyAfterTextChanged(TextChangeCallbacks target, Editable s) {

    }

}
