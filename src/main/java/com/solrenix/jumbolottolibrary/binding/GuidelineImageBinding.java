/*
 * Binds an image placed between two guidelines in a ConstraintLayout root. bind looks up the start
 * guideline, the end guideline and the image, in that order, and exposes all three. It casts the
 * root only once they are all found. A missing view raises a NullPointerException naming its id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solrenix.jumbolottolibrary.R;

public final class GuidelineImageBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * The constructor is private and receives the views in lookup order. The root parameter is
     * accepted but has no field.
     */
    private GuidelineImageBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
                                  @NonNull ImageView imageView) {
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.imageView = imageView;
    }

    @NonNull
    public static GuidelineImageBinding bind(@NonNull View rootView) {
        int id;
        // The label is not the target of any break. Control reaches the throw below by falling out
        // of the nested ifs whenever a lookup returns null.
        missingId:
        {
            id = R.id.start_guideline;
            // A view with this id that is not a Guideline fails the generic assignment with
            // ClassCastException instead of returning null.
            Guideline startGuideline = rootView.findViewById(id);
            if (startGuideline != null) {
                id = R.id.end_guideline;
                Guideline endGuideline = rootView.findViewById(id);
                if (endGuideline != null) {
                    id = R.id.guideline_image;
                    ImageView imageView = rootView.findViewById(id);
                    if (imageView != null) {
                        // The root must be a ConstraintLayout. Otherwise this cast throws after
                        // all three children have been found.
                        return new GuidelineImageBinding((ConstraintLayout) rootView, startGuideline,
                                endGuideline, imageView);
                    }
                }
            }
        }
        // id is the last lookup attempted, for example R.id.guideline_image when both guidelines
        // exist but the image does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
