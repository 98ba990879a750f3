/*
 * Binds the join boundary error dialog, a FrameLayout with an action button, body text, close text
 * and title. bind() requires all four ids to resolve, in the order butAction, txtBody, txtClose,
 * txtTitle, and names the first absent one in a NullPointerException. inflate() produces the root
 * and delegates to bind().
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

/**
 * Layout binding for <code>fragment_join_boundary_error_dialog.xml</code>
 */
public final class FragmentJoinBoundaryErrorDialogBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TintableColorButton actionButton;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView close;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static FragmentJoinBoundaryErrorDialogBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.butAction;
            TintableColorButton actionButton = view.findViewById(R.id.butAction);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.txtBody;
            TextView body = view.findViewById(R.id.txtBody);
            if (body == null) {
                break missingId;
            }

            id = R.id.txtClose;
            TextView close = view.findViewById(R.id.txtClose);
            if (close == null) {
                break missingId;
            }

            // The title must be present for binding to succeed, yet the binding has no field for
            // it. Callers that need the title reach it through getRoot().
            id = R.id.txtTitle;
            TextView title = view.findViewById(R.id.txtTitle);
            if (title == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException, but only
            // after all four lookups pass.
            return new FragmentJoinBoundaryErrorDialogBinding((FrameLayout) view, actionButton, body, close, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The inflater never attaches the view itself. When attachToParent is true the view is added
     * with addView, which throws NullPointerException for a null parent.
     */
    @NonNull
    public static FragmentJoinBoundaryErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_join_boundary_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private FragmentJoinBoundaryErrorDialogBinding(@NonNull FrameLayout rootView, @NonNull TintableColorButton actionButton, @NonNull TextView body, @NonNull TextView close, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.body = body;
        this.close = close;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
