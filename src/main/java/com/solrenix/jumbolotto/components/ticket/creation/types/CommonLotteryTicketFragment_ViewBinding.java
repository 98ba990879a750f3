/*
 * Connects the views of the fragment's layout to its ButterKnife fields and routes debounced
 * clicks on the add to cart button to addToCartButtonViewClick. The constructor looks each id up
 * under the source view, and findRequiredViewAsType throws if an id is absent or has the wrong
 * type. unbind clears every field and the click listener, and it works only once.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDurationView;
import com.solrenix.jumbolotto.components.ticket.creation.components.OfferInfoView;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;

public class CommonLotteryTicketFragment_ViewBinding implements Unbinder {
    private CommonLotteryTicketFragment target;

    /**
     * The button is kept here so unbind can remove its click listener after the fragment's field
     * is cleared.
     */
    private View addToCartView;

    public CommonLotteryTicketFragment_ViewBinding(final CommonLotteryTicketFragment fragment,
            View source) {
        this.target = fragment;

        fragment.offerInfoView = Utils.findRequiredViewAsType(source, R.id.offerInfoView, "field 'offerInfoView'", OfferInfoView.class);
        fragment.drawDurationView = Utils.findRequiredViewAsType(source, R.id.drawDurationView, "field 'drawDurationView'", DrawDurationView.class);
        fragment.numberPickerContainer = Utils.findRequiredViewAsType(source, R.id.numberPickerContainer, "field 'numberPickerContainer'", ViewGroup.class);
        // One lookup serves both the field and the click handler, so the error message names both.
        View view = Utils.findRequiredView(source, R.id.addToCartButtonView, "field 'addToCartButtonView' and method 'addToCartButtonViewClick'");
        fragment.addToCartButtonView = Utils.castView(view, R.id.addToCartButtonView, "field 'addToCartButtonView'", AddToCartButtonView.class);
        addToCartView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap calls
        // addToCart once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.addToCartButtonViewClick();
            }
        });
        fragment.offerDescriptionView = Utils.findRequiredViewAsType(source, R.id.offerDescriptionView, "field 'offerDescriptionView'", TextView.class);
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and then cleared first, so a second unbind call hits the null check
        // and throws.
        CommonLotteryTicketFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.offerInfoView = null;
        target.drawDurationView = null;
        target.numberPickerContainer = null;
        target.addToCartButtonView = null;
        target.offerDescriptionView = null;
        target.scrollView = null;
        // Removing the listener stops the view from keeping a reference to the fragment.
        addToCartView.setOnClickListener(null);
        addToCartView = null;
    }
}
