/*
 * Binds the social session settings screen, whose root is a LoadingCoverLayout containing a
 * branded header and a RecyclerView. The root serves both as getRoot() and as the loadingCover
 * field, so both references point to one object. bind() checks header, then recycler, and reports
 * the first absent id by its resource name.
 */
package com.solrenix.jumbolotto.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.BrandingModelHeaderView;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

/**
 * Layout binding for <code>fragment_social_session_settings.xml</code>
 */
public final class FragmentSocialSessionSettingsBinding {
    @NonNull
    private final LoadingCoverLayout rootView;

    @NonNull
    public final BrandingModelHeaderView header;

    @NonNull
    public final LoadingCoverLayout loadingCover;

    @NonNull
    public final RecyclerView recycler;

    @SuppressLint({"ResourceType", "RedundantSuppression"})
    @NonNull
    public static FragmentSocialSessionSettingsBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.header;
            BrandingModelHeaderView header = view.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            // The root itself is taken as the loading cover. This cast runs between the two
            // lookups, so a root of the wrong type throws ClassCastException only once header was
            // found, before recycler is checked.
            LoadingCoverLayout loadingCover = (LoadingCoverLayout) view;

            id = R.id.recycler;
            RecyclerView recycler = view.findViewById(R.id.recycler);
            if (recycler == null) {
                break missingId;
            }

            // The same root is passed again, now as the rootView parameter, so rootView and
            // loadingCover refer to one object.
            return new FragmentSocialSessionSettingsBinding((LoadingCoverLayout) view, header, loadingCover, recycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentSocialSessionSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_social_session_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private FragmentSocialSessionSettingsBinding(@NonNull LoadingCoverLayout rootView, @NonNull BrandingModelHeaderView header, @NonNull LoadingCoverLayout loadingCover, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.header = header;
        this.loadingCover = loadingCover;
        this.recycler = recycler;
    }

    @NonNull
    public LoadingCoverLayout getRoot() {
        return rootView;
    }
}
