/*
 * Binds the raffle heading view holder, a FrameLayout containing an ImageCarouselView. bind()
 * finds carouselView below the root and throws a NullPointerException naming that id if it is
 * absent. Otherwise it returns a binding whose getRoot() gives the FrameLayout.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ImageCarouselView;

/**
 * Layout binding for <code>viewholder_raffle_heading.xml</code>
 */
public final class ViewholderRaffleHeadingBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageCarouselView carouselView;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static ViewholderRaffleHeadingBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.carouselView;
            ImageCarouselView carouselView = view.findViewById(R.id.carouselView);
            if (carouselView == null) {
                break missingId;
            }

            // The root is cast and passed twice, as rootView and as root. Only rootView is stored
            // and returned by getRoot(). A root that is not a FrameLayout throws
            // ClassCastException here.
            return new ViewholderRaffleHeadingBinding((FrameLayout) view, carouselView, (FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewholderRaffleHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. Attachment happens through addView when
        // attachToParent is true, which requires a non-null parent.
        View view = inflater.inflate(R.layout.viewholder_raffle_heading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewholderRaffleHeadingBinding(@NonNull FrameLayout rootView, @NonNull ImageCarouselView carouselView, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.carouselView = carouselView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
