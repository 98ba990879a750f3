/*
 * Shows the customer's balance in a cart row and picks the row background by whether the cart is
 * empty.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.money.MoneyTextBinder;
import com.solrenix.services.dto.CustomerDTO;

public class AvailableFundsViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.txtAvailableFunds)
    TextView mTxtAvailableFunds;

    @BindColor(R.color.transparent)
    int mBackgroundItems;
    @BindColor(R.color.white)
    int mBackgroundEmpty;
    @BindColor(R.color.screen_bg_highlight)
    int mBackgroundCharityEmpty;

    public static final int VIEW_TYPE = R.layout.fragment_cart_items_list_available_funds_item;

    AvailableFundsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A null customer clears the text but leaves the background at its previous color. Otherwise,
     * empty=true selects the white background and false selects the transparent one, and
     * MoneyTextBinder writes the balance as money.
     */
    public void bindState(CustomerDTO customerDTO, boolean empty) {
        if (customerDTO == null) {
            mTxtAvailableFunds.setText("");

        } else {
            itemView.setBackgroundColor(empty ? mBackgroundEmpty : mBackgroundItems);
            MoneyTextBinder.setMonetaryText(mTxtAvailableFunds, customerDTO.getBalance());
        }

    }
}
