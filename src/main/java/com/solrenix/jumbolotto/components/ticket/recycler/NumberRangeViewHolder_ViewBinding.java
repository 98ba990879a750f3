/*
 * ButterKnife binder that fills the holder's title text, number-range view and message text from
 * the row view by id, and clears all three on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.NumberRangeView;

public class NumberRangeViewHolder_ViewBinding implements Unbinder {
    private NumberRangeViewHolder target;

    public NumberRangeViewHolder_ViewBinding(NumberRangeViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view has another
        // type, so a layout change shows up when the holder is created.
        target.txtTicketNumbersTitle = Utils.findRequiredViewAsType(source, R.id.txtTicketNumbersTitle, "field 'txtTicketNumbersTitle'", TextView.class);
        target.ticketNumberRange = Utils.findRequiredViewAsType(source, R.id.ticketNumberRange, "field 'ticketNumberRange'", NumberRangeView.class);
        target.txtTicketMessage = Utils.findRequiredViewAsType(source, R.id.txtTicketMessage, "field 'txtTicketMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        NumberRangeViewHolder target = this.target;
        // The target is cleared first, so a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTicketNumbersTitle = null;
        target.ticketNumberRange = null;
        target.txtTicketMessage = null;
    }
}
