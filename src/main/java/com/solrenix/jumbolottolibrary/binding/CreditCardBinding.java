/*
 * Wraps the credit_card layout. Its root LoadingCoverLayout serves as both the root view and the
 * loadingCover field, and its CreditCardView child is found by id in bind. inflate creates the
 * layout, adds it to a parent only when asked, and binds the result.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.CreditCardView;

/**
 * A view binding for a {@link CreditCardView} wrapped in a {@link LoadingCoverLayout}.
 */
public final class CreditCardBinding {
    private final LoadingCoverLayout rootView;
    public final CreditCardView creditCardView;
    /**
     * The same object as rootView, since bind passes the root for both arguments.
     */
    public final LoadingCoverLayout loadingCover;

    private CreditCardBinding(LoadingCoverLayout rootView, CreditCardView creditCardView, LoadingCoverLayout loadingCover) {
        this.rootView = rootView;
        this.creditCardView = creditCardView;
        this.loadingCover = loadingCover;
    }

    public LoadingCoverLayout getRootView() {
        return rootView;
    }

    public static CreditCardBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens through addView, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CreditCardBinding bind(View rootView) {
        CreditCardView creditCardView = rootView.findViewById(R.id.creditCardView);
        if (creditCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.creditCardView)));
        }
        // Throws ClassCastException if the root is not a LoadingCoverLayout, even after the child
        // view was found.
        return new CreditCardBinding((LoadingCoverLayout) rootView, creditCardView, (LoadingCoverLayout) rootView);
    }
}
