/*
 * Cart list row that shows one set of game numbers for a lottery ticket. CartGroupDiffKt handles
 * diffing. bind asks LotteryView to build a fresh number-set view from the ticket, the offer, the
 * theme and the set number, then places that view inside the holder's layout.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;

import app.display.diff.DiffItem;

import com.solrenix.jumbolotto.module.LotteryView;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.CartItemGamesProvider;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class GameNumbersItem extends DisplayItem<GameNumbersViewHolder> implements DiffItem<GameNumbersItem> {

  final int setNumber;
  final ProductOfferLotteryTicketDTO ticket;
  final CartItemGamesProvider productOffer;
  final BrandTheme lotteryDto;
  final LotteryView lotteryView;

  public GameNumbersItem(int setNumber, ProductOfferLotteryTicketDTO ticket,
      CartItemGamesProvider productOffer, LotteryView lotteryView, BrandTheme lotteryDto) {
    super (GameNumbersViewHolder.class);
    this.setNumber = setNumber;
    this.ticket = ticket;
    this.productOffer = productOffer;
    this.lotteryDto = lotteryDto;
    this.lotteryView = lotteryView;
  }

  @Override
  public boolean isSameContent(GameNumbersItem other) {
    return CartGroupDiffKt.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(GameNumbersItem other) {
    return CartGroupDiffKt.areItemsTheSame(this, other);
  }

  @Override
  public void bind(GameNumbersViewHolder holder) {
    // The holder may be recycled from another row, so its old number view is cleared first;
    // without this, views would stack up inside the layout.
    holder.layoutGameNumbers.removeAllViews();
    View v = lotteryView.getGameNumberSetView(holder.itemView.getContext(), lotteryDto, ticket, productOffer, setNumber);
    holder.layoutGameNumbers.addView(v);
    // Records which set this holder now shows.
    holder.position = setNumber;
  }
}
