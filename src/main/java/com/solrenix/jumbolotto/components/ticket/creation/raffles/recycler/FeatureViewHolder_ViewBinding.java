/*
 * Binds the icon and value views of a FeatureViewHolder by id and releases them on unbind; a
 * missing or mistyped view makes construction throw.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;

public class FeatureViewHolder_ViewBinding implements Unbinder {
    private FeatureViewHolder target;

    public FeatureViewHolder_ViewBinding(FeatureViewHolder target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", ImageView.class);
        target.mTxtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'mTxtValue'", TextView.class);
    }

    @Override
    public void unbind() {
        FeatureViewHolder target = this.target;
        // A repeated unbind throws IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIcon = null;
        target.mTxtValue = null;
    }
}
