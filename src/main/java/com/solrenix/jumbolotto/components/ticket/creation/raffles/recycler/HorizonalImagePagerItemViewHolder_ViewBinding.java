/*
 * Binds the pager item's image view by id and releases it on unbind; unbind throws if it runs
 * twice.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public class HorizonalImagePagerItemViewHolder_ViewBinding implements Unbinder {
    private HorizonalImagePagerItemViewHolder target;

    public HorizonalImagePagerItemViewHolder_ViewBinding(HorizonalImagePagerItemViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the view is missing or is not a LoadingImageView.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", LoadingImageView.class);
    }

    @Override
    public void unbind() {
        HorizonalImagePagerItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
    }
}
