/*
 * Binds SyndicateOfferDetailFragment's annotated fields to the views in its inflated layout and
 * attaches the click handlers marked with @OnClick. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment. It also keeps the two clickable
 * views in fields, which unbind uses to detach their listeners. unbind clears the fragment's view
 * fields and may be called only once per binding.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.AutoplayToggleView;
import com.solrenix.jumbolotto.components.ticket.creation.components.ShareQuantityView;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;

public class SyndicateOfferDetailFragment_ViewBinding implements Unbinder {
    private SyndicateOfferDetailFragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment's own field is cleared
     * separately.
     */
    private View addToCartView;
    private View syndicateInfoView;

    public SyndicateOfferDetailFragment_ViewBinding(final SyndicateOfferDetailFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a missing or wrongly typed view
        // fails with a message saying which binding broke.
        view = Utils.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart' and method 'onAddToCartClicked'");
        target.btnAddToCart = Utils.castView(view, R.id.btnAddToCart, "field 'btnAddToCart'", AddToCartButtonView.class);
        addToCartView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
        // repeated add-to-cart calls from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddToCartClicked();
            }
        });
        target.syndicatesInfoView = Utils.findRequiredViewAsType(source, R.id.syndicatesInfoView, "field 'syndicatesInfoView'",
                                        SyndicatesInfoView.class);
        target.syndicatesHeaderContainer = Utils.findRequiredViewAsType(source, R.id.syndicatesHeaderContainer, "field " +
                "'syndicatesHeaderContainer'", ViewGroup.class);
        target.mShareQuantityView = Utils.findRequiredViewAsType(source, R.id.shareQuantityView2, "field 'mShareQuantityView'",
                                        ShareQuantityView.class);
        target.mAutoplayToggleView = Utils.findRequiredViewAsType(source, R.id.autoplayToggle, "field 'mAutoplayToggleView'",
                                         AutoplayToggleView.class);
        view = Utils.findRequiredView(source, R.id.txtSyndicateInfo, "field 'txtSyndicateInfo' and method " +
                "'txtSyndicateInfoClick'");
        target.txtSyndicateInfo = Utils.castView(view, R.id.txtSyndicateInfo, "field 'txtSyndicateInfo'",
                                      SyndicateViewTicketTextView.class);
        syndicateInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txtSyndicateInfoClick();
            }
        });
        // The colour is resolved once, at bind time, from the view's context, so it follows that
        // context's theme and configuration.
        target.highlightColor = ContextCompat.getColor(source.getContext(), R.color.link);
    }

    @Override
    public void unbind() {
        SyndicateOfferDetailFragment target = this.target;
        // A null target means unbind already ran, and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnAddToCart = null;
        target.syndicatesInfoView = null;
        target.syndicatesHeaderContainer = null;
        target.mShareQuantityView = null;
        target.mAutoplayToggleView = null;
        target.txtSyndicateInfo = null;

        // Removing the listeners stops a retained view from calling back into a fragment whose
        // view fields are now null.
        addToCartView.setOnClickListener(null);
        addToCartView = null;
        syndicateInfoView.setOnClickListener(null);
        syndicateInfoView = null;
    }
}
