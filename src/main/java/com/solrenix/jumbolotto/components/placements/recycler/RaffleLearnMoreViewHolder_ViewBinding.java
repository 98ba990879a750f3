/*
 * Finds the header image and the learn-more card in a row view by id, using required, typed
 * lookups, and assigns them to the holder, then nulls them on unbind. A missing view or a view of
 * the wrong class fails at construction, and the error names the field.
 */
package com.solrenix.jumbolotto.components.placements.recycler;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.LoadingImageView;

public class RaffleLearnMoreViewHolder_ViewBinding implements Unbinder {

    private RaffleLearnMoreViewHolder target;

    public RaffleLearnMoreViewHolder_ViewBinding(RaffleLearnMoreViewHolder target, View source) {
        this.target = target;

        target.mImgHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'mImgHeader'", LoadingImageView.class);
        target.mCardLearnMore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardLearnMore, "field 'mCardLearnMore'", CardView.class);
    }

    @Override
    public void unbind() {
        RaffleLearnMoreViewHolder target = this.target;
        // A second unbind throws, because target is cleared here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgHeader = null;
        target.mCardLearnMore = null;
    }
}
