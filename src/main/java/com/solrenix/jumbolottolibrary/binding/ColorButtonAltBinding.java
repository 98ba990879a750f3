/*
 * Wraps a root view that is itself a TintableColorButton and exposes it as button. bind rejects
 * null with a NullPointerException and any other view type with a ClassCastException from the
 * cast.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class ColorButtonAltBinding {
    @NonNull
    public final TintableColorButton button;

    private ColorButtonAltBinding(@NonNull TintableColorButton rootView, @NonNull TintableColorButton button) {
        this.button = button;
    }

    @NonNull
    public static ColorButtonAltBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed, because the button is the root.
        TintableColorButton button = (TintableColorButton) rootView;

        return new ColorButtonAltBinding((TintableColorButton) rootView, button);
    }
}
