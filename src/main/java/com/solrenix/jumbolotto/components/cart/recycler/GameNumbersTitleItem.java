/*
 * Cart list row holding a title string resource id; CartFooterDiffKt decides identity and content,
 * and bind writes the resolved title into the holder.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class GameNumbersTitleItem extends DisplayItem<GameNumbersTitleViewHolder> implements DiffItem<GameNumbersTitleItem> {

  final int titleResId;

  public GameNumbersTitleItem(int titleResId) {
    super (GameNumbersTitleViewHolder.class);
    this.titleResId = titleResId;
  }

  @Override
  public boolean isSameContent(GameNumbersTitleItem other) {
    return CartFooterDiffKt.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(GameNumbersTitleItem other) {
    return CartFooterDiffKt.areItemsTheSame(this, other);
  }

  @Override
  public void bind(GameNumbersTitleViewHolder viewHolder) {
    // Ids of zero or below are taken as no title; the else branch writes an empty string so that a
    // recycled holder does not keep an earlier title.
    if (titleResId > 0) {
      viewHolder.txtTitle.setValueText(viewHolder.txtTitle.getContext().getString(titleResId));
    } else viewHolder.txtTitle.setValueText("");
  }
}
