/*
 * Classifies an order as Open or NotOpen from the statuses of its draws, for OrderDisplayStatus.
 */
package com.solrenix.jumbolotto.ui;

import com.solrenix.services.dto.DrawStatus;
import com.solrenix.services.dto.orders.BaseOrderDTO;

public enum TicketDrawDisplayStatus {
   Open,
   NotOpen;

   // Open only while every draw of the order is still open.
   public static TicketDrawDisplayStatus fromOrder(BaseOrderDTO order) {
      boolean isOpen = true;
      // A null or empty draw list counts as open, and the loop stops at the first draw that is not
      // Open.
      if(order.getDraws() != null) {
         int count = order.getDraws().size();

         for(int i = 0; isOpen && i < count; ++i) {
            isOpen = isOpen && order.getDraws().get(i).getStatus() == DrawStatus.Open;
         }
      }

      return isOpen?Open:NotOpen;
   }
}
