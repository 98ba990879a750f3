/*
 * Abstract FrameLayout base for ticket views. It holds one change listener and one ticket
 * supplier. Subclasses call notifyIncreased or notifyDecreased to report count changes to that
 * listener.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solrenix.jumbolottolibrary.module.ticketcreation.Ticket;

import app.function.Producer;

public abstract class BaseTicketView extends FrameLayout implements TicketView {

  /**
   * Only one listener is kept. Setting a new one replaces the old one, and setting null turns
   * notifications off.
   */
  TicketChangeListener listener;

  Producer<Ticket> ticketProvider;

  public BaseTicketView(Context context, AttributeSet attrs) {
    // Passes a default style of 0 to the three-argument constructor.
    this(context, attrs, 0);
  }

  public BaseTicketView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Does nothing when no listener is set. The view passes itself, so a shared listener can tell
   * which ticket changed.
   */
  protected void notifyIncreased() {
    if (listener != null) {
      listener.onTicketIncreased(this);
    }
  }

  protected void notifyDecreased() {
    if (listener != null) {
      listener.onTicketDecreased(this);
    }
  }

  /**
   * Does nothing by default, so subclasses must override it to show the ticket.
   */
  @Override
  public void setTicket(Ticket ticket) {}

  public void setOnTicketChangedListener(TicketChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void setTicketProvider(Producer<Ticket> ticketProvider) {
    this.ticketProvider = ticketProvider;
  }
}
