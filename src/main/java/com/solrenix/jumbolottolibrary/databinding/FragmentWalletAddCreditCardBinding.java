/*
 * Binds a layout whose LoadingCoverLayout root wraps a CreditCardView. inflate builds the tree and
 * passes its root to bind, which requires the card view to be present and exposes the root twice,
 * as rootView and as loadingCover.
 */
package com.solrenix.jumbolottolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.CreditCardView;

/**
 * A view binding for the fragment_wallet_add_credit_card layout.
 */
public final class FragmentWalletAddCreditCardBinding {
    @NonNull
    private final LoadingCoverLayout rootView;

    /**
     * Identical to rootView, because bind passes the same root object for both.
     */
    @NonNull
    public final LoadingCoverLayout loadingCover;

    @NonNull
    public final CreditCardView creditCardView;

    private FragmentWalletAddCreditCardBinding(@NonNull LoadingCoverLayout rootView, @NonNull LoadingCoverLayout loadingCover, @NonNull CreditCardView creditCardView) {
        this.rootView = rootView;
        this.loadingCover = loadingCover;
        this.creditCardView = creditCardView;
    }

    @NonNull
    public LoadingCoverLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletAddCreditCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_add_credit_card, parent, false);
        // Adding to parent by hand is the only attach path, so a null parent is acceptable only
        // when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletAddCreditCardBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so a missing view is reported by its resource name.
        int id;
        // credit_card_view is the only child checked, so it is the only id that can appear in the
        // error below.
        missingId: {
            id = R.id.credit_card_view;
            CreditCardView creditCardView = rootView.findViewById(id);
            if (creditCardView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LoadingCoverLayout.
            return new FragmentWalletAddCreditCardBinding((LoadingCoverLayout) rootView, (LoadingCoverLayout) rootView, creditCardView);
        }
        // Resolves the missing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
