/*
 * Holds a list of day options and the one currently selected, showing the selected option's label
 * in textValue and writing its value as the cart item's day. addToCart picks the first option
 * whose value equals the request's day and shows it. buildCartItem leaves the day unset when
 * nothing is selected. No method here fills options, so addToCart does nothing until it is set.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.util.ui.iconics.IconicsTextView;

import java.util.List;

public class DrawDayView extends BaseTicketView implements CartItemListener {
    public interface DrawDayOption {
        String getLabel();
        int getValue();
    }

    @BindView(com.solrenix.jumbolotto.au.play.R.id.iconView)
    IconicsTextView iconView;
    @BindView(com.solrenix.jumbolotto.au.play.R.id.text_title)
    TextView textTitle;
    @BindView(com.solrenix.jumbolotto.au.play.R.id.text_value)
    TextView textValue;

    List<DrawDayOption> options;
    DrawDayOption selectedOption;

    protected DrawDayView() {
        super(null, null);
    }

    @Override
    public void addToCart(LotteryCartItemRequestDTO itemRequest) {
        if (options == null) return;

        for (DrawDayOption option : options) {
            // The first option whose value matches wins; with no match the previous selection and
            // text stay.
            if (option.getValue() == itemRequest.getDay()) {
                selectedOption = option;
                showSelectedValue();
                break;
            }
        }
    }

    void showSelectedValue() {
        // With no selection the previous text is left unchanged.
        if (selectedOption != null) textValue.setText(selectedOption.getLabel());
    }

    @Override
    public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {
        if (selectedOption != null) {
            builder.setDay(selectedOption.getValue());
        }
        return builder;
    }
}
