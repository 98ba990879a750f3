/*
 * Cart list row for an AutoRemovedCartItemDTO, taking its row id from that item.
 * RemovedProductDiffCallbacks.INSTANCE decides identity and content, and bind passes the removed
 * item and the showMessage flag to the holder.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.cart.AutoRemovedCartItemDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class RemovedProductItem extends DisplayItem<RemovedProductViewHolder> implements DiffItem<RemovedProductItem> {

  final AutoRemovedCartItemDTO removedItem;
  final boolean showMessage;
  final String itemId;

  public RemovedProductItem(AutoRemovedCartItemDTO removedItem, boolean showMessage) {
    super(RemovedProductViewHolder.class);
    // removedItem must be non-null, since its id is read here.
    this.itemId = removedItem.getId();
    this.removedItem = removedItem;
    this.showMessage = showMessage;
  }

  @Override
  public boolean isSameContent(RemovedProductItem other) {
    return RemovedProductDiffCallbacks.INSTANCE.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(RemovedProductItem other) {
    return RemovedProductDiffCallbacks.INSTANCE.areItemsTheSame(this, other);
  }

  @Override
  public void bind(RemovedProductViewHolder holder) {
    holder.bindState(removedItem, showMessage);
  }
}
