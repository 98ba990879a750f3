/*
 * Contract for views that show a ticket, either set directly or read later through a supplier.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import com.solrenix.jumbolottolibrary.module.ticketcreation.Ticket;

import app.function.Producer;

public interface TicketView {

  void setTicket(Ticket ticket);

  void setTicketProvider(Producer<Ticket> ticketProvider);
}
