/*
 * Offers a spinner of game counts with prices and turns the chosen count into the number of games
 * on a cart item. Views come from a layout binding class created in the constructor, so they are
 * ready without a separate bind step. setQuantities must be called before getSelected or
 * buildCartItem, since both read the spinner's selected key. User changes are reported through
 * notifyIncreased.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.databinding.ViewGameQuantityBinding;
import com.solrenix.jumbolottolibrary.components.GameCountLookup;
import com.solrenix.jumbolottolibrary.ui.common.SpinnerDataListView;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.services.dto.productoffer.lottery.OfferGameCount;

import java.util.List;

/**
 * Quantity of games that the entry will be available / play for.
 */
public class GameNumberQuantityView extends BaseTicketView implements CartItemListener {

    /**
     * Holds the inflated layout; its spinner field is the only view used.
     */
    private final ViewGameQuantityBinding binding;

    public GameNumberQuantityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameNumberQuantityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = ViewGameQuantityBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void addToCart(LotteryCartItemRequestDTO cartItem) {
        Integer numberOfGames = cartItem.getNumberOfGames();
        if (numberOfGames != null) {
            // A cart item with no number of games keeps the current selection.
            binding.spinner.setSelectedKeyByGameCount(numberOfGames);
        }
    }

    public void setQuantities(int color, List<OfferGameCount> values, int pluralsResId, int defaultGameCount) {

        // An empty offer list throws, because the spinner would have nothing to preselect.
        if (values.size() == 0) {
            throw new IllegalStateException("values must have entries");
        }

        // Picks the option for defaultGameCount, or a fallback chosen by GameCountLookup when none
        // matches.
        OfferGameCount preselect = GameCountLookup.INSTANCE.offerOptionForGameCountOrFallback(values, defaultGameCount);
        binding.spinner.setup(color, getResources()
                .getString(R.string.ticket_creation_game_quantity_played_in), values, pluralsResId, preselect);

        binding.spinner.setSpinnerDataListListener(new SpinnerDataListView.SpinnerDataListListener<OfferGameCount>() {
            // The listener ignores its arguments and only signals the change; the count is read
            // later through getSelected.
            @Override
            public void onSelectionChanged(OfferGameCount item, OfferGameCount key) {
                notifyIncreased();
            }
        });
    }

    @Override
    public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {
        builder.setNumberOfGames(getSelected());
        return builder;
    }

    /**
     * @return the selected number of games
     */
    public Integer getSelected() {
        return binding.spinner.getSelectedKey().getGameCount();
    }
}
