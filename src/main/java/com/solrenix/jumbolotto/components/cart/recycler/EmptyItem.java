/*
 * Cart list row for the empty state, holding a row id and a compact flag;
 * EmptyDiffCallbacks.INSTANCE decides identity and content, and bind passes the whole item to the
 * holder.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class EmptyItem extends DisplayItem<EmptyViewHolder> implements DiffItem<EmptyItem>{

  final String itemId;
  final boolean compact;

  public EmptyItem(String itemId, boolean compact) {
    super (EmptyViewHolder.class);
    this.itemId = itemId;
    this.compact = compact;
  }

  @Override
  public boolean isSameContent(EmptyItem other) {
    return EmptyDiffCallbacks.INSTANCE.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(EmptyItem other) {
    return EmptyDiffCallbacks.INSTANCE.areItemsTheSame(this, other);
  }

  @Override
  public void bind(EmptyViewHolder holder) {
    holder.bindState(this);
  }
}
