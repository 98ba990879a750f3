/*
 * Wraps a layout whose root is itself a GameQuantitySpinnerView, so binding is a single cast with
 * no child lookups and the spinner field holds that root.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.GameQuantitySpinnerView;

/**
 * Layout binding for <code>view_game_quantity.xml</code>
 */
public final class ViewGameQuantityBinding {
    @NonNull
    public final GameQuantitySpinnerView spinner;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static ViewGameQuantityBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException named "rootView" before the cast. A root of
        // any other type throws ClassCastException on the next line.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        GameQuantitySpinnerView spinner = (GameQuantitySpinnerView) view;
        return new ViewGameQuantityBinding(spinner, spinner);
    }

    @NonNull
    public static ViewGameQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_game_quantity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * bind() passes the same object for both parameters, so storing either one gives the root
     * view.
     */
    private ViewGameQuantityBinding(@NonNull GameQuantitySpinnerView spinner, @NonNull GameQuantitySpinnerView rootView) {
        this.spinner = rootView;
    }
}
