package com.solrenix.jumbolotto.components.ticket.creation.types;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.components.ticket.creation.components.TicketView;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Ticket;

import app.function.Producer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class containing a single {@link Ticket}, which can be shared between multiple {@link TicketView TicketViews}.
 * Any updates to the ticket are then broadcasted to all registered TicketViews.
 */
public class TicketBroadcaster {

    /**
     * Views are held weakly, so a view that is never unregistered can still be garbage-collected.
     * Cleared entries are skipped when notifying but stay in this list.
     */
    private List<WeakReference<TicketView>> listeners = new ArrayList<>();
    private Ticket ticket;

    /**
     * Reads the field at call time, so every registered view gets the ticket this broadcaster
     * holds rather than a copy made when it registered.
     */
    Producer<Ticket> ticketProvider = new Producer<Ticket>() {
        @Override
        public Ticket produce() {
            return ticket;
        }
    };

    public TicketBroadcaster(@NonNull Ticket ticket) {
        this.ticket = ticket;
    }

    /**
     * The ticket is pushed to the view at once, so a new view needs no separate sync. Registering
     * the same view twice adds two entries and notifies it twice.
     */
    public void register(TicketView ticketView) {
        listeners.add(new WeakReference<>(ticketView));
        ticketView.setTicketProvider(ticketProvider);
        ticketView.setTicket(ticket);
    }

    @Nullable
    public Ticket getTicket() {
        return ticket;
    }

    public void unregister(TicketView ticketView) {
        Iterator<WeakReference<TicketView>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<TicketView> ref = iterator.next();
            // Matches by reference and removes only the first matching entry.
            if (ref.get() == ticketView) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Notifies all registered listeners with an updated version of the ticket.
     */
    public void notifyListeners() {
        notifyListenersExcept(null);
    }

    /**
     * Notifies all registered listeners with an updated version of the ticket, excluding the
     * provided {@code TicketView}.
     *
     * @param exclude The {@code TicketView} who shouldn't be notified.
     */
    public void notifyListenersExcept(@Nullable TicketView exclude) {
        // Works on a copy so a listener can register or unregister from inside setTicket without a
        // ConcurrentModificationException. Cleared references are removed from the copy only.
        List<WeakReference<TicketView>> listeners = new ArrayList<>(this.listeners);
        Iterator<WeakReference<TicketView>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<TicketView> ref = iterator.next();
            TicketView listener = ref.get();
            if (listener == null) {
                iterator.remove();
                continue;
            }

            // Reference comparison. A null exclude notifies every live listener.
            if (listener != exclude) {
                listener.setTicket(ticket);
            }
        }
    }

}
