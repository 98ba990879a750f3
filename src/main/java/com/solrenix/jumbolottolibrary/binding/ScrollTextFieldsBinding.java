/*
 * Binds a scrolling form made of a call-to-action panel and three text input layouts. inflate
 * builds R.layout.view_cta_panel_multiform, attaches it if asked and passes the new root to bind.
 * bind requires the panel, its subtitle and the layouts with ids layout_name, layout_email and
 * layout_extra, in that order. It returns an instance only when all five are found under a
 * ScrollView root.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;

public final class ScrollTextFieldsBinding {
    /**
     * Exposed through getRootView; it is the object bind cast to ScrollView.
     */
    private final ScrollView rootView;

    public final CallToActionPanel actionPanel;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout phoneLayout;

    private ScrollTextFieldsBinding(
        ScrollView rootView,
        CallToActionPanel actionPanel,
        TextView actionSubtitle,
        TextInputLayout nameLayout,
        TextInputLayout emailLayout,
        TextInputLayout phoneLayout
    ) {
        this.rootView = rootView;
        this.actionPanel = actionPanel;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static ScrollTextFieldsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind; parent only supplies
        // layout params unless attachToParent adds it below.
        View root = inflater.inflate(R.layout.view_cta_panel_multiform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollTextFieldsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so a missing view is reported by its resource name.
        int id;
        // The first lookup that returns null ends the chain, and the throw after the block reports
        // the id assigned just before it.
        missingId: {
            id = R.id.cta_panel;
            CallToActionPanel actionPanel = rootView.findViewById(id);
            if (actionPanel != null) {
                id = R.id.cta_panel_subtitle;
                TextView actionSubtitle = rootView.findViewById(id);
                if (actionSubtitle != null) {
                    id = R.id.layout_name;
                    TextInputLayout nameLayout = rootView.findViewById(id);
                    if (nameLayout != null) {
                        id = R.id.layout_email;
                        TextInputLayout emailLayout = rootView.findViewById(id);
                        if (emailLayout != null) {
                            // The field named phoneLayout is filled from R.id.layout_extra, not
                            // layout_phone, so code reading phoneLayout gets the view carrying
                            // that id.
                            id = R.id.layout_extra;
                            TextInputLayout phoneLayout = rootView.findViewById(id);
                            if (phoneLayout != null) {
                                // The root must be a ScrollView, or this cast throws
                                // ClassCastException.
                                return new ScrollTextFieldsBinding((ScrollView) rootView, actionPanel, actionSubtitle, nameLayout, emailLayout, phoneLayout);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the missing view by its resource name, built from id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
