/*
 * A two-valued action passed when opening ticket creation.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

public enum TicketCreationAction {
    PRIMARY,
    SECONDARY,
}
