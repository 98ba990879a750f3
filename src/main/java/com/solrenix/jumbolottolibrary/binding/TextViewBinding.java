/*
 * Wraps a view that is itself a TextView, with no child lookups; bind only checks for null and
 * casts the view it is given.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextViewBinding {
    private final TextView rootView;

    private TextViewBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // The explicit check reports "rootView" for null; any non-null view that is not a TextView
        // throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextViewBinding((TextView) rootView);
    }
}
