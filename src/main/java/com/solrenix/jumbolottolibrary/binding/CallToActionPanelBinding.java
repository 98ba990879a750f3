/*
 * Wraps a root that is itself a CallToActionPanel, exposing it as panel, with no child lookups.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;

public final class CallToActionPanelBinding {
    @NonNull
    public final CallToActionPanel panel;

    private CallToActionPanelBinding(@NonNull CallToActionPanel rootView,
                                     @NonNull CallToActionPanel panel) {
        this.panel = panel;
    }

    @NonNull
    public static CallToActionPanelBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so a null root is rejected here with the message
        // rootView. A root of any other type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CallToActionPanel panel = (CallToActionPanel) rootView;

        return new CallToActionPanelBinding((CallToActionPanel) rootView, panel);
    }
}
