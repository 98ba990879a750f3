/*
 * Cart list row for a promotion in the cart, with a flag for whether it can be removed.
 * CartSpacerDiffKt decides identity and content, and bind passes the promotion and the flag to the
 * holder.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.cart.BasePromotionCartItemDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class PromotionItem extends DisplayItem<PromotionViewHolder> implements DiffItem<PromotionItem> {

  final boolean removable;
  final BasePromotionCartItemDTO promotion;
  final String itemId;

  public PromotionItem(BasePromotionCartItemDTO promotion, boolean removable) {
    super(PromotionViewHolder.class);
    // The id is read once here, so a null promotion fails at construction rather than at bind.
    this.itemId = promotion.getId();
    this.promotion = promotion;
    this.removable = removable;
  }

  @Override
  public boolean isSameContent(PromotionItem other) {
    return CartSpacerDiffKt.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(PromotionItem other) {
    return CartSpacerDiffKt.areItemsTheSame(this, other);
  }

  @Override
  public void bind(PromotionViewHolder holder) {
    holder.bindState(promotion, removable);

  }
}
