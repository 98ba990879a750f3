/*
 * Wraps the container layout, a FrameLayout root whose LinearLayout child is exposed as
 * contentLayout. inflate creates the layout and attaches it only when asked, then bind checks that
 * the child is present.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solrenix.jumbolottolibrary.R;

/**
 * A view binding for a {@link FrameLayout} holding a content {@link LinearLayout}.
 */
public final class ContainerBinding {
    public final LinearLayout contentLayout;

    private ContainerBinding(FrameLayout rootView,
                             LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    public static ContainerBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // Parent here only supplies layout parameters; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContainerBinding bind(View rootView) {
        LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.contentLayout)));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException after the child
        // check has already passed.
        return new ContainerBinding((FrameLayout) rootView, contentLayout);
    }
}
