/*
 * Fills a lottery cart item builder for a supported ticket. It chooses autoplay or a single draw,
 * sets the game count, start draw and day, and adds one random standard game per requested game.
 * The builder comes back already marked ready.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.util;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.StandardOfferLookup;
import com.solrenix.jumbolottolibrary.utils.CartItemRequestHelper;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.DrawDuration;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;

public class CartItemBuilder {
  private final SegmentManager segmentManager;

  CartItemBuilder(SegmentManager segmentManager) {
    this.segmentManager = segmentManager;
  }

  public LotteryCartItemBuilder buildCartItem(
      ProductOfferLotteryTicketDTO supportedTicket,
      int numberOfGames,
      String startDrawNumber,
      int day) {

    LotteryCartItemBuilder builder =
        CartItemRequestHelper.getCartItemRequestBuilder(supportedTicket.getLottery());

    // Autoplay is used only when availability is Always and the segment allows AUTOPLAY. Always
    // without that feature falls through to the default case, which, like every other
    // availability, sets a duration of one draw.
    switch (supportedTicket.getAutoplayAvailability()) {
      case Always:
        if (segmentManager.canUse(AppFeature.AUTOPLAY)) {
          // Set autoplay
          builder.setDrawDuration(DrawDuration.createAutoplay());
          break;
        }
        // falls through when autoplay cannot be used

      default:
        // Don't set autoplay
        builder.setDrawDuration(DrawDuration.createNumeric(1));
        break;
    }

    builder.setNumberOfGames(numberOfGames);
    builder.setStartDrawNumber(startDrawNumber);
    builder.setDay(day);
    builder.useStandardGameType();

    // Random games are added only when a standard offer is found. Without one the builder has no
    // games but is still marked ready.
    OfferDTO standardOffer = StandardOfferLookup.INSTANCE.lookupStandardOffer(supportedTicket);
    if (standardOffer != null) {
      // For example, numberOfGames 3 adds three separate random games, while zero or a negative
      // count adds none.
      for (int i = 0; i < numberOfGames; i++) {
        builder.addGame(CartItemRequestHelper.buildRandomGame(standardOffer));
      }
    }
    builder.setReady(true);
    return builder;
  }
}
