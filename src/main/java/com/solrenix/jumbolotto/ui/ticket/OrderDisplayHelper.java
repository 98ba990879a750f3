/*
 * Static helpers that turn order data into display text. Prize lists are flattened and formatted
 * into one localised sentence, and the price text and earliest draw stop date are also worked out
 * here. getPrizeSummary and getOrderPrizeSummary both collect prizes, a branding key and a Context
 * value, then pass them to formatPrizes. formatPrizes picks the resource string from the Context
 * and the immediate-result flag. Context only switches wording between plain orders and social
 * syndicate sessions.
 */
package com.solrenix.jumbolotto.ui.ticket;

import android.content.res.Resources;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.OrderFreeGamePrizeDTO;
import com.solrenix.services.dto.OrderPrizeMonetaryDTO;
import com.solrenix.services.dto.PrizeType;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.dto.social.DrawDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.util.text.SpannedTextBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDisplayHelper {

  /**
   * Requires at least one order, because the branding key is read from the first entry. Only that
   * order's key is used for free-game names across all orders.
   */
  public static CharSequence getPrizeSummary(Resources res, List<BaseOrderDTO> rawOrders,
                                             boolean immediateResultWin) {
    List<BaseOrderPrizeDTO> allPrizes = new ArrayList<>();
    for (BaseOrderDTO o : rawOrders) {
      allPrizes.addAll(o.getPrizes());
    }

    List<BaseOrderPrizeDTO> prizes = new ArrayList<>();
    int monetaryPrizeCount = 0;
    double monetaryPrizeTotal = 0;
    for (BaseOrderPrizeDTO prize : allPrizes) {
      if (prize.getPrizeType().equals(PrizeType.Monetary)) {
        monetaryPrizeCount++;
        monetaryPrizeTotal += prize.asMonetaryPrize().getMonetaryAmount().getAmount().doubleValue();
      } else {
        prizes.add(prize);
      }
    }
    // Monetary prizes are summed as doubles into one entry placed first, and other prizes keep
    // their order. For example, 10.50 and 5 plus one free-games prize become [15.50, free games].
    if (monetaryPrizeCount > 0) {
      MonetaryAmountDTO monetaryAmount = MonetaryAmountDTO.fromDouble(monetaryPrizeTotal);
      prizes.add(0, OrderPrizeMonetaryDTO.create(monetaryAmount, null));
    }

    return formatPrizes(res, prizes, rawOrders.get(0).getBrandingKey(), Context.Order,
        immediateResultWin);
  }

  public static CharSequence getOrderPrizeSummary(Resources res, BaseOrderDTO rootOrder,
                                                  boolean immediateResultWin) {
    // A null order yields a null prize list, which formatPrizes turns into the no-known-prizes
    // text under the Order context.
    List<BaseOrderPrizeDTO> prizes = rootOrder == null ? null : rootOrder.getPrizes();
    String brandingKey = null;
    Context context = Context.Order;
    if (rootOrder != null) {
      brandingKey = rootOrder.getBrandingKey();
      if (rootOrder.asSocialSyndicateSession() != null) {
        context = Context.SocialSession;
      }
    }

    return formatPrizes(res, prizes, brandingKey, context, immediateResultWin);
  }

  public static CharSequence formatPrizes(Resources res, List<BaseOrderPrizeDTO> prizes,
                                          String brandingKey, Context context, boolean immediateResultWin) {
    // A null list and an empty list give the same result and need no branding key.
    if (prizes == null || prizes.size() == 0) {
      return res.getString(R.string.account_ticket_details_order_card_win_no_known_prizes);
    }

    List<CharSequence> prizeList = new ArrayList<>(prizes.size());
    for (int i = 0, prizesSize = prizes.size(); i < prizesSize; i++) {
      BaseOrderPrizeDTO prize = prizes.get(i);
      switch (prize.getPrizeType()) {
        case Monetary:
          prizeList.add(FormatUtil.formatMoney(prize.asMonetaryPrize().getMonetaryAmount().getAmount(),
              false));
          break;
        case RepeatingMonetary:
          SpannedTextBuilder builder = new SpannedTextBuilder();
          builder.append(
              FormatUtil.formatMonetaryValue(prize.asMonetaryRepeatingPrize().getMonetaryAmount()));
          if (prize.asMonetaryRepeatingPrize().getPrizeSuffix() != null) {
            builder.appendString(" " + prize.asMonetaryRepeatingPrize().getPrizeSuffix());
          }
          prizeList.add(builder.build());
          break;
        case FreeGames:
          // Free-game prizes need the branding key to name the game; without it they are left out
          // silently. Prize types not handled in this switch also add nothing.
          if (brandingKey != null) {
            OrderFreeGamePrizeDTO freeGamePrize = prize.asFreeGamePrize();
            prizeList.add(res.getString(R.string.account_ticket_details_order_card_free_games,
                freeGamePrize.getFreeGameCount(),
                res.getQuantityString(
                    LotteryResources.gameNameLowerCaseResId(Lottery.fromCode(brandingKey)),
                    freeGamePrize.getFreeGameCount())));
          }
          break;
      }
    }

    // If every prize was left out, the no-known-prizes wording is returned, so a non-empty input
    // can still produce it.
    if (prizeList.size() == 0) {
      switch (context) {
        case Order:
        default:
          return res.getString(R.string.account_ticket_details_order_card_win_no_known_prizes);
        case SocialSession:
          return res
              .getString(R.string.social_syndicates_session_status_win_no_known_prizes);
      }
    } else {
      String orSeparator = res.getString(R.string.global_general_list_format_separator_oxford_plus);
      switch (context) {
        case Order:
        default: {
          // The immediate-result flag only changes the plain order wording; session wording
          // ignores it.
          if (immediateResultWin) {
            return res
                .getString(R.string.account_ticket_details_order_card_win_partial,
                    FormatUtil.oxford(res, prizeList, orSeparator));
          } else {
            return res.getString(R.string.account_ticket_details_order_card_win,
                FormatUtil.oxford(res, prizeList, orSeparator));
          }
        }
        case SocialSession: {
          return res
              .getString(R.string.social_syndicates_session_status_win_group,
                  FormatUtil.oxford(res, prizeList, orSeparator));
        }
      }
    }
  }

  public static CharSequence getPriceDisplay(BaseOrderDTO rootOrder, Resources res) {
    // The won-as-prize check comes first, so such an order never shows a price. A missing, zero or
    // negative price yields an empty string. rootOrder must not be null.
    if (rootOrder.isWonFromProduct()) {
      return res.getString(R.string.account_ticket_details_text_won_as_prize);
    } else if (rootOrder.getPrice() != null && rootOrder.getPrice().isPositive()) {
      return FormatUtil.formatMoney(rootOrder.getPrice().getAmount(), false);
    }

    return "";
  }

  /**
   * Keeps the smallest stop date across all draws in spite of the variable name, then passes it
   * through the config's adjustment. An empty draw list returns null without calling the config.
   */
  public static Date getEarliestDrawStopDate(SessionDetailsDTO sessionDetails, ConfigDTO config) {
    Date latest = null;
    for (DrawDTO draw : sessionDetails.getDraws()) {
      if (latest == null) {
        latest = draw.getStopDate();
      } else if (latest.getTime() > draw.getStopDate().getTime()) {
        latest = draw.getStopDate();
      }
    }
    return latest == null ? null : config.adjustDrawStopDate(latest);
  }

  /**
   * Chooses between order wording and social syndicate session wording in formatPrizes.
   */
  public enum Context {
    Order, SocialSession
  }
}
