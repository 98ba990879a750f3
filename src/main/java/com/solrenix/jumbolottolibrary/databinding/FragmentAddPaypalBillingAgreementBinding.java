/*
 * Binds a layout that has no child lookups: the root LoadingCoverLayout is exposed both as the
 * root and as loadingCover. inflate delegates to bind, which only null-checks the root and casts
 * it.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;

/**
 * A view binding for the fragment_add_paypal_billing_agreement layout.
 */
public final class FragmentAddPaypalBillingAgreementBinding {
    @NonNull
    private final LoadingCoverLayout rootView;

    @NonNull
    public final LoadingCoverLayout loadingCover;

    private FragmentAddPaypalBillingAgreementBinding(@NonNull LoadingCoverLayout rootView, @NonNull LoadingCoverLayout loadingCover) {
        this.rootView = rootView;
        this.loadingCover = loadingCover;
    }

    @NonNull
    public LoadingCoverLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddPaypalBillingAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddPaypalBillingAgreementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_paypal_billing_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddPaypalBillingAgreementBinding bind(@NonNull View rootView) {
        // There is no id lookup in this binding, so a null root is the only failure checked here,
        // and it is reported with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both arguments are the same object; a root of any other type throws ClassCastException.
        return new FragmentAddPaypalBillingAgreementBinding((LoadingCoverLayout) rootView, (LoadingCoverLayout) rootView);
    }
}
