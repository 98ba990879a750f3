/*
 * Looks up the required explanation TextView on construction and nulls it on unbind; a missing id
 * fails immediately.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class SyndicateOffersHeaderViewHolder_ViewBinding implements Unbinder {

    private SyndicateOffersHeaderViewHolder target;

    public SyndicateOffersHeaderViewHolder_ViewBinding(SyndicateOffersHeaderViewHolder target, View source) {
        this.target = target;

        target.mTxtExplainSyndicate = Utils.findRequiredViewAsType(source, R.id.txtExplainSyndicate, "field 'mTxtExplainSyndicate'", TextView.class);
    }

    @Override
    public void unbind() {
        SyndicateOffersHeaderViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the field drops the holder's reference to the view.
        target.mTxtExplainSyndicate = null;
    }
}
