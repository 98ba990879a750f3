/*
 * Wires VirtualTourViewHolder's two view fields to views found in the source by id, and clears
 * them again on unbind.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public class VirtualTourViewHolder_ViewBinding implements Unbinder {
    private VirtualTourViewHolder target;

    public VirtualTourViewHolder_ViewBinding(VirtualTourViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another class fails here
        // rather than on first use.
        target.mImgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'mImgThumbnail'", LoadingImageView.class);
        target.mFrameThumbnail = Utils.findRequiredViewAsType(source, R.id.frameThumbnail, "field 'mFrameThumbnail'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        VirtualTourViewHolder target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgThumbnail = null;
        target.mFrameThumbnail = null;
    }
}
