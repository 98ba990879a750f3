/*
 * Final concrete form of the lottery cart item request. It only forwards its twelve arguments, in
 * order, to $AutoValue_LotteryCartItemRequestDTO, which performs the null checks and stores them;
 * the builder's build() is what calls this constructor.
 */
package com.solrenix.services.dto.lottery;

import com.solrenix.services.dto.CartGameDTO;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.solrenix.util.collections.ImmutableList;

final class AutoValue_LotteryCartItemRequestDTO extends $AutoValue_LotteryCartItemRequestDTO {

  AutoValue_LotteryCartItemRequestDTO(
      String lotteryApiName,
      String gameType,
      String gameOffer,
      ImmutableList<CartGameDTO> games,
      Integer day,
      Integer numberOfWeeks,
      Integer numberOfDraws,
      RecurringPurchaseOptionsDTO recurringPurchase,
      Integer numberOfGames,
      String startDrawNumber,
      Boolean isFavouriteTicket,
      Integer drawOffset) {
    super(lotteryApiName, gameType, gameOffer, games, day, numberOfWeeks, numberOfDraws, recurringPurchase, numberOfGames, startDrawNumber, isFavouriteTicket, drawOffset);
  }

}
