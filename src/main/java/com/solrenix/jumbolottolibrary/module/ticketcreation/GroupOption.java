package com.solrenix.jumbolottolibrary.module.ticketcreation;

import com.solrenix.services.dto.LotteryStatisticsDTO;
import com.solrenix.services.dto.NumberGroupDTO;
import com.solrenix.services.dto.NumberSetDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.util.collections.ImmutableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Information about one number group of a lottery, such as the range of values and how many of them to pick.
 */
public class GroupOption implements Serializable
{
  /**
   * Name of the number set that holds favourite numbers.
   */
  public static final String FAVOURITES_SET_NAME = "Favourites";
  /**
   * Both bounds are inclusive.
   */
  public final int startValue;
  public final int endValue;
  /**
   * Number of values to pick in this group.
   */
  public int pickCount;
  /**
   * Number of favourite numbers allowed in this group.
   */
  public final int favouriteCount;
  /**
   * The name of the number set (numbers to pick from).
   */
  public final String numberSetName;
  public final boolean isOrdered;
  public final ImmutableList<LotteryStatisticsDTO.HeatMap> heatMaps;

  public GroupOption(int startValue, int endValue, int pickCount, int favouriteCount, String numberSetName, boolean isOrdered, ImmutableList<LotteryStatisticsDTO.HeatMap> heatMaps)
  {
    this.startValue = startValue;
    this.endValue = endValue;
    this.pickCount = pickCount;
    this.favouriteCount = favouriteCount;
    this.numberSetName = numberSetName;
    this.isOrdered = isOrdered;
    this.heatMaps = heatMaps;
  }

  /**
   * Build an array of simple value containers of type {@link GroupOption} for a lottery, one per number group of
   * the offer.
   *
   * @param offer A DTO presenting the lottery.
   * @param heatMaps A list of heat maps to match up with the number groups.
   * @return An array of group options. Empty if the offer has no number groups.
   */
  public static GroupOption[] fromOffer(OfferDTO offer, List<LotteryStatisticsDTO> heatMaps)
  {
    List<NumberGroupDTO> groups = offer.getNumberGroups();

    // A null group list yields an empty array.
    int nGroups = groups != null ? groups.size() : 0;

    GroupOption[] retval = new GroupOption[nGroups];
    for (int i = 0; i < nGroups; i++)
    {
      NumberGroupDTO group = groups.get(i);
      // Each group must have at least one number set. The first set supplies the pick count and
      // the set name.
      NumberSetDTO firstNumberSet = group.getNumberSetDTOs().get(0);

      int numberPlayerChoice;

      // The favourite count comes from the second set only when it is the favourites set.
      // Otherwise it is 0.
      if (group.getNumberSetDTOs().size() > 1)
      {
        NumberSetDTO secondNumberSet = group.getNumberSetDTOs().get(1);
        if (secondNumberSet.isFavourites())
        {
          numberPlayerChoice = secondNumberSet.getCount();
        }
        else
        {
          numberPlayerChoice = 0;
        }
      }
      else
      {
        numberPlayerChoice = 0;
      }

      List<LotteryStatisticsDTO.HeatMap> heatMapsFiltered = new ArrayList<>();
      if (heatMaps != null)
      {
        for (LotteryStatisticsDTO heatMap : heatMaps)
        {
          // Group 0 takes every main-number map. Any group also takes maps whose getName2 matches
          // its first set name. Each built map is added at most once per pass, but separate
          // statistics entries can add equal maps.
          List<LotteryStatisticsDTO.HeatMap> builtHeatMaps = heatMap.buildHeatMaps();
          for (LotteryStatisticsDTO.HeatMap hm : builtHeatMaps)
          {
            if (i == 0 && hm.isMainNumbers())
            {
              heatMapsFiltered.add(hm);
            }
            else if (hm.getName2().equals(firstNumberSet.getName()))
            {
              heatMapsFiltered.add(hm);
            }
          }
        }
      }

      retval[i] = new GroupOption(group.getFirst(),
                                  group.getLast(),
                                  firstNumberSet.getCount(),
                                  numberPlayerChoice,
                                  firstNumberSet.getName(),
                                  offer.isOrdered(),
                                  ImmutableList.copyOf(heatMapsFiltered));
    }
    return retval;
  }

  /**
   * Returns {@code true} if this group has heat maps.
   */
  public boolean hasHeatMaps()
  {
    return this.heatMaps != null && !this.heatMaps.isEmpty();
  }
}
