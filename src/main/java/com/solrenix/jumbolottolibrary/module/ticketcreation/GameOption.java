package com.solrenix.jumbolottolibrary.module.ticketcreation;

import com.solrenix.services.dto.LotteryStatisticsDTO;
import com.solrenix.services.dto.OfferDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Controller for one or two {@link GroupOption}s for a lottery.
 */
public class GameOption implements Serializable
{
  public GroupOption mainGroupOption;
  public GroupOption suppGroupOption;
  /**
   * Fixed at construction. Assigning suppGroupOption later does not update it.
   */
  public boolean hasSuppGroup;
  public boolean isCustomerSelectable = true;

  public GameOption(GroupOption mainGroupOption, GroupOption suppGroupOption)
  {
    this.hasSuppGroup = suppGroupOption != null;
    this.mainGroupOption = mainGroupOption;
    this.suppGroupOption = suppGroupOption;
  }

  /**
   * Builds a {@link GameOption} object from the number groups belonging to an offer.
   * The first group must exist, if not {@code null} is returned.
   *
   * @param offer The offer.
   * @param heatMap The lottery statistics to take heat maps from, or {@code null}.
   * @return The created object.
   */
  public static GameOption fromGameOffer(OfferDTO offer, List<LotteryStatisticsDTO> heatMap)
  {
    // Only the first two number groups are used. Any further groups are ignored.
    if (offer.getNumberGroups().size() > 0)
    {
      GroupOption[] groupOptionArray = GroupOption.fromOffer(offer, heatMap);

      GroupOption groupOption0 = groupOptionArray[0];
      GroupOption groupOption1 = offer.getNumberGroups().size() > 1 ? groupOptionArray[1] : null;

      return new GameOption(groupOption0, groupOption1);
    }
    else
    {
      return null;
    }
  }
}
