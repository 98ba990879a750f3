/*
 * A spinner of whole numbers for choosing how many numbers to pick; it reads and writes that
 * choice as the number of games on a cart item. Every option shows the same prefix label with a
 * pluralised count. The quantity label, secondary value and drop-down builders all reuse the label
 * or value builders, so each list lines up with the values by index.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.content.Context;
import android.util.AttributeSet;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.common.SpinnerDataListView;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;

import java.util.ArrayList;
import java.util.List;

public class NumberPickCountView extends SpinnerDataListView<Integer> implements CartItemListener {
    public NumberPickCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addToCart(LotteryCartItemRequestDTO cartItem) {
        // The cart item's number of games is used directly as the key to select.
        setSelectedKey(cartItem.getNumberOfGames());
    }

    @Override
    public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {
        builder.setNumberOfGames(getSelectedKey().intValue());
        return builder;
    }

    @Override
    protected List<CharSequence> createLabels(List<Integer> values) {
        List<CharSequence> result = new ArrayList<>();

        String iWant = getResources().getString(R.string.ticket_creation_number_pick_count_iwant);

        // The loop only sets the length of the list; each entry is the same string.
        for (Integer value : values) {
            result.add(iWant);
        }

        return result;
    }

    @Override
    protected List<CharSequence> createQuantityLabels(List<Integer> values, int pluralsResId) {
        return createLabels(values);
    }

    @Override
    protected List<CharSequence> createValues(List<Integer> values) {
        List<CharSequence> result = new ArrayList<>();

        for (int value : values) {
            // The value is passed both as the plural quantity and as the format argument; e.g. 6
            // selects the plural form for 6 and inserts 6.
            result.add(getResources().getQuantityString(R.plurals.ticket_creation_number_pick_count, value, value));
        }

        return result;
    }

    @Override
    protected List<CharSequence> createSecondaryValues(List<Integer> values) {
        return createValues(values);
    }

    @Override
    protected List<CharSequence> createDropDownItems(List<Integer> values, int pluralsResId) {
        return createSecondaryValues(values);
    }
}
