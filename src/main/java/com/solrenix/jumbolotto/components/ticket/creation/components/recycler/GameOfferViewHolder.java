/*
 * RecyclerView holder for one game offer row. It shows the offer name, the equivalent game count
 * and the lowest game option price. It keeps the bound offer so callers can read it back, and lets
 * callers recolour the name and the action hint.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.joanzapata.iconify.widget.IconTextView;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.components.PriceLookup;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder;
import com.solrenix.jumbolottolibrary.ui.OfferCacheKeys;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.OfferDTO;

public class GameOfferViewHolder extends ButterKnifeViewHolder {
  public static final int VIEW_TYPE = R.layout.fragment_game_offers_list_offer_item;

  @BindView(R.id.txtOfferName) TextView txtOfferName;

  @BindView(R.id.txtBaseEntries) TextView txtBaseEntries;

  @BindView(R.id.txtPrice) TextView txtPrice;

  @BindView(R.id.iconActionHint) IconTextView iconActionHint;

  /**
   * Stays null until the first bind, so getOffer returns null before then.
   */
  private OfferDTO offer;

  public GameOfferViewHolder(View itemView) {
    super(itemView);
  }

  void bind(OfferDisplayItem item) {
    this.offer = item.offer;
    // The transition name comes from the offer, which lets this row take part in a shared-element
    // transition keyed by that offer.
    ViewCompat.setTransitionName(
        this.itemView, OfferCacheKeys.offerInfoKey(offer));
    txtOfferName.setText(item.offer.getOfferName());

    // The equivalent game count fills the string, together with a plural noun chosen for that same
    // count.
    txtBaseEntries.setText(
        itemView
            .getResources()
            .getString(
                R.string.ticket_creation_equ_std_games,
                item.offer.getEquivalentGames(),
                itemView
                    .getResources()
                    .getQuantityString(item.index, item.offer.getEquivalentGames())));

    MonetaryAmountDTO price = PriceLookup.INSTANCE.smallestGameOptionPrice(item.offer);
    // When no price is found, txtPrice is left holding whatever text it had before.
    if (price != null) {
      txtPrice.setText(
          FormatUtil.formatMonetaryValue(
              price, ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
    }
  }

  public OfferDTO getOffer() {
    return offer;
  }

  /**
   * Only the offer name and the action hint icon are recoloured. The entries and price text keep
   * their colours.
   */
  public void setTextColor(int color) {
    txtOfferName.setTextColor(color);
    iconActionHint.setTextColor(color);
  }
}
