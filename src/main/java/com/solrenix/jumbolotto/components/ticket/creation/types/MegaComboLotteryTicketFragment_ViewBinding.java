/*
 * Connects the ticket fragment's fields to views found by id under a root view. It fails at once
 * if a required view is missing or has the wrong type. The add-to-cart button gets a debounced
 * click listener that calls addToCartButtonViewClick. unbind clears the fields and that listener,
 * and can succeed only once per binding.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDateView;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDurationView;
import com.solrenix.jumbolotto.components.ticket.creation.components.GameEntryQuantityView;
import com.solrenix.jumbolotto.components.ticket.creation.components.NumberPickCountView;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;

public class MegaComboLotteryTicketFragment_ViewBinding implements Unbinder {

    private MegaComboLotteryTicketFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View addToCartView;

    /**
     * source is the inflated root. The description strings name the field in the exception that
     * findRequiredViewAsType throws when the id is absent or the type does not match.
     */
    public MegaComboLotteryTicketFragment_ViewBinding(final MegaComboLotteryTicketFragment fragment, View source) {
        target = fragment;

        fragment.offerDescriptionView = Utils.findRequiredViewAsType(source, R.id.offerDescriptionView, "field 'offerDescriptionView'",
                TextView.class);
        fragment.drawDurationView = Utils.findRequiredViewAsType(source, R.id.drawDurationView, "field 'drawDurationView'",
                DrawDurationView.class);
        fragment.numberPickCountView = Utils.findRequiredViewAsType(source, R.id.numberPickCountView, "field 'numberPickCountView'",
                NumberPickCountView.class);
        fragment.mGameEntryQuantityView = Utils.findRequiredViewAsType(source, R.id.gameQuantityView, "field 'mGameEntryQuantityView'",
                GameEntryQuantityView.class);
        fragment.numberPickerContainer = Utils.findRequiredViewAsType(source, R.id.numberPickerContainer, "field 'numberPickerContainer'",
                ViewGroup.class);
        // The lookup and the cast are separate steps so the same View reference can be cast into
        // the field and also given the listener.
        View view = Utils.findRequiredView(source, R.id.addToCartButtonView, "field 'addToCartButtonView' and method 'addToCartButtonViewClick'");
        fragment.addToCartButtonView = Utils.castView(view, R.id.addToCartButtonView, "field 'addToCartButtonView'",
                AddToCartButtonView.class);
        addToCartView = view;
        // The debouncing listener ignores further clicks until it re-enables itself after one is
        // handled, so a double tap does not add to the cart twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.addToCartButtonViewClick();
            }
        });
        fragment.drawDateView = Utils.findRequiredViewAsType(source, R.id.drawDateView, "field 'drawDateView'", DrawDateView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before the views are cleared, so a second
        // unbind throws instead of clearing twice.
        MegaComboLotteryTicketFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.offerDescriptionView = null;
        target.drawDurationView = null;
        target.numberPickCountView = null;
        target.mGameEntryQuantityView = null;
        target.numberPickerContainer = null;
        target.addToCartButtonView = null;
        target.drawDateView = null;

        // Removing the listener drops the view's reference to the fragment held by the anonymous
        // listener.
        this.addToCartView.setOnClickListener(null);
        this.addToCartView = null;

    }

}
