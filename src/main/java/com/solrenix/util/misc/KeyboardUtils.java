package com.solrenix.util.misc;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

/**
 * Shows and hides the soft keyboard.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hides the keyboard from the activity's focused view, if there is one.
     */
    public static void hideKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView(), 0);
    }

    /**
     * Hides the keyboard from {@code view} after {@code delayMillis}.
     */
    public static void hideKeyboard(@Nullable View view, long delayMillis) {
        if (view == null) {
            return;
        }
        view.postDelayed(() -> {
            InputMethodManager imm = inputMethodManager(view);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }, delayMillis);
    }

    /**
     * Focuses {@code view} and shows the keyboard for it after {@code delayMillis}.
     */
    public static void showKeyboard(@Nullable View view, long delayMillis) {
        if (view == null) {
            return;
        }
        view.postDelayed(() -> {
            view.requestFocus();
            InputMethodManager imm = inputMethodManager(view);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delayMillis);
    }

    @Nullable
    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
