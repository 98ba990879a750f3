package com.solrenix.util.text;

import android.text.TextWatcher;

/**
 * A {@link TextWatcher} type for the lightweight watchers created through {@link TextWatchers}.
 */
public interface TextChangeCallbacks extends TextWatcher {
}
