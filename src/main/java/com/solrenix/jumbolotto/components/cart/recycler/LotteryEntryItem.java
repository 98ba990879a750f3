/*
 * Cart list row for one lottery entry's number lists. CartItemDiffKt decides identity and content.
 * bind builds a number-list view through LotteryView from the theme, the entry's number lists, the
 * theme name and the entry index, then swaps that view into the holder's container.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.content.Context;
import android.view.View;

import app.display.diff.DiffItem;

import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.cart.LotteryCartItemEntryDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class LotteryEntryItem extends DisplayItem<LotteryEntryViewHolder> implements DiffItem<LotteryEntryItem> {

  final LotteryCartItemEntryDTO entryDto;
  final int entryIndex;
  final LotteryView lotteryView;
  final BrandTheme productOffer;

  public LotteryEntryItem(LotteryCartItemEntryDTO entryDto, int entryIndex, LotteryView lotteryView,
      BrandTheme productOffer) {
    super(LotteryEntryViewHolder.class);
    this.entryDto = entryDto;
    this.entryIndex = entryIndex;
    this.lotteryView = lotteryView;
    this.productOffer = productOffer;
  }

  @Override
  public boolean isSameContent(LotteryEntryItem other) {
    return CartItemDiffKt.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(LotteryEntryItem other) {
    return CartItemDiffKt.areItemsTheSame(this, other);
  }

  @Override
  public void bind(LotteryEntryViewHolder holder) {
    Context context = holder.itemView.getContext();
    // The new view is built before the container is cleared; the old child is then removed so that
    // only one entry view is shown.
    View v = lotteryView.getNumberListView(context, productOffer, entryDto.getNumberLists(), productOffer.getName(),
        entryIndex);
    holder.container.removeAllViews();
    holder.container.addView(v);
    // One less than the entry index, so an entryIndex of 3 stores 2.
    holder.boundPosition = entryIndex - 1;
  }

}
