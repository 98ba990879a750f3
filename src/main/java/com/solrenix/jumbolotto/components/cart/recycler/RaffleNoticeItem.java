/*
 * Cart list row for a raffle notice whose layout needs no data from the item; CartBannerDiffKt
 * decides identity and content.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class RaffleNoticeItem extends DisplayItem<RaffleNoticeViewHolder> implements DiffItem<RaffleNoticeItem> {

  final String itemId;

  public RaffleNoticeItem(String itemId) {
    super (RaffleNoticeViewHolder.class);
    this.itemId = itemId;
  }
  @Override
  public boolean isSameContent(RaffleNoticeItem other) {
    return CartBannerDiffKt.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(RaffleNoticeItem other) {
    return CartBannerDiffKt.areItemsTheSame(this, other);
  }

  /**
   * Nothing is bound here because RaffleNoticeViewHolder has no fields to fill.
   */
  @Override
  public void bind(RaffleNoticeViewHolder holder) {

  }
}
