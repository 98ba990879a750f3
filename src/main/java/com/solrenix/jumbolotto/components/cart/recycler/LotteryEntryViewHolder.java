/*
 * Holder for a lottery entry row; its layout root must be a FrameLayout, which bind fills with the
 * entry view.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;

public class LotteryEntryViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE = R.layout.fragment_cart_item_detail_lottery_entry_item;

  FrameLayout container;
  /**
   * Written by LotteryEntryItem.bind as entryIndex minus one.
   */
  int boundPosition;

  LotteryEntryViewHolder(View itemView) {
    super(itemView);
    container = (FrameLayout) itemView;
  }

}
