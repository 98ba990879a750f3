/*
 * RecyclerView holder that shows the description of a banner item's game type.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;

public class GameOfferInfoViewHolder extends ButterKnifeViewHolder {
  public static final int VIEW_TYPE = R.layout.fragment_game_offers_list_info_item;

  @BindView(R.id.txtDescription) TextView txtDescription;

  public GameOfferInfoViewHolder(View itemView) {
    super(itemView);
  }

  void bind(BannerItem item) {
    // The description comes from the item's gameType and overwrites the text on each bind.
    txtDescription.setText(item.gameType.getDescription());
  }
}
