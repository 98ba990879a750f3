/*
 * Wraps a FrameLayout root and its one message TextView. There is no inflate here, so the caller
 * must already have inflated a layout whose tree contains R.id.message_text.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.R;

public final class FrameTextBinding {
    private final FrameLayout rootView;

    public final TextView messageText;

    private FrameTextBinding(
        FrameLayout rootView,
        TextView messageText
    ) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so a missing view is reported by its resource name.
        int id;
        // With only one lookup the chain is a single guard: a null result breaks out to the throw,
        // and otherwise the instance is built directly.
        missingId: {
            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FrameTextBinding((FrameLayout) rootView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
