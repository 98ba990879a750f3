/*
 * Binds the syndicate creation screen, a LinearLayout with a toolbar, toolbar title text, a
 * content frame, a loading cover and a NonSwipeableViewPager. bind() resolves five required ids in
 * a fixed order and throws a NullPointerException naming the first one not found. inflate()
 * creates the root and passes it to bind(). Unlike the session settings binding, the loading cover
 * here is found by id rather than being the root itself.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.common.NonSwipeableViewPager;

/**
 * Layout binding for <code>fragment_socialsyndicates_creation.xml</code>
 */
public final class FragmentSocialsyndicatesCreationBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentFrame;

    @NonNull
    public final LoadingCoverLayout loadingCover;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final NonSwipeableViewPager viewPager;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static FragmentSocialsyndicatesCreationBinding bind(@NonNull View view) {
        // Updated before each lookup so the exception reports the failing id. For instance, if
        // contentFrame and loadingCover resolve but toolbar does not, the message carries
        // toolbar's resource name.
        int id;
        missingId:
        {
            id = R.id.contentFrame;
            LinearLayout contentFrame = view.findViewById(R.id.contentFrame);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.loadingCover;
            LoadingCoverLayout loadingCover = view.findViewById(R.id.loadingCover);
            if (loadingCover == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // This resource id is written with an underscore, toolbar_title, while the field is
            // toolbarTitle. Renaming the layout id means changing this reference, not the field.
            id = R.id.toolbar_title;
            TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            NonSwipeableViewPager viewPager = view.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other type throws ClassCastException after all
            // five lookups pass.
            return new FragmentSocialsyndicatesCreationBinding((LinearLayout) view, contentFrame, loadingCover, toolbar, toolbarTitle, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentSocialsyndicatesCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout parameters. Attaching happens through the addView
        // call below, and only when requested.
        View view = inflater.inflate(R.layout.fragment_socialsyndicates_creation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private FragmentSocialsyndicatesCreationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentFrame, @NonNull LoadingCoverLayout loadingCover, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull NonSwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.loadingCover = loadingCover;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
