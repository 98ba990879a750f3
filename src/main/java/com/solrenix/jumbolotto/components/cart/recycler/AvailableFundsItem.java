/*
 * Cart list row that shows the customer's funds. AvailableFundsDiffCallbacks.INSTANCE decides row
 * identity and content equality. Binding passes only the customer and the showBalance flag to the
 * holder, so itemId never reaches the view.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class AvailableFundsItem extends DisplayItem<AvailableFundsViewHolder> implements DiffItem<AvailableFundsItem> {

  final String itemId;
  final CustomerDTO customer;
  final boolean showBalance;

  public AvailableFundsItem(String itemId, CustomerDTO customer, boolean showBalance) {
    super(AvailableFundsViewHolder.class);
    this.itemId = itemId;
    this.customer = customer;
    this.showBalance = showBalance;
  }

  @Override
  public boolean isSameContent(AvailableFundsItem other) {
    return AvailableFundsDiffCallbacks.INSTANCE.areContentsTheSame(this, other);
  }

  @Override
  public boolean isSameItem(AvailableFundsItem other) {
    return AvailableFundsDiffCallbacks.INSTANCE.areItemsTheSame(this, other);
  }

  @Override
  public void bind(AvailableFundsViewHolder holder) {
    // The holder gets the customer and the flag rather than the item itself, unlike the rows that
    // pass this.
    holder.bindState(customer, showBalance);
  }
}
