/*
 * Binds a payment method view and a container FrameLayout found under a FrameLayout root. Only
 * bind is offered, so the caller inflates the layout and passes its root. bind checks
 * payment_method_view first and then container, throwing with the name of whichever is missing
 * first.
 */
package com.solrenix.jumbolottolibrary.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.solrenix.jumbolottolibrary.R;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView;

/**
 * Binding to FrameLayout containing PaymentMethodView.
 */
public final class PaymentMethodBinding {
    public final PaymentMethodView paymentMethodView;

    public final FrameLayout container;

    private PaymentMethodBinding(
        FrameLayout rootView,
        PaymentMethodView paymentMethodView,
        FrameLayout container
    ) {
        this.paymentMethodView = paymentMethodView;
        this.container = container;
    }

    @NonNull
    public static PaymentMethodBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so a missing view is reported by its resource name.
        int id;
        // If payment_method_view is absent, id stays R.id.payment_method_view and container is
        // never looked up.
        missingId: {
            id = R.id.payment_method_view;
            PaymentMethodView paymentMethodView = rootView.findViewById(id);
            if (paymentMethodView != null) {
                id = R.id.container;
                FrameLayout container = rootView.findViewById(id);
                if (container != null) {
                    // The passed root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    return new PaymentMethodBinding((FrameLayout) rootView, paymentMethodView, container);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text carries the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
