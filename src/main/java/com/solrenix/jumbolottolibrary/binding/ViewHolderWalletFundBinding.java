/*
 * Binds a non-merge layout whose root is a FrameLayout holding a PaymentMethodView and a progress
 * frame. inflate produces the root detached, adds it to the parent on request, and passes it to
 * bind. bind resolves both ids in order and throws, naming the first one that is absent.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView;

/**
 * A view binding for the view_holder_wallet_fund layout.
 */
public final class ViewHolderWalletFundBinding {
    /**
     * Typed FrameLayout so getRoot returns the concrete root type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PaymentMethodView paymentMethodView;

    @NonNull
    public final FrameLayout progressFrame;

    private ViewHolderWalletFundBinding(@NonNull FrameLayout rootView, @NonNull PaymentMethodView paymentMethodView, @NonNull FrameLayout progressFrame) {
        this.rootView = rootView;
        this.paymentMethodView = paymentMethodView;
        this.progressFrame = progressFrame;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderWalletFundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderWalletFundBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; attaching happens
        // below, which keeps the root as the bound view.
        View root = inflater.inflate(R.layout.view_holder_wallet_fund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderWalletFundBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // If payment_method_view is missing, progress_frame is never looked up and the error names
        // payment_method_view.
        missingId: {
            id = R.id.payment_method_view;
            PaymentMethodView paymentMethodView = rootView.findViewById(id);
            if (paymentMethodView == null) {
                break missingId;
            }
            id = R.id.progress_frame;
            FrameLayout progressFrame = rootView.findViewById(id);
            if (progressFrame == null) {
                break missingId;
            }
            // The FrameLayout cast follows both lookups, so a root of another type passes them and
            // then throws ClassCastException here.
            return new ViewHolderWalletFundBinding((FrameLayout) rootView, paymentMethodView, progressFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
