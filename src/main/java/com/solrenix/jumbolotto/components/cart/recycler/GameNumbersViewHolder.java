/*
 * Wraps a row holding a FrameLayout container and an int position. This class only holds them;
 * other code fills and reads them.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class GameNumbersViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.layoutGameNumbers)
    FrameLayout layoutGameNumbers;

    int position;

    public static final int VIEW_TYPE = R.layout.fragment_cart_item_detail_lottery_game_numbers_item;

    GameNumbersViewHolder(View itemView) {
        super(itemView);
    }
}
