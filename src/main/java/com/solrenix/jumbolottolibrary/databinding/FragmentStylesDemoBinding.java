/*
 * Binds a demo layout with a LinearLayout root holding nine required views of mixed types: a
 * translatable title, two JumboTabLayouts, two TextInputLayouts, a Lottie animation view, a Button
 * and two TextViews. inflate creates the tree and delegates to bind. bind resolves the children in
 * declaration order and returns a binding only when all nine are present, otherwise it throws
 * naming the first missing one.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.JumboTabLayout;
import com.solrenix.jumbolottolibrary.ui.TranslatableTextView;

/**
 * A view binding for the fragment_styles_demo layout.
 */
public final class FragmentStylesDemoBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TranslatableTextView titleText;

    @NonNull
    public final JumboTabLayout tablayoutInline;

    @NonNull
    public final JumboTabLayout tablayoutInlineSingleItem;

    @NonNull
    public final TextInputLayout txtLayoutDisabled;

    @NonNull
    public final TextInputLayout txtLayoutPassword;

    /**
     * Only the reference is held; nothing here loads or starts an animation.
     */
    @NonNull
    public final LottieAnimationView lottieAnimView;

    @NonNull
    public final Button iconButton;

    @NonNull
    public final TextView iconDemoView;

    @NonNull
    public final TextView iconDemoView2;

    /**
     * Private so bind is the only way to get an instance; argument order must match the field
     * order that bind passes.
     */
    private FragmentStylesDemoBinding(@NonNull LinearLayout rootView, @NonNull TranslatableTextView titleText, @NonNull JumboTabLayout tablayoutInline, @NonNull JumboTabLayout tablayoutInlineSingleItem, @NonNull TextInputLayout txtLayoutDisabled, @NonNull TextInputLayout txtLayoutPassword, @NonNull LottieAnimationView lottieAnimView, @NonNull Button iconButton, @NonNull TextView iconDemoView, @NonNull TextView iconDemoView2) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.tablayoutInline = tablayoutInline;
        this.tablayoutInlineSingleItem = tablayoutInlineSingleItem;
        this.txtLayoutDisabled = txtLayoutDisabled;
        this.txtLayoutPassword = txtLayoutPassword;
        this.lottieAnimView = lottieAnimView;
        this.iconButton = iconButton;
        this.iconDemoView = iconDemoView;
        this.iconDemoView2 = iconDemoView2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStylesDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStylesDemoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_styles_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStylesDemoBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // Lookups run in declaration order, and the first null leaves id on the failing view. If
        // lottie_anim_view is absent, the five lookups before it succeed and the button and two
        // text view lookups are skipped.
        missingId: {
            id = R.id.title_text;
            TranslatableTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tablayout_inline;
            JumboTabLayout tablayoutInline = rootView.findViewById(id);
            if (tablayoutInline == null) {
                break missingId;
            }
            id = R.id.tablayout_inline_single_item;
            JumboTabLayout tablayoutInlineSingleItem = rootView.findViewById(id);
            if (tablayoutInlineSingleItem == null) {
                break missingId;
            }
            id = R.id.txt_layout_disabled;
            TextInputLayout txtLayoutDisabled = rootView.findViewById(id);
            if (txtLayoutDisabled == null) {
                break missingId;
            }
            id = R.id.txt_layout_password;
            TextInputLayout txtLayoutPassword = rootView.findViewById(id);
            if (txtLayoutPassword == null) {
                break missingId;
            }
            id = R.id.lottie_anim_view;
            LottieAnimationView lottieAnimView = rootView.findViewById(id);
            if (lottieAnimView == null) {
                break missingId;
            }
            id = R.id.icon_button;
            Button iconButton = rootView.findViewById(id);
            if (iconButton == null) {
                break missingId;
            }
            id = R.id.icon_demo_view;
            TextView iconDemoView = rootView.findViewById(id);
            if (iconDemoView == null) {
                break missingId;
            }
            id = R.id.icon_demo_view2;
            TextView iconDemoView2 = rootView.findViewById(id);
            if (iconDemoView2 == null) {
                break missingId;
            }
            // Reached only when all nine children were found; a root other than LinearLayout
            // throws ClassCastException here.
            return new FragmentStylesDemoBinding((LinearLayout) rootView, titleText, tablayoutInline, tablayoutInlineSingleItem, txtLayoutDisabled, txtLayoutPassword, lottieAnimView, iconButton, iconDemoView, iconDemoView2);
        }
        // The message gives the full resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
