/*
 * Binds the four views of a non-merge layout whose root is a LinearLayout: an action icon, a
 * title, a subtitle and a disabled-reason text. inflate produces a detached root and adds it to
 * the parent only when asked. bind then resolves all four ids in order before building the binding
 * and throws on the first one that is absent.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;

/**
 * A view binding for the view_holder_wallet_add_fund layout.
 */
public final class ViewHolderWalletAddFundBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageActionIcon;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textDisabledReason;

    private ViewHolderWalletAddFundBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageActionIcon, @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull TextView textDisabledReason) {
        this.rootView = rootView;
        this.imageActionIcon = imageActionIcon;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDisabledReason = textDisabledReason;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderWalletAddFundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderWalletAddFundBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is left to the addView below, so
        // the inflated root is what bind receives.
        View root = inflater.inflate(R.layout.view_holder_wallet_add_fund, parent, false);
        // True needs a non-null parent; the one-argument inflate always passes false with a null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderWalletAddFundBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // The four lookups stop at the first null. If text_title is missing, text_subtitle and
        // text_disabled_reason are not checked, and the message names text_title.
        missingId: {
            id = R.id.image_action_icon;
            ImageView imageActionIcon = rootView.findViewById(id);
            if (imageActionIcon == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_subtitle;
            TextView textSubtitle = rootView.findViewById(id);
            if (textSubtitle == null) {
                break missingId;
            }
            id = R.id.text_disabled_reason;
            TextView textDisabledReason = rootView.findViewById(id);
            if (textDisabledReason == null) {
                break missingId;
            }
            // The LinearLayout cast comes after the lookups, so a wrong root type shows up as
            // ClassCastException rather than as the missing-view error.
            return new ViewHolderWalletAddFundBinding((LinearLayout) rootView, imageActionIcon, textTitle, textSubtitle, textDisabledReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
