/*
 * Adds a lazily computed, cached autoplay id on top of the ticket value class it extends, passing
 * all twenty constructor arguments straight to that class.
 */
package com.solrenix.services.dto;

import java.util.Date;
import java.util.List;

final class AutoValue_TicketDTO extends $AutoValue_TicketDTO {

    /**
     * Cache for getAutoplayId(); volatile so a value written under the lock is visible to other
     * threads without locking, and transient so Java serialization skips it and the value is
     * worked out again on first use.
     */
    private transient volatile String autoplayId;

    AutoValue_TicketDTO(
            String id,
            Boolean enabled,
            String name,
            Integer numGames,
            Date date,
            DrawDTO draw,
            LotteryDTO lottery,
            MonetaryAmountDTO price,
            MonetaryAmountDTO winnings,
            Integer quantity,
            TicketStatus status,
            List<GameDTO> games,
            String packSlip,
            String reference,
            List<TicketDTO> childTickets,
            List<TicketDTO> parentTickets,
            TicketDTO original,
            String autoplay,
            Boolean cancellable,
            String message) {
        super(id, enabled, name, numGames, date, draw, lottery, price, winnings, quantity, status, games, packSlip, reference, childTickets, parentTickets, original, autoplay, cancellable, message);
    }

    @Override
    public String getAutoplayId() {
        // The unlocked read avoids synchronizing once a value is cached; the second check inside
        // the lock stops two threads from both calling super.getAutoplayId().
        if (autoplayId == null) {
            synchronized (this) {
                if (autoplayId == null) {
                    autoplayId = super.getAutoplayId();
                    // A null result is never cached, so each later call runs the computation again
                    // and throws again while it still returns null.
                    if (autoplayId == null) {
                        throw new NullPointerException("getAutoplayId() cannot return null");
                    }
                }
            }
        }
        return autoplayId;
    }

}
