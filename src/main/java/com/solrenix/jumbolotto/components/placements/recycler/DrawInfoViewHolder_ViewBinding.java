/*
 * Binds DrawInfoViewHolder's date, prize pool and countdown views by id with required, typed
 * lookups, and nulls them on unbind. A missing id or a view of another class fails when the
 * binding is constructed, and the error names the field.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.CountDownView;

public class DrawInfoViewHolder_ViewBinding implements Unbinder {

    private DrawInfoViewHolder target;

    public DrawInfoViewHolder_ViewBinding(DrawInfoViewHolder target, View source) {
        this.target = target;

        target.mTxtDrawDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtDrawDate, "field 'mTxtDrawDate'", TextView.class);
        target.mTxtPrizePool = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtPrizePool, "field 'mTxtPrizePool'", TextView.class);
        target.mCdvClosesIn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cdvClosesIn, "field 'mCdvClosesIn'", CountDownView.class);
    }

    @Override
    public void unbind() {
        DrawInfoViewHolder target = this.target;
        // Guards against a second unbind, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtDrawDate = null;
        target.mTxtPrizePool = null;
        target.mCdvClosesIn = null;
    }
}
