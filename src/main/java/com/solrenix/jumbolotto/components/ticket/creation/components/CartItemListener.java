/*
 * Callback for ticket creation: a listener fills in a lottery cart item builder, then receives the
 * finished request to add to the cart.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;

public interface CartItemListener {
  LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder);

  void addToCart(LotteryCartItemRequestDTO cartItem);
}
