/*
 * Mirrors a cart item's favourite flag in a switch: addToCart copies the flag onto the switch, and
 * buildCartItem writes the switch state back into the builder.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;

public class FavouriteSelectorView extends BaseTicketView implements CartItemListener {

    @BindView(com.solrenix.jumbolotto.au.play.R.id.checkContainer)
    View checkContainer;

    @BindView(com.solrenix.jumbolotto.au.play.R.id.favouriteCheck)
    SwitchCompat favouriteCheck;

    @BindView(com.solrenix.jumbolotto.au.play.R.id.text_title)
    TextView textTitle;

    /**
     * Passes a null context and null attributes to the base class and inflates nothing. The switch
     * must therefore be assigned, e.g. by FavouriteSelectorView_ViewBinding, before either cart
     * method runs.
     */
    protected FavouriteSelectorView() {
        super(null, null);
    }

    @Override
    public void addToCart(LotteryCartItemRequestDTO cartItem) {
            favouriteCheck.setChecked(cartItem.getIsFavouriteTicket());
    }

    @Override
    public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {

        builder.setFavouriteTicket(favouriteCheck.isChecked());
        return builder;
    }
}
