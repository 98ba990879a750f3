/*
 * Assigns YourSupportCardViewHolder's logo and button fields from the source view by id, and nulls
 * them on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public class YourSupportCardViewHolder_ViewBinding implements Unbinder {
    private YourSupportCardViewHolder target;

    public YourSupportCardViewHolder_ViewBinding(YourSupportCardViewHolder target, View source) {
        this.target = target;

        // Required, typed lookups, so a missing id or a view of the wrong class fails at
        // construction.
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'mImgLogo'", LoadingImageView.class);
        target.mBtnView = Utils.findRequiredViewAsType(source, R.id.btnView, "field 'mBtnView'", Button.class);
    }

    @Override
    public void unbind() {
        YourSupportCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so that a repeat unbind hits the exception above.
        this.target = null;

        target.mImgLogo = null;
        target.mBtnView = null;
    }
}
