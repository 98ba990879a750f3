/*
 * Callback used by a ticket view to report that its ticket count went up or down.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

public interface TicketChangeListener {
  void onTicketIncreased(TicketView ticketView);

  void onTicketDecreased(TicketView ticketView);
}
