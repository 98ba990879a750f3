/*
 * Looks up the view-location text, the location text and the four spec text views of a
 * HomeInformationCardViewHolder by id and assigns them to its fields; unbind nulls each field and
 * drops the stored holder.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class HomeInformationCardViewHolder_ViewBinding implements Unbinder {
    private HomeInformationCardViewHolder target;

    public HomeInformationCardViewHolder_ViewBinding(HomeInformationCardViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent or its view is not a TextView, so the layout
        // must contain all six views.
        target.mTxtViewLocation = Utils.findRequiredViewAsType(source, R.id.txtViewLocation, "field 'mTxtViewLocation'", TextView.class);
        target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'mTxtLocation'", TextView.class);
        target.mTxtSpec1 = Utils.findRequiredViewAsType(source, R.id.txtSpec1, "field 'mTxtSpec1'", TextView.class);
        target.mTxtSpec2 = Utils.findRequiredViewAsType(source, R.id.txtSpec2, "field 'mTxtSpec2'", TextView.class);
        target.mTxtSpec3 = Utils.findRequiredViewAsType(source, R.id.txtSpec3, "field 'mTxtSpec3'", TextView.class);
        target.mTxtSpec4 = Utils.findRequiredViewAsType(source, R.id.txtSpec4, "field 'mTxtSpec4'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeInformationCardViewHolder target = this.target;
        // Calling unbind twice throws; the stored target is cleared before the holder's fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtViewLocation = null;
        target.mTxtLocation = null;
        target.mTxtSpec1 = null;
        target.mTxtSpec2 = null;
        target.mTxtSpec3 = null;
        target.mTxtSpec4 = null;
    }
}
