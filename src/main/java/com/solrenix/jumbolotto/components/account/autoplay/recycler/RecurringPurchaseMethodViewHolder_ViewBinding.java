/*
 * Fills and clears the view fields of a RecurringPurchaseMethodViewHolder from its row view, as
 * the holder's @BindView annotations require.
 */
package com.solrenix.jumbolotto.components.account.autoplay.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class RecurringPurchaseMethodViewHolder_ViewBinding implements Unbinder {
    private RecurringPurchaseMethodViewHolder target;

    public RecurringPurchaseMethodViewHolder_ViewBinding(RecurringPurchaseMethodViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has the wrong type,
        // and the message names the field.
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", AppCompatRadioButton.class);
        target.txtMethodTitle = Utils.findRequiredViewAsType(source, R.id.txtMethodTitle, "field 'txtMethodTitle'", TextView.class);
        target.txtMethodBody = Utils.findRequiredViewAsType(source, R.id.txtMethodBody, "field 'txtMethodBody'", TextView.class);
        target.loadingCover = Utils.findRequiredView(source, R.id.loadingCover, "field 'loadingCover'");
    }

    @Override
    public void unbind() {
        RecurringPurchaseMethodViewHolder target = this.target;
        // A second unbind fails here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.radioButton = null;
        target.txtMethodTitle = null;
        target.txtMethodBody = null;
        target.loadingCover = null;
    }
}
