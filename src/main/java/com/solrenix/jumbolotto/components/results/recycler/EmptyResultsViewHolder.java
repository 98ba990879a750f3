/*
 * Bare view holder for the empty-results row. VIEW_TYPE reuses its layout resource id, and nothing
 * is bound to the view.
 */
package com.solrenix.jumbolotto.components.results.recycler;

import android.view.View;

import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolotto.au.play.R;

public class EmptyResultsViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.view_holder_empty_results;

    public EmptyResultsViewHolder(View itemView) {
        super(itemView);
    }

}
