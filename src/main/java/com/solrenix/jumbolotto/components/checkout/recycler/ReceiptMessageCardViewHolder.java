/*
 * Shows the text of a MessageDTO in a receipt card; txtMessage is assigned by
 * ReceiptMessageCardViewHolder_ViewBinding.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.common.dto.MessageDTO;

public class ReceiptMessageCardViewHolder extends ButterKnifeViewHolder {
    public static final int VIEW_TYPE = R.layout.fragment_receipt_message_card;

    @BindView(R.id.txtMessage)
    TextView txtMessage;

    public ReceiptMessageCardViewHolder(View v) {
        super(v);
    }

    public void bind(MessageDTO message) {
        // A null message throws here. Each bind replaces the text, so a recycled card shows no
        // stale message.
        txtMessage.setText(message.getMessage());
    }
}
