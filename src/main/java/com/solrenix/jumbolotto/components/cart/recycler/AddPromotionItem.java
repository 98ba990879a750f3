/*
 * Cart list row for adding a promotion, carrying a row id and an enabled flag. Identity and
 * content checks both go to AddPromotionDiffCallbacks.INSTANCE, and binding hands the whole item
 * to the holder's bindState.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class AddPromotionItem extends DisplayItem<AddPromotionViewHolder> implements DiffItem<AddPromotionItem> {

  /**
   * Package-private, so same-package code such as the diff callbacks can read it.
   */
  final String itemId;
  final boolean enabled;

  public AddPromotionItem(String itemId, boolean enabled) {
    super(AddPromotionViewHolder.class);
    this.itemId = itemId;
    this.enabled = enabled;
  }

  @Override
  public boolean isSameContent(AddPromotionItem other) {
    return AddPromotionDiffCallbacks.INSTANCE.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(AddPromotionItem other) {
    return AddPromotionDiffCallbacks.INSTANCE.areItemsTheSame(this, other);
  }

  @Override
  public void bind(AddPromotionViewHolder holder) {
    holder.bindState(this);
  }
}
