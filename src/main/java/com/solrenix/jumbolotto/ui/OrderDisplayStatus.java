/*
 * Maps orders to one display status for the UI. fromOrder reads an order's status and, for
 * purchased or emailed orders, asks TicketDrawDisplayStatus whether its draws are still open.
 * fromOrders collapses a list by gathering each order's status in a set.
 */
package com.solrenix.jumbolotto.ui;

import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.orders.OrderStatus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum OrderDisplayStatus {
   Pending,
   Purchased,
   Scoring,
   Win,
   NoWin,
   Cancelled,
   Failed;

   public static OrderDisplayStatus fromOrders(List<BaseOrderDTO> orders) {
      Set<OrderDisplayStatus> displayStatuses = new HashSet<>();

      for(BaseOrderDTO order : orders) {
         displayStatuses.add(fromOrder(order));
      }

      // Only a list whose orders are all Win, or all NoWin, keeps that status; mixed statuses, any
      // other single status or an empty list give Pending. E.g. {Win, Win} gives Win, {Win, NoWin}
      // gives Pending.
      if(displayStatuses.size() != 1 || !displayStatuses.contains(Win) && !displayStatuses.contains(NoWin)) {
         return Pending;
      } else {
         return displayStatuses.iterator().next();
      }
   }

   public static OrderDisplayStatus fromOrder(BaseOrderDTO order) {
      switch(order.getStatus().toOrderStatus()) {
      case Cancelled:
      case Cancelling:
         return Cancelled;
      case Emailed:
      case Purchased:
         TicketDrawDisplayStatus drawStatus = TicketDrawDisplayStatus.fromOrder(order);
         if(TicketDrawDisplayStatus.Open.equals(drawStatus)) {
            // With draws still open, a Purchased order shows Purchased and an Emailed one shows
            // Pending.
            if(order.getStatus().toOrderStatus().equals(OrderStatus.Purchased)) {
               return Purchased;
            }

            return Pending;
         }

         // Once any draw has left Open, the order shows Scoring.
         return Scoring;
      case Migrating:
      case Pending:
         return Pending;
      case Paid:
         // A null or empty prize list means NoWin.
         return order.getPrizes() != null && order.getPrizes().size() != 0?Win:NoWin;
      default:
         return Failed;
      }
   }
}
