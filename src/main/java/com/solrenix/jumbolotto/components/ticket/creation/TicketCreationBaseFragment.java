package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolotto.BaseFragment;

/**
 * Base fragment class for Ticket Creation.
 * <p>
 *     Extends {@link BaseFragment}.
 */
public abstract class TicketCreationBaseFragment extends BaseFragment
{
}
