/*
 * Binds the view_holder_countdown layout to typed fields. inflate builds the tree from the
 * resource and passes its root to bind. bind finds the txt_number_and_date text view and the
 * count_down CountDownView and stores both with the root. bind also works on a tree inflated
 * elsewhere.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;

/**
 * A view binding for the view_holder_countdown layout.
 */
public final class ViewHolderCountdownBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtNumberAndDate;

    @NonNull
    public final CountDownView countDown;

    private ViewHolderCountdownBinding(@NonNull LinearLayout rootView, @NonNull TextView txtNumberAndDate, @NonNull CountDownView countDown) {
        this.rootView = rootView;
        this.txtNumberAndDate = txtNumberAndDate;
        this.countDown = countDown;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderCountdownBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only shapes layout parameters, and
        // the adding happens below. When attachToParent is true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_holder_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderCountdownBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.txt_number_and_date;
            TextView txtNumberAndDate = rootView.findViewById(id);
            if (txtNumberAndDate == null) {
                break missingId;
            }
            // Lookups run in field order and stop at the first missing view. If both views are
            // absent, only txt_number_and_date is named in the exception.
            id = R.id.count_down;
            CountDownView countDown = rootView.findViewById(id);
            if (countDown == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ViewHolderCountdownBinding((LinearLayout) rootView, txtNumberAndDate, countDown);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
