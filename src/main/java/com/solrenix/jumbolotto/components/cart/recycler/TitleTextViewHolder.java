/*
 * Deprecated holder for title rows; its single txtTitle field is filled by
 * TitleTextViewHolder_ViewBinding from the layout that VIEW_TYPE names.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

@Deprecated
public class TitleTextViewHolder extends ButterKnifeViewHolder {

  public static final int VIEW_TYPE = R.layout.fragment_cart_item_detail_syndicates_title_item;

  @BindView(R.id.txtTitle)
  TextView txtTitle;

  public TitleTextViewHolder(View itemView) {
    super(itemView);
  }
}
