/*
 * Holds the title label view of a cart detail row. This class sets no content itself; txtTitle is
 * filled by whoever binds the row.
 */
package com.solrenix.jumbolotto.components.cart.recycler;

import android.view.View;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.common.HorizontalLabelTextView;

public class GameNumbersTitleViewHolder extends ButterKnifeViewHolder {

    @BindView(R.id.txtTitle)
    HorizontalLabelTextView txtTitle;

    public static final int VIEW_TYPE = R.layout.fragment_cart_item_detail_lottery_games_title_item;

    GameNumbersTitleViewHolder(View itemView) {
        super(itemView);
    }
}
