/*
 * Binds the view_holder_paging layout, whose tree holds a CallToActionPanel under the
 * paging_call_to_action id. inflate builds the tree and passes its root to bind, which finds that
 * panel and keeps it with the root. bind also works on a tree inflated elsewhere.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;

/**
 * A view binding for the view_holder_paging layout.
 */
public final class ViewHolderPagingBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CallToActionPanel pagingCallToAction;

    private ViewHolderPagingBinding(@NonNull FrameLayout rootView, @NonNull CallToActionPanel pagingCallToAction) {
        this.rootView = rootView;
        this.pagingCallToAction = pagingCallToAction;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderPagingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderPagingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters, never for attaching. The addView below does
        // the attaching, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_holder_paging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderPagingBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.paging_call_to_action;
            // findViewById checks the root and all its descendants, so the panel may sit at any
            // depth in the layout.
            CallToActionPanel pagingCallToAction = rootView.findViewById(id);
            if (pagingCallToAction == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ViewHolderPagingBinding((FrameLayout) rootView, pagingCallToAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
