/*
 * Connects CartFragment's annotated fields to views in the given layout and routes the checkout
 * panel's clicks to checkoutActionClick. The constructor looks up every view at once and fails if
 * one is missing or has the wrong type. unbind undoes all of it and may run only once.
 */
package com.solrenix.jumbolotto.components.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;

public class CartFragment_ViewBinding implements Unbinder {
    private CartFragment target;

    private View checkoutActionView;

    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        // The description string is used only in the error message thrown when the view is absent
        // or of the wrong type.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.checkoutAction, "field 'mCheckoutAction' and method 'checkoutActionClick'");
        target.mCheckoutAction = butterknife.internal.Utils.castView(view, R.id.checkoutAction, "field 'mCheckoutAction'", CallToActionPanel.class);
        checkoutActionView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not call
        // checkoutActionClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkoutActionClick();
            }
        });
        target.txtTotalTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTotalTitle, "field 'txtTotalTitle'", TextView.class);
        target.txtTotalValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTotalValue, "field 'txtTotalValue'", TextView.class);
        target.groupDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.groupDetails, "field 'groupDetails'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CartFragment target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCheckoutAction = null;
        target.txtTotalTitle = null;
        target.txtTotalValue = null;
        target.groupDetails = null;

        // Removes the click listener so the view no longer points back to this binding or the
        // fragment.
        checkoutActionView.setOnClickListener(null);
        checkoutActionView = null;
    }
}
