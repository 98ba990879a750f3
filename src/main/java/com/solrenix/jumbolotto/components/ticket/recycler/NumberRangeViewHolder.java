/*
 * Shows a raffle ticket's number range. It sets a title giving how many numbers there are, shows
 * the numbers themselves in a NumberRangeView, and adds a winnings message built from the brand
 * theme's description.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.NumberRangeView;

public class NumberRangeViewHolder extends ButterKnifeViewHolder {

    public static final int VIEW_TYPE = R.layout.fragment_ticket_detail_raffle_number_range_item;

    @BindView(R.id.txtTicketNumbersTitle)
    TextView txtTicketNumbersTitle;

    @BindView(R.id.ticketNumberRange)
    NumberRangeView ticketNumberRange;

    @BindView(R.id.txtTicketMessage)
    TextView txtTicketMessage;

    NumberRangeViewHolder(View itemView) {
        super(itemView);
    }

    void bind(NumberRangeDisplayItem item) {

        Context context = itemView.getContext();
        // The count is the size of the number list, so a set holding 5 numbers formats the title
        // string with 5.
        txtTicketNumbersTitle.setText(context.getString(R.string.account_raffle_ticket_details_text_ticket_numbers, item.numberSet.getNumbers().size()));
        ticketNumberRange.setNumberSet(item.numberSet);
        // ticket must be non-null here, since its description is read on every bind.
        txtTicketMessage.setText(context.getString(R.string.account_raffle_ticket_details_text_ticket_winnings, item.ticket.getDescription()));

    }
}
