/*
 * Binds the image carousel layout's description text, page count text and ViewPager2 into typed
 * fields. inflate creates the root detached, attaches it if asked, and calls bind. bind casts the
 * root, then looks up each child by id, throwing with the resource name of the first one it cannot
 * find. The class has no getRoot accessor, so a caller needing the root must keep the view it
 * inflated or passed to bind.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.solrenix.jumbolotto.au.play.R;

public final class ImageCarouselViewBinding {
    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtPageCount;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * rootView and root are the same cast view and neither is stored, so only the three child
     * views are reachable through this object.
     */
    private ImageCarouselViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout root, @NonNull TextView txtDescription,
            @NonNull TextView txtPageCount, @NonNull ViewPager2 viewPager) {
        this.txtDescription = txtDescription;
        this.txtPageCount = txtPageCount;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ImageCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_carousel_view, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCarouselViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException even when all three children exist.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.txtDescription;
            TextView txtDescription = rootView.findViewById(id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txtPageCount;
            TextView txtPageCount = rootView.findViewById(id);
            if (txtPageCount == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ImageCarouselViewBinding((ConstraintLayout) rootView, root, txtDescription,
                    txtPageCount, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
