/*
 * Connects the holder's single button field to btnSuppressedFeature in the row layout and nulls it
 * on unbind. A second unbind throws because target is already null.
 */
package com.solrenix.jumbolotto.components.developer.recycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.TintableColorButton;

public class SuppressedFeatureViewHolder_ViewBinding implements Unbinder {
    private SuppressedFeatureViewHolder target;

    public SuppressedFeatureViewHolder_ViewBinding(SuppressedFeatureViewHolder target, View source) {
        this.target = target;

        target.btnSuppressedFeature = Utils.findRequiredViewAsType(source, R.id.btnSuppressedFeature, "field 'btnSuppressedFeature'", TintableColorButton.class);
    }

    @Override
    public void unbind() {
        SuppressedFeatureViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the released holder no longer holds the button view.
        target.btnSuppressedFeature = null;
    }
}
