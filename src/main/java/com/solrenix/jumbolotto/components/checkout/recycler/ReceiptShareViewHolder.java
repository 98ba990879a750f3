/*
 * Shows a share button and a label whose wording depends on the order type, and reports a button
 * tap with the bound order to the receipt listener. The constructor attaches an AutoSizeTextHelper
 * to the label. bind stores the order, picks both strings, sets and resizes the label, then sets
 * the button text.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.Iconify;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.checkout.ReceiptDisplayItems.ReceiptListener;
import com.solrenix.jumbolottolibrary.ui.AutoSizeTextHelper;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes.ViewHolderFactory;

public class ReceiptShareViewHolder extends ButterKnifeViewHolder {
    public static final int VIEW_TYPE = R.layout.fragment_receipt_share;

    @BindView(R.id.btnShare)
    Button btnShare;

    @BindView(R.id.txtShareLabel)
    TextView txtShareLabel;

    /**
     * Set by bind and read by onClickShare; it is null before the first bind.
     */
    private BaseOrderDTO order;

    ReceiptListener listener;

    AutoSizeTextHelper labelStyler;

    ReceiptShareViewHolder(View v, ReceiptListener listener) {
        super(v);
        this.listener = listener;
        labelStyler = new AutoSizeTextHelper(v.getResources());
        labelStyler.attach(txtShareLabel);
    }

    public static ViewHolderFactory<ReceiptShareViewHolder> creator(ReceiptListener listener) {
        return new ViewHolderFactory<ReceiptShareViewHolder>() {
            @Override
            protected ReceiptShareViewHolder createHolder(View v) {
                return new ReceiptShareViewHolder(v, listener);
            }
        };
    }

    void bind(BaseOrderDTO order) {
        this.order = order;
        int buttonText, labelText;
        // Raffle orders get the share-my-support button and the charity label. Every other type,
        // through the default branch, gets the wish-me-luck button and the lottery label. A null
        // order or order type throws.
        switch (this.order.getOrderType()) {
            case Raffle:
                buttonText = R.string.checkout_receipt_button_share_my_support;
                labelText = R.string.checkout_receipt_label_share_charity_on_facebook;
                break;
            default:
                buttonText = R.string.checkout_receipt_button_wish_me_luck;
                labelText = R.string.checkout_receipt_label_share_lottery_on_facebook;
        }
        txtShareLabel.setText(txtShareLabel.getResources().getString(labelText), TextView.BufferType.SPANNABLE);
        // Resizing comes after setText so that it measures the new label text.
        labelStyler.resizeText(txtShareLabel);
        // Clearing the transformation method stops a button style such as all caps from altering
        // the icon-expanded text.
        btnShare.setTransformationMethod(null);
        btnShare.setText(Iconify.compute(btnShare.getContext(), btnShare.getContext().getString(buttonText)));
    }

    @OnClick(R.id.btnShare)
    void onClickShare() {
        if (listener != null) listener.onOrderShareClicked(order);
    }
}
