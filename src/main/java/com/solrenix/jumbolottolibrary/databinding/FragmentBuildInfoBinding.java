/*
 * Binds the build-info layout: a ScrollView root with seven HorizontalLabelTextView rows and three
 * Buttons, all required. inflate creates the view tree, optionally attaches it, and passes the
 * root to bind. bind resolves all ten children by id in declaration order and builds the binding
 * only when every one is found; otherwise it throws, naming the first absent id. The binding only
 * holds view references; it sets no text and attaches no listeners.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

/**
 * A view binding for the fragment_build_info layout.
 */
public final class FragmentBuildInfoBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final HorizontalLabelTextView appVersionLabel;

    @NonNull
    public final HorizontalLabelTextView sourceVersionLabel;

    @NonNull
    public final HorizontalLabelTextView buildDateLabel;

    @NonNull
    public final HorizontalLabelTextView packageHashLabel;

    @NonNull
    public final HorizontalLabelTextView packageNameLabel;

    @NonNull
    public final HorizontalLabelTextView androidVersionLabel;

    @NonNull
    public final HorizontalLabelTextView deviceLabel;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    /**
     * Private, with arguments in the same order as the fields, and bind is its only caller. Adding
     * a view means adding a field, a constructor argument and a lookup in bind together.
     */
    private FragmentBuildInfoBinding(@NonNull ScrollView rootView, @NonNull HorizontalLabelTextView appVersionLabel, @NonNull HorizontalLabelTextView sourceVersionLabel, @NonNull HorizontalLabelTextView buildDateLabel, @NonNull HorizontalLabelTextView packageHashLabel, @NonNull HorizontalLabelTextView packageNameLabel, @NonNull HorizontalLabelTextView androidVersionLabel, @NonNull HorizontalLabelTextView deviceLabel, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton) {
        this.rootView = rootView;
        this.appVersionLabel = appVersionLabel;
        this.sourceVersionLabel = sourceVersionLabel;
        this.buildDateLabel = buildDateLabel;
        this.packageHashLabel = packageHashLabel;
        this.packageNameLabel = packageNameLabel;
        this.androidVersionLabel = androidVersionLabel;
        this.deviceLabel = deviceLabel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * Returns the inflated root. Every bound child is a descendant of it, because bind found each
     * one with findViewById on this view.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuildInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBuildInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_build_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBuildInfoBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // The ten lookups run top to bottom, and the first null breaks out with id still holding
        // that view's id, skipping the rest. For example, if device_label is missing, the six
        // label lookups before it succeed, id equals R.id.device_label at the break, and the three
        // button lookups never run.
        missingId: {
            id = R.id.app_version_label;
            HorizontalLabelTextView appVersionLabel = rootView.findViewById(id);
            if (appVersionLabel == null) {
                break missingId;
            }
            id = R.id.source_version_label;
            HorizontalLabelTextView sourceVersionLabel = rootView.findViewById(id);
            if (sourceVersionLabel == null) {
                break missingId;
            }
            id = R.id.build_date_label;
            HorizontalLabelTextView buildDateLabel = rootView.findViewById(id);
            if (buildDateLabel == null) {
                break missingId;
            }
            id = R.id.package_hash_label;
            HorizontalLabelTextView packageHashLabel = rootView.findViewById(id);
            if (packageHashLabel == null) {
                break missingId;
            }
            id = R.id.package_name_label;
            HorizontalLabelTextView packageNameLabel = rootView.findViewById(id);
            if (packageNameLabel == null) {
                break missingId;
            }
            id = R.id.android_version_label;
            HorizontalLabelTextView androidVersionLabel = rootView.findViewById(id);
            if (androidVersionLabel == null) {
                break missingId;
            }
            id = R.id.device_label;
            HorizontalLabelTextView deviceLabel = rootView.findViewById(id);
            if (deviceLabel == null) {
                break missingId;
            }
            id = R.id.first_button;
            Button firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.second_button;
            Button secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.third_button;
            Button thirdButton = rootView.findViewById(id);
            if (thirdButton == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a ScrollView.
            return new FragmentBuildInfoBinding((ScrollView) rootView, appVersionLabel, sourceVersionLabel, buildDateLabel, packageHashLabel, packageNameLabel, androidVersionLabel, deviceLabel, firstButton, secondButton, thirdButton);
        }
        // The thrown message carries the resource name of the one view that stopped the lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
