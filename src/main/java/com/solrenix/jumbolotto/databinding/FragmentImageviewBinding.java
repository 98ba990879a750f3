/*
 * Wraps a layout whose root is itself an ImageCarouselView, so no child lookup is needed and the
 * root and the imageCarousel field are the same object.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ImageCarouselView;

/**
 * Layout binding for <code>fragment_imageview.xml</code>
 */
public final class FragmentImageviewBinding {
    @NonNull
    private final ImageCarouselView rootView;

    @NonNull
    public final ImageCarouselView imageCarousel;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static FragmentImageviewBinding bind(@NonNull View view) {
        // This check turns a null view into a NullPointerException named "rootView" before the
        // cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        ImageCarouselView imageCarousel = (ImageCarouselView) view;
        return new FragmentImageviewBinding(imageCarousel, imageCarousel);
    }

    @NonNull
    public static FragmentImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use parent's layout parameters
        // without adding the view. The addView below attaches it only on request, and it throws
        // NullPointerException if parent is null while attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_imageview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private FragmentImageviewBinding(@NonNull ImageCarouselView rootView, @NonNull ImageCarouselView imageCarousel) {
        this.rootView = rootView;
        this.imageCarousel = imageCarousel;
    }

    @NonNull
    public ImageCarouselView getRoot() {
        return rootView;
    }
}
