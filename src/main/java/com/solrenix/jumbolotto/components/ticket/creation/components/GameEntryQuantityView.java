/*
 * Lets the user pick how many games an entry plays for from a spinner of offered game counts, and
 * keeps the supplied ticket's entry count in step with that choice. setQuantities fills the
 * spinner and must come first, because the other methods read its selected option. Once a ticket
 * provider is set, every selection change pushes the chosen game count into the ticket and calls
 * notifyDecreased. setTicket moves the spinner to the ticket's first game instead.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.function.Producer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.GameCountLookup;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Game;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Ticket;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.services.dto.productoffer.lottery.OfferGameCount;

import java.util.List;

public class GameEntryQuantityView extends BaseTicketView implements CartItemListener {

    @BindView(R.id.gameQuantitySpinner)
    GameQuantitySpinnerView gameQuantitySpinner;

    public GameEntryQuantityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameEntryQuantityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_game_quantity, this, true);

        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * Both arguments are ignored; the count is read back from the spinner's selected key.
     */
    private void onSpinnerSelectionChanged(OfferGameCount item, OfferGameCount key) {
        notifyEntryCount(true);
    }

    public void setQuantities(int color, List<OfferGameCount> values, int pluralsResId, int defaultGameCount) {

        // An empty list throws instead of leaving the spinner with nothing to select.
        if (values.size() == 0) {
            throw new IllegalStateException("values must have entries");
        }

        // Preselect the option for the default game count, or a fallback
        OfferGameCount preselect = GameCountLookup.INSTANCE.offerOptionForGameCountOrFallback(values, defaultGameCount);
        gameQuantitySpinner.setup(color, getResources()
                .getString(R.string.ticket_creation_game_quantity_played_in), values, pluralsResId, preselect);

        gameQuantitySpinner.setSpinnerDataListListener((item, key) -> onSpinnerSelectionChanged(item, key));
    }

    /**
     * Does nothing until a ticket provider is set. The ticket is updated either way; notify only
     * controls the notifyDecreased call.
     */
    void notifyEntryCount(boolean notify) {
        if (ticketProvider != null) {
            ticketProvider.produce().updateEntryCount(gameQuantitySpinner.getSelectedKey().getGameCount());

            if (notify) {
                notifyDecreased();
            }
        }
    }

    @Override
    public void setTicketProvider(Producer<Ticket> ticketProvider) {
        super.setTicketProvider(ticketProvider);
        // Syncs the ticket with the current choice without notifying, since no user change
        // happened.
        notifyEntryCount(false);
    }

    @Override
    public void setTicket(Ticket ticket) {
        // Select the entry count of the ticket's first game
        List<Game> gameList = ticket.getGameList();
        // Only the first game is consulted; a null or empty game list, or a null entry count,
        // leaves the spinner as it is.
        if (gameList != null && gameList.size() > 0) {
            Integer entryCount = gameList.get(0).getEntryCount();
            if (entryCount != null) {
                gameQuantitySpinner.setSelectedKeyByGameCount(entryCount);
            }
        }
    }

    /**
     * Nothing is restored from a cart item for this view.
     */
    @Override
    public void addToCart(LotteryCartItemRequestDTO cartItem) {
    }

    @Override
    public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {
        // The selected game count goes into the mega combo games field, not the number of games.
        builder.setMegaComboGames(getSelected().getGameCount());
        return builder;
    }

    public OfferGameCount getSelected() {
        return gameQuantitySpinner.getSelectedKey();
    }
}
