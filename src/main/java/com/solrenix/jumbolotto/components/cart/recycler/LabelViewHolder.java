/*
 * Holder for label rows whose layout, named by VIEW_TYPE, has a HorizontalLabelTextView as its
 * root view.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

public class LabelViewHolder extends RecyclerView.ViewHolder {
  public static final int VIEW_TYPE = R.layout.view_holder_label;

  final HorizontalLabelTextView labelView;

  public LabelViewHolder(View itemView) {
    super(itemView);
    // Throws ClassCastException if the layout root is any other view type.
    labelView = (HorizontalLabelTextView) itemView;
  }
}
