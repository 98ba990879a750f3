/*
 * Cart list footer row identified by a row id; identity goes through CartHeaderDiffKt, and binding
 * takes no data from the item.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class FooterItem extends DisplayItem<FooterViewHolder> implements DiffItem<FooterItem> {

  final String itemId;

  public FooterItem(String itemId) {
    super(FooterViewHolder.class);
    this.itemId = itemId;
  }

  @Override
  public boolean isSameContent(FooterItem other) {
    // Content is reported as different for every pair, even for two footers with the same id.
    return false;
  }

  @Override
  public boolean isSameItem(FooterItem other) {
    return CartHeaderDiffKt.areItemsTheSame(this, other);
  }

  @Override
  public void bind(FooterViewHolder holder) {
    holder.bindState();
  }
}
