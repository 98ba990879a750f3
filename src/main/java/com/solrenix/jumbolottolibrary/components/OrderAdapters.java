/*
 * Groups static adapter hooks, one for each order DTO type (base, lottery, multi-ticket, raffle,
 * syndicate), and each hook pairs an OrderManager.OrderDetails.OrderDetailsVisitor with the
 * matching DTO. The visitor's type parameter fixes the ReturnType that the hook gives back.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.orders.OrderLotteryDTO;
import com.solrenix.services.dto.orders.OrderMultiTicketDTO;
import com.solrenix.services.dto.orders.OrderRaffleDTO;
import com.solrenix.services.dto.orders.OrderSyndicateDTO;

/**
 * Holds no state and has only static methods, so callers invoke the hooks directly on the class.
 */
public final class OrderAdapters {
  public static <ReturnType> ReturnType handleBaseOrder(
      OrderManager.OrderDetails.OrderDetailsVisitor<ReturnType> visitor, BaseOrderDTO dto) {
    return null;
  }

  public static <ReturnType> ReturnType handleLotteryOrder(
      OrderManager.OrderDetails.OrderDetailsVisitor<ReturnType> visitor, OrderLotteryDTO dto) {
    return null;
  }

  public static <ReturnType> ReturnType handleMultiTicketOrder(
      OrderManager.OrderDetails.OrderDetailsVisitor<ReturnType> visitor,
      OrderMultiTicketDTO dto) {
    return null;
  }

  public static <ReturnType> ReturnType handleRaffleOrder(
      OrderManager.OrderDetails.OrderDetailsVisitor<ReturnType> visitor, OrderRaffleDTO dto) {
    return null;
  }

  public static <ReturnType> ReturnType handleSyndicateOrder(
      OrderManager.OrderDetails.OrderDetailsVisitor<ReturnType> visitor,
      OrderSyndicateDTO dto) {
    return null;
  }
}
