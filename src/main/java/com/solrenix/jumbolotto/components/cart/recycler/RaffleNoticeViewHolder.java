/*
 * Holder for the raffle notice row; it keeps no view references, and VIEW_TYPE names its layout.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;

public class RaffleNoticeViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE = R.layout.fragment_cart_item_detail_raffle_numbers_notice_item;

  RaffleNoticeViewHolder(View itemView) {
    super(itemView);
  }
}
