/*
 * Binds an image view holder, a FrameLayout containing a LoadingImageView and a zoomable
 * TouchImageView. bind() checks image, then zoomableImage, and throws a NullPointerException
 * naming the first id not found. inflate() creates the root and delegates to bind().
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;
import com.solrenix.jumbolottolibrary.utils.image.TouchImageView;

/**
 * Layout binding for <code>view_holder_image.xml</code>
 */
public final class ViewHolderImageBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingImageView image;

    @NonNull
    public final TouchImageView zoomableImage;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static ViewHolderImageBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // R here is the imported com.facebook.R, so this is that library's image id. The
            // zoomableImage id and the layout below use the app's R, written out in full.
            id = R.id.image;
            LoadingImageView image = view.findViewById(R.id.image);
            if (image == null) {
                break missingId;
            }

            id = com.solrenix.jumbolotto.au.play.R.id.zoomableImage;
            TouchImageView zoomableImage = view.findViewById(com.solrenix.jumbolotto.au.play.R.id.zoomableImage);
            if (zoomableImage == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new ViewHolderImageBinding((FrameLayout) view, image, zoomableImage);
        }
        // getResourceName resolves whichever of the two ids failed, from either R class, through
        // the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewHolderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.solrenix.jumbolotto.au.play.R.layout.view_holder_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewHolderImageBinding(@NonNull FrameLayout rootView, @NonNull LoadingImageView image, @NonNull TouchImageView zoomableImage) {
        this.rootView = rootView;
        this.image = image;
        this.zoomableImage = zoomableImage;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
