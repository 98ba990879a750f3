/*
 * Binds the view_holder_button_tertiary layout to typed fields. The inflate methods create the
 * view tree from the layout resource and hand its root to bind, which looks up the btn_action view
 * and stores it with the root. bind can also be called directly on a view tree inflated elsewhere.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;

/**
 * A view binding for the view_holder_button_tertiary layout.
 */
public final class ViewHolderButtonTertiaryBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnAction;

    private ViewHolderButtonTertiaryBinding(@NonNull FrameLayout rootView, @NonNull Button btnAction) {
        this.rootView = rootView;
        this.btnAction = btnAction;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderButtonTertiaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderButtonTertiaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree itself; a given parent only supplies layout
        // parameters. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_holder_button_tertiary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderButtonTertiaryBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_action;
            Button btnAction = rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }
            // The root must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ViewHolderButtonTertiaryBinding((FrameLayout) rootView, btnAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
