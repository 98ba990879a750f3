/*
 * Wraps a Toolbar root and its title TextView, which bind finds by id. There is no inflate method,
 * so callers bind a toolbar they already have.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solrenix.jumbolottolibrary.R;

/**
 * A view binding for a {@link androidx.appcompat.widget.Toolbar Toolbar} view with a title
 * {@link TextView}.
 */
public final class ToolbarBinding {
    public final TextView titleText;

    private ToolbarBinding(Toolbar rootView,
                           Toolbar toolbar,
                           TextView titleText) {
        this.titleText = titleText;
    }

    public static ToolbarBinding bind(View rootView) {
        // The cast runs first, so a root that is not a Toolbar throws ClassCastException before
        // the title lookup.
        Toolbar toolbar = (Toolbar) rootView;
        TextView titleText = rootView.findViewById(R.id.toolbarTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.toolbarTitle)));
        }
        // The same Toolbar is passed as both root and toolbar, and only the title view becomes a
        // field.
        return new ToolbarBinding(toolbar, toolbar, titleText);
    }
}
