/*
 * Binds the pulp joiner poster layout, whose root is a ConstraintLayout holding a download button
 * and a page size spinner. inflate creates the layout detached, adds it to the parent if asked,
 * and calls bind. bind finds both children by id and builds the object, or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.socialsyndicates.pulp.view.PageSizeSpinner;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public final class PulpJoinerPosterBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TintableColorButton downloadButton;

    @NonNull
    public final PageSizeSpinner pageSizeSpinner;

    private PulpJoinerPosterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TintableColorButton downloadButton, @NonNull PageSizeSpinner pageSizeSpinner) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.pageSizeSpinner = pageSizeSpinner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PulpJoinerPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching, while passing parent still lets
        // the root's layout parameters be resolved against it. A true flag then adds the view
        // explicitly, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_pulp_joiner_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PulpJoinerPosterBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The download button is looked up first, so if both views are missing the message names
        // btnDownload. The root is cast only after both lookups succeed, and a root of another
        // type then fails with ClassCastException instead.
        missingId: {
            id = R.id.btnDownload;
            TintableColorButton btnDownload = rootView.findViewById(id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.pageSizeSpinner;
            PageSizeSpinner pageSizeSpinner = rootView.findViewById(id);
            if (pageSizeSpinner == null) {
                break missingId;
            }

            return new PulpJoinerPosterBinding((ConstraintLayout) rootView, btnDownload,
                    pageSizeSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
