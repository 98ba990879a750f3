/*
 * Binds a non-merge layout with a LinearLayout root and a single message text view. inflate
 * creates the root detached, adds it to the parent only when asked, and passes it to bind. bind
 * either finds txt_message and wraps both views, or throws naming that id.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;

/**
 * A view binding for the view_holder_wallet_add_fund_not_available layout.
 */
public final class ViewHolderWalletAddFundNotAvailableBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtMessage;

    private ViewHolderWalletAddFundNotAvailableBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderWalletAddFundNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderWalletAddFundNotAvailableBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the new root, not the parent, is returned and bound; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_holder_wallet_add_fund_not_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderWalletAddFundNotAvailableBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // With one lookup, the only id this block can leave for the error message is
        // R.id.txt_message.
        missingId: {
            id = R.id.txt_message;
            TextView txtMessage = rootView.findViewById(id);
            if (txtMessage == null) {
                break missingId;
            }
            // The cast happens after the lookup, so a root of another type throws
            // ClassCastException here.
            return new ViewHolderWalletAddFundNotAvailableBinding((LinearLayout) rootView, txtMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
