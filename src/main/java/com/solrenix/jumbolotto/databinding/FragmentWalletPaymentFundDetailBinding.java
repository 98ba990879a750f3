/*
 * Gives a wallet payment-fund detail screen typed access to its loading cover, payment method
 * view, default switch, balance text and delete text. inflate creates the constraint-layout tree
 * and hands the root to bind. bind resolves eight ids in order, including scroll view, toolbar and
 * toolbar title, and only builds the binding when every one is found; the first missing id is
 * named in the thrown exception.
 */
package com.solrenix.jumbolotto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView;

public final class FragmentWalletPaymentFundDetailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtCustomerBalance;

    @NonNull
    public final TextView txtDelete;

    @NonNull
    public final SwitchCompat switchDefault;

    @NonNull
    public final LoadingCoverLayout loadingCover;

    @NonNull
    public final PaymentMethodView paymentMethodView;

    /**
     * Eight views are passed in but only five are kept; scrollView, toolbar and toolbarTitle serve
     * only as required presence checks made by bind.
     */
    private FragmentWalletPaymentFundDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingCoverLayout loadingCover, @NonNull PaymentMethodView paymentMethodView,
            @NonNull ScrollView scrollView, @NonNull SwitchCompat switchDefault,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
            @NonNull TextView txtCustomerBalance, @NonNull TextView txtDelete) {
        this.rootView = rootView;
        this.txtCustomerBalance = txtCustomerBalance;
        this.txtDelete = txtDelete;
        this.switchDefault = switchDefault;
        this.loadingCover = loadingCover;
        this.paymentMethodView = paymentMethodView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null if attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static FragmentWalletPaymentFundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_payment_fund_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletPaymentFundDetailBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // A break from any lookup leaves id at that lookup's value and jumps past the return to
        // the error path.
        missingId: {
            id = R.id.loadingCover;
            LoadingCoverLayout loadingCover = rootView.findViewById(id);
            if (loadingCover == null) {
                break missingId;
            }

            id = R.id.paymentMethodView;
            PaymentMethodView paymentMethodView = rootView.findViewById(id);
            if (paymentMethodView == null) {
                break missingId;
            }

            // Even though scrollView is not stored, its absence still aborts the binding with this
            // id.
            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.switchDefault;
            SwitchCompat switchDefault = rootView.findViewById(id);
            if (switchDefault == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.txtCustomerBalance;
            TextView txtCustomerBalance = rootView.findViewById(id);
            if (txtCustomerBalance == null) {
                break missingId;
            }

            id = R.id.txtDelete;
            TextView txtDelete = rootView.findViewById(id);
            if (txtDelete == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentWalletPaymentFundDetailBinding((ConstraintLayout) rootView, loadingCover,
                    paymentMethodView, scrollView, switchDefault, toolbar, toolbarTitle,
                    txtCustomerBalance, txtDelete);
        }
        // For example, if toolbar_title is missing, the four earlier lookups and toolbar succeed,
        // and the message names toolbar_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
