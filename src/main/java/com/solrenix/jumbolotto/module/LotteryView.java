/*
 * Builds the Android views that show lottery numbers for cart items, draw results and purchased
 * tickets, with one enum constant per supported lottery. Each constant overrides the hooks its
 * lottery displays and picks a single-column, split (main plus supplementary), or sequence ball
 * layout, tinted with the brand theme's highlight colour. Shared static helpers turn number DTOs
 * into BallData lists, with a ball highlighted only when the number is a match and the ticket is
 * complete, and turn won divisions into prize rows. getGameNumberSetView first resolves the cart
 * item's offer from the product, then calls the constant's cart hook. Barrel lotteries instead
 * group draw numbers by division rank and stack one row per rank.
 */
package com.solrenix.jumbolotto.module;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.BallGroupView;
import com.solrenix.jumbolotto.ui.DividerLayout;
import com.solrenix.jumbolotto.ui.NumbersView;
import com.solrenix.jumbolotto.ui.OrderDisplayStatus;
import com.solrenix.jumbolotto.ui.SequenceBallGroupView;
import com.solrenix.jumbolotto.ui.SingleColumnBallGroupView;
import com.solrenix.jumbolotto.ui.SplitBallGroupView;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.module.ticketcreation.GameOption;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryDtoResources;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.CartItemGamesProvider;
import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.EntryDTO;
import com.solrenix.services.dto.GameDTO;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.GameTypeDTO;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.NumberDTO;
import com.solrenix.services.dto.NumberSetDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.OrderPrizeMonetaryRepeatingDTO;
import com.solrenix.services.dto.PrizeType;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.WonDivisionDTO;
import com.solrenix.services.dto.cart.LotteryCartItemGameDTO;
import com.solrenix.services.dto.cart.LotteryCartItemGameNumberSetDTO;
import com.solrenix.services.dto.orders.OrderLotteryDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.MultiValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Any hook a constant does not override falls back to the base method further down, which returns
 * an empty View, so callers always get a non-null view.
 */
public enum LotteryView {

    /**
     * Cart and ticket views show only the main numbers in one column. Draw results split main and
     * supplementary sets into two columns.
     */
    OzLotto {
        // Only the first list from getCartItemBalls is rendered. The game label is gameIndex + 1
        // because the index selects from a zero-based list of cart games.
        @Override
        protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer,
                                             CartItemGamesProvider cartItem, int gameIndex) {
            List<List<BallGroupView.BallData>> ballsList = getCartItemBalls(offer, cartItem, gameIndex);
            return new SingleColumnBallGroupView(context, ballsList.get(0),
                    theme.getHighlightColor(), Lottery.OzLotto.codeInLowerCase(), true, null, gameIndex + 1, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }

        // With showWinningNumbers, the split view gets the winning-numbers title and a
        // supplementary title resolved from the draw's lottery DTO. Without it, both title
        // resource ids are 0. Draw balls are built with ticketComplete false, so no draw ball is
        // shown as matched.
        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (showWinningNumbers) {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), R.string.draw_result_details_text_winning_numbers,
                        LotteryDtoResources.supplementaryNumbersTitleResIdOf(draw.getLotteryDTO()),
                        Lottery.OzLotto.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            } else {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), 0, 0,
                        Lottery.OzLotto.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            }
        }


        // Uses only the first merged number set. getPrize supplies the prize rows already sorted,
        // and gameInstance is passed through unchanged as the game label.
        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            List<BallGroupView.BallData> ballList = getBallsByIndex(game, ticketComplete, 0);
            return new SingleColumnBallGroupView(context, ballList,
                    theme.getHighlightColor(), Lottery.OzLotto.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }
    },

    /**
     * Power-type game types get one extra ball that carries the game type's short code rather than
     * a picked number. All other game types show the main and supplementary sets as they are.
     */
    PowerBall2018 {
                      // The cart view starts from the offer's main list and optional supplementary
                      // list, then may append the power ball as a further list.
                      @Override
                      protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer,
                                                           CartItemGamesProvider cartItem, int gameIndex) {
                          List<List<BallGroupView.BallData>> ballsList = getCartItemBalls(offer, cartItem, gameIndex);
                          String gameType = cartItem.getGameType();
                          // The cart item's game type string is parsed directly here. The ticket
                          // view below normalises its string before parsing.
                          if (GameType.isPowerType(GameType.parse(gameType))) {
                              final NumberDTO.NumberBuilder powerNumberBuilder = NumberDTO.builder();

                              // The ball's number is the short code of the game type, so its label
                              // comes from the game type, not from the player's picks.
                              powerNumberBuilder.setNumber(GameType.getShortCode(GameType.parse(gameType)));
                              // A cart item has no result yet, so the power ball is always
                              // unmatched here.
                              powerNumberBuilder.setMatch(false);
                              powerNumberBuilder.setMatchTypes(ImmutableList.singleton(NumberDTO.MatchType.POWERBALL));

                              NumberDTO powerNumber = powerNumberBuilder.build();
                              // The ball is appended after the main list and any supplementary
                              // list. The split view reads indices 0 and 1, so this ball appears
                              // in the second column only when the offer has no supplementary
                              // group.
                              ballsList.add(createBalls(Arrays.asList(powerNumber), false));
                          }
                          return new SplitBallGroupView(context, ballsList.get(0), ballsList.get(1),
                                  theme.getHighlightColor(), 0, 0,
                                  Lottery.PowerBall2018.codeInLowerCase(), true, null, gameIndex + 1, BallGroupView.DisplayMode.MATCHING_RESULTS);
                      }

                      // Same draw layout as OzLotto: a split view whose titles appear only when
                      // showWinningNumbers is set.
                      @Override
                      public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
                          if (showWinningNumbers) {
                              return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                                      theme.getHighlightColor(), R.string.draw_result_details_text_winning_numbers,
                                      LotteryDtoResources.supplementaryNumbersTitleResIdOf(draw.getLotteryDTO()),
                                      Lottery.PowerBall2018.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
                          } else {
                              return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                                      theme.getHighlightColor(), 0, 0,
                                      Lottery.PowerBall2018.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
                          }
                      }

                      // The ticket view decides from the order's product details, not the game
                      // DTO, whether a synthetic power ball replaces the second number set.
                      @Override
                      public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
                          // This is for ticket details view
                          if (GameType.isPowerType(GameType.parse(order.getExpandedProductDetails().getGameType().toLowerCase(Locale.US).replace(' ', '_')))) {
                              final NumberDTO.NumberBuilder powerNumberBuilder = NumberDTO.builder();
                              String gameType = order.getExpandedProductDetails().getGameType().toLowerCase(Locale.US).replace(' ', '_');
                              powerNumberBuilder.setNumber(GameType.getShortCode(GameType.parse(gameType)));
                              // The display status derived from the whole order decides whether
                              // the power ball is flagged as matched.
                              OrderDisplayStatus orderStatus = OrderDisplayStatus.fromOrder(order);

                              // Win and NoWin both mean the order has been settled, so the power
                              // ball is flagged as a match. Every other status leaves it
                              // unmatched. createBalls still highlights it only when
                              // ticketComplete is true.
                              switch (orderStatus) {
                                  case Win:
                                  case NoWin:
                                      powerNumberBuilder.setMatch(true);
                                      break;
                                  default:
                                      powerNumberBuilder.setMatch(false);
                              }
                              powerNumberBuilder.setMatchTypes(ImmutableList.singleton(NumberDTO.MatchType.POWERBALL));

                              NumberDTO powerNumber = powerNumberBuilder.build();

                              // The second column is the synthetic power ball. The game's own
                              // second number set is not shown on this path.
                              return new SplitBallGroupView(context, getBallsByIndex(game, ticketComplete, 0),
                                      createBalls(Arrays.asList(powerNumber), ticketComplete),
                                      theme.getHighlightColor(), 0, 0,
                                      Lottery.PowerBall2018.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);


                          } else {
                              // Non-power games show the first two merged number sets as main and
                              // supplementary columns. If a set is absent, getBallsByIndex gives
                              // an empty column instead of failing.
                              return new SplitBallGroupView(context, getBallsByIndex(game, ticketComplete, 0), getBallsByIndex(game, ticketComplete, 1),
                                      theme.getHighlightColor(), 0, 0,
                                      Lottery.PowerBall2018.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
                          }
                      }
                  },
    /**
     * Follows the same rules as PowerBall2018: a synthetic short-code ball for power game types,
     * and split views elsewhere. Only the lottery code passed to the views differs.
     */
    PowerBall {
        // As in PowerBall2018, the power ball reaches the second column only when the offer
        // produced no supplementary list.
        @Override
        protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer,
                                             CartItemGamesProvider cartItem, int gameIndex) {
            List<List<BallGroupView.BallData>> ballsList = getCartItemBalls(offer, cartItem, gameIndex);
            String gameType = cartItem.getGameType();
            if (GameType.isPowerType(GameType.parse(gameType))) {
                final NumberDTO.NumberBuilder powerNumberBuilder = NumberDTO.builder();

                powerNumberBuilder.setNumber(GameType.getShortCode(GameType.parse(gameType)));
                powerNumberBuilder.setMatch(false);
                powerNumberBuilder.setMatchTypes(ImmutableList.singleton(NumberDTO.MatchType.POWERBALL));

                NumberDTO powerNumber = powerNumberBuilder.build();
                ballsList.add(createBalls(Arrays.asList(powerNumber), false));
            }
            return new SplitBallGroupView(context, ballsList.get(0), ballsList.get(1),
                    theme.getHighlightColor(), 0, 0,
                    Lottery.PowerBall.codeInLowerCase(), true, null, gameIndex + 1, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }

        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (showWinningNumbers) {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), R.string.draw_result_details_text_winning_numbers,
                        LotteryDtoResources.supplementaryNumbersTitleResIdOf(draw.getLotteryDTO()),
                        Lottery.PowerBall.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            } else {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), 0, 0,
                        Lottery.PowerBall.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            }
        }

        // Normalises the product game type the same way as PowerBall2018 before checking for a
        // power type.
        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            // This is for ticket details view
            if (GameType.isPowerType(GameType.parse(order.getExpandedProductDetails().getGameType().toLowerCase(Locale.US).replace(' ', '_')))) {
                final NumberDTO.NumberBuilder powerNumberBuilder = NumberDTO.builder();
                String gameType = order.getExpandedProductDetails().getGameType().toLowerCase(Locale.US).replace(' ', '_');
                powerNumberBuilder.setNumber(GameType.getShortCode(GameType.parse(gameType)));
                OrderDisplayStatus orderStatus = OrderDisplayStatus.fromOrder(order);

                // Settled orders (Win or NoWin) mark the power ball as a match. It is highlighted
                // only if ticketComplete is also true.
                switch (orderStatus) {
                    case Win:
                    case NoWin:
                        powerNumberBuilder.setMatch(true);
                        break;
                    default:
                        powerNumberBuilder.setMatch(false);
                }
                powerNumberBuilder.setMatchTypes(ImmutableList.singleton(NumberDTO.MatchType.POWERBALL));

                NumberDTO powerNumber = powerNumberBuilder.build();

                return new SplitBallGroupView(context, getBallsByIndex(game, ticketComplete, 0),
                        createBalls(Arrays.asList(powerNumber), ticketComplete),
                        theme.getHighlightColor(), 0, 0,
                        Lottery.PowerBall.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);


            } else {
                return new SplitBallGroupView(context, getBallsByIndex(game, ticketComplete, 0), getBallsByIndex(game, ticketComplete, 1),
                        theme.getHighlightColor(), 0, 0,
                        Lottery.PowerBall.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
            }
        }
    },

    /**
     * The cart view shows main numbers only. Draw and ticket views split main and supplementary
     * numbers into two columns.
     */
    MondayLotto {
        @Override
        protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer,
                                             CartItemGamesProvider cartItem, int gameIndex) {
            List<List<BallGroupView.BallData>> ballsList = getCartItemBalls(offer, cartItem, gameIndex);
           return new SingleColumnBallGroupView(context, ballsList.get(0),
                   theme.getHighlightColor(), Lottery.MondayLotto.codeInLowerCase(), true, null, gameIndex + 1, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }

        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (showWinningNumbers) {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), R.string.draw_result_details_text_winning_numbers,
                        LotteryDtoResources.supplementaryNumbersTitleResIdOf(draw.getLotteryDTO()),
                        Lottery.MondayLotto.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            } else {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), 0, 0,
                        Lottery.MondayLotto.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            }
        }

        // The ticket split view takes merged sets 0 and 1. Prize rows come from the game's won
        // divisions, sorted by PRIZE_COMPARATOR.
        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            return new SplitBallGroupView(context, getBallsByIndex(game, ticketComplete, 0), getBallsByIndex(game, ticketComplete, 1),
                    theme.getHighlightColor(), 0, 0,
                    Lottery.MondayLotto.codeInLowerCase(), true, getPrize(order, game), gameInstance,BallGroupView.DisplayMode.MATCHING_RESULTS);
        }
    },

    /**
     * Same layouts as MondayLotto, labelled with the WednesdayLotto code.
     */
    WednesdayLotto {
        @Override
        protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer,
                                             CartItemGamesProvider cartItem, int gameIndex) {
            List<List<BallGroupView.BallData>> ballsList = getCartItemBalls(offer, cartItem, gameIndex);
            return new SingleColumnBallGroupView(context, ballsList.get(0),
                    theme.getHighlightColor(), Lottery.WednesdayLotto.codeInLowerCase(), true, null, gameIndex + 1, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }

        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (showWinningNumbers) {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), R.string.draw_result_details_text_winning_numbers,
                        LotteryDtoResources.supplementaryNumbersTitleResIdOf(draw.getLotteryDTO()),
                        Lottery.WednesdayLotto.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            } else {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), 0, 0,
                        Lottery.WednesdayLotto.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            }
        }

        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            return new SplitBallGroupView(context, getBallsByIndex(game, ticketComplete, 0), getBallsByIndex(game, ticketComplete, 1),
                    theme.getHighlightColor(), 0, 0,
                    Lottery.WednesdayLotto.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }
    },

    /**
     * Same layouts as MondayLotto, labelled with the SaturdayLotto code.
     */
    SaturdayLotto {
        @Override
        protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer,
                                             CartItemGamesProvider cartItem, int gameIndex) {
            List<List<BallGroupView.BallData>> ballsList = getCartItemBalls(offer, cartItem, gameIndex);
            return new SingleColumnBallGroupView(context, ballsList.get(0),
                    theme.getHighlightColor(), Lottery.SaturdayLotto.codeInLowerCase(), true, null, gameIndex + 1, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }

        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (showWinningNumbers) {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), R.string.draw_result_details_text_winning_numbers,
                        LotteryDtoResources.supplementaryNumbersTitleResIdOf(draw.getLotteryDTO()),
                        Lottery.SaturdayLotto.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            } else {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), 0, 0,
                        Lottery.SaturdayLotto.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            }
        }

        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            return new SplitBallGroupView(context, getBallsByIndex(game, ticketComplete, 0), getBallsByIndex(game, ticketComplete, 1),
                    theme.getHighlightColor(), 0, 0,
                    Lottery.SaturdayLotto.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }
    },

    /**
     * Cart and ticket views show one column of main numbers. Draw results still use the two-column
     * split layout.
     */
    ThePools {
        @Override
        protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer,
                                             CartItemGamesProvider cartItem, int gameIndex) {
            List<List<BallGroupView.BallData>> ballList = getCartItemBalls(offer, cartItem, gameIndex);
            return new SingleColumnBallGroupView(context, ballList.get(0),
                    theme.getHighlightColor(), Lottery.ThePools.codeInLowerCase(), true, null, gameIndex + 1, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }

        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (showWinningNumbers) {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), R.string.draw_result_details_text_winning_numbers,
                        LotteryDtoResources.supplementaryNumbersTitleResIdOf(draw.getLotteryDTO()),
                        Lottery.ThePools.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            } else {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), 0, 0,
                        Lottery.ThePools.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            }
        }

        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            return new SingleColumnBallGroupView(context, getBallsByIndex(game, ticketComplete, 0),
                    theme.getHighlightColor(), Lottery.ThePools.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }
    },

    /**
     * Uses a single column everywhere, including draw results, which show only the first number
     * set.
     */
    LottoStrike {
        @Override
        protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer,
                                             CartItemGamesProvider cartItem, int gameIndex) {
            List<List<BallGroupView.BallData>> ballList = getCartItemBalls(offer, cartItem, gameIndex);
            return new SingleColumnBallGroupView(context, ballList.get(0),
                    theme.getHighlightColor(), Lottery.LottoStrike.codeInLowerCase(), true, null, gameIndex + 1, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }

        // Both branches build the same single-column view, so showWinningNumbers does not change
        // the result for this lottery.
        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (showWinningNumbers) {
                return new SingleColumnBallGroupView(context, getBallsByIndex(draw, false, 0),
                        theme.getHighlightColor(), Lottery.LottoStrike.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            } else {
                return new SingleColumnBallGroupView(context, getBallsByIndex(draw, false, 0),
                        theme.getHighlightColor(), Lottery.LottoStrike.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            }
        }

        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            return new SingleColumnBallGroupView(context, getBallsByIndex(game, ticketComplete, 0), theme.getHighlightColor(), Lottery.LottoStrike.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }
    },

    // Barrel games have their own special formatting
    MegaJackpot {
        // Barrel lotteries have no cart hook, so cart views fall back to an empty View. A draw
        // with a special number set gets the rank-sorted partial layout in DRAW_RESULTS mode. Any
        // other draw gets the full barrel layout in DETAIL_DRAW_RESULTS mode, with division
        // descriptions. showWinningNumbers is not consulted.
        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (draw.hasSpecialNumberSet()) {
                return getBarrelPartialNumberSetView(context, theme, draw, BallGroupView.DisplayMode.DRAW_RESULTS, Lottery.MegaJackpot.codeInLowerCase());
            } else {
                return getBarrelNumberSetView(context, theme, draw, BallGroupView.DisplayMode.DETAIL_DRAW_RESULTS, Lottery.MegaJackpot.codeInLowerCase());
            }
        }

        // The ticket is a single sequence of balls from the first merged number set, with a null
        // title and the game's sorted prize rows.
        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            return new SequenceBallGroupView(context, null, getBallsByIndex(game, ticketComplete, 0),
                    theme.getHighlightColor(), BallGroupView.DisplayMode.MATCHING_RESULTS, Lottery.MegaJackpot.codeInLowerCase(), getPrize(order, game), gameInstance);
        }

    },

    /**
     * Same barrel behaviour as MegaJackpot, labelled with the SuperJackpot code.
     */
    SuperJackpot {
        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (draw.hasSpecialNumberSet()) {
                return getBarrelPartialNumberSetView(context, theme, draw, BallGroupView.DisplayMode.DRAW_RESULTS, Lottery.SuperJackpot.codeInLowerCase());
            } else {
                return getBarrelNumberSetView(context, theme, draw, BallGroupView.DisplayMode.DETAIL_DRAW_RESULTS, Lottery.SuperJackpot.codeInLowerCase());
            }
        }

        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            return new SequenceBallGroupView(context, null, getBallsByIndex(game, ticketComplete, 0),
                    theme.getHighlightColor(), BallGroupView.DisplayMode.MATCHING_RESULTS, Lottery.SuperJackpot.codeInLowerCase(), getPrize(order, game), gameInstance);
        }
    },



    /**
     * Cart and ticket views show main numbers in one column. Draw results split main and
     * supplementary sets.
     */
    SetForLife {
        @Override
        protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer,
                                             CartItemGamesProvider cartItem, int gameIndex) {
            List<List<BallGroupView.BallData>> ballsList = getCartItemBalls(offer, cartItem, gameIndex);
            return new SingleColumnBallGroupView(context, ballsList.get(0),
                    theme.getHighlightColor(), Lottery.SetForLife.codeInLowerCase(), true, null, gameIndex + 1, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }

        @Override
        public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
            if (showWinningNumbers) {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), R.string.draw_result_details_text_winning_numbers,
                        LotteryDtoResources.supplementaryNumbersTitleResIdOf(draw.getLotteryDTO()),
                        Lottery.SetForLife.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            } else {
                return new SplitBallGroupView(context, getBallsByIndex(draw, false, 0), getBallsByIndex(draw, false, 1),
                        theme.getHighlightColor(), 0, 0,
                        Lottery.SetForLife.codeInLowerCase(), BallGroupView.DisplayMode.DRAW_RESULTS);
            }
        }

        @Override
        public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO game, boolean ticketComplete, int gameInstance) {
            return new SingleColumnBallGroupView(context, getBallsByIndex(game, ticketComplete, 0),
                    theme.getHighlightColor(), Lottery.SetForLife.codeInLowerCase(), true, getPrize(order, game), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
        }
    },

    /**
     * Overrides nothing, so every view hook returns an empty View.
     */
    None;


    /**
     * Placeholder token inside division names and descriptions, replaced by a formatted prize pool
     * or stripped out.
     */
    private static final String AMOUNT_FORMAT = "{amount}";

    /**
     * Delegates the Lottery-to-constant lookup to LotteryViewInternalKt.forLottery.
     */
    public static LotteryView forLottery(Lottery lottery) {
        return LotteryViewInternalKt.forLottery(lottery);
    }

    /**
     * Default draw view for constants without draw results: an empty, non-null View.
     */
    public View getDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw, boolean showWinningNumbers) {
        return new View(context);
    }

    /**
     * Cart hook that getGameNumberSetView calls once it has resolved the offer. The default
     * returns an empty View.
     */
    protected View getGameNumbersSetView(Context context, BrandTheme theme, OfferDTO offer, CartItemGamesProvider cartItem, int gameInstance) {
        return new View(context);
    }

    /**
     * Scans the product's game types in order for one equal to the cart item's parsed game type,
     * then scans that type's offers for the cart item's offer key. The first match is rendered
     * through getGameNumbersSetView. If a matching game type has no matching offer, the scan moves
     * on to later game types. If nothing matches, the result is an empty View.
     */
    public final View getGameNumberSetView(Context context, BrandTheme theme, ProductOfferLotteryTicketDTO product, CartItemGamesProvider cartItem, int gameInstance) {
        View view = null;
        GameType gameType = GameType.parse(cartItem.getGameType());
        String offer = cartItem.getGameOffer();

        int gameTypesSize = product.getGameTypes().size();
        for (int i = 0; i < gameTypesSize; i++) {
            GameTypeDTO g = product.getGameTypes().get(i);
            if (g.getGameType().equals(gameType)) {
                int offersSize = g.getOffers().size();
                for ( int j = 0; j < offersSize; j++) {
                    OfferDTO o = g.getOffers().get(j);
                    // Offer keys match case-insensitively. A MegaCombo game type with exactly one
                    // offer takes that offer whatever the cart item's key, so the key is not
                    // needed there.
                    if ( (offersSize == 1 && gameType.equals(GameType.MegaCombo)) ||  o.getKey().equalsIgnoreCase(offer) ) {
                        view = getGameNumbersSetView(context, theme,  o, cartItem, gameInstance);
                        break;
                    }
                }
            }
            // The inner break leaves only the offer loop, so the outer loop stops here once a view
            // exists.
            if ( view != null ) break;
        }
        // Guarantees a non-null view when no game type or offer matched.
        if ( view == null ) view = new View(context);
        return view;
    }

    /**
     * Orders prize rows so their display order stays stable however the won divisions arrive.
     */
    public static final NumbersView.PrizeRow.PrizeComparator PRIZE_COMPARATOR = new NumbersView.PrizeRow.PrizeComparator();

    /**
     * Builds one prize row from a won division. A null division, or a null rank or count, becomes
     * 0. The order's product details supply the division name (or "" when none is found for the
     * rank) and the winnings computed from rank and count.
     */
    private static NumbersView.PrizeRow buildPrize(OrderLotteryDTO order, WonDivisionDTO won) {
        int rank = (won != null && won.getRank() != null) ? won.getRank() : 0;
        int count = (won != null && won.getCount() != null) ? won.getCount() : 0;
        DivisionDTO divisionDto = order.getExpandedProductDetails().findDivision(rank);

        String suffix = null;
        // A suffix is read only when the order's first prize is a repeating monetary prize. Later
        // prizes are not checked, and every row of the order gets the same suffix.
        if ((order.getPrizes() != null) && (order.getPrizes().size() > 0) && order.getPrizes().get(0).getPrizeType().equals(PrizeType.RepeatingMonetary)) {
            OrderPrizeMonetaryRepeatingDTO repeatingDTO = order.getPrizes().get(0).asMonetaryRepeatingPrize();
            if ( repeatingDTO != null ) {
                suffix = repeatingDTO.getPrizeSuffix();
            }
        }

        return  new NumbersView.PrizeRow(rank, count, order.getExpandedProductDetails().calculateWinnings(rank, count), (divisionDto != null) ? divisionDto.getName() : "", suffix);
    }

    /**
     * Ticket-entry variant: one prize row per won division, in the entry's own order without
     * sorting. A null won-division list gives an empty list.
     */
    private static List<NumbersView.PrizeRow> getPrize(OrderLotteryDTO order, EntryDTO entry) {
        List<NumbersView.PrizeRow> prizes = new ArrayList<>();

        if (entry.getWonDivisions() != null) {

            for (WonDivisionDTO won : entry.getWonDivisions()) {
                prizes.add(buildPrize(order, won));
            }

        }

        return prizes;
    }

    /**
     * Game variant. A null won-division list gives an empty list, which the sort leaves as is.
     */
    private static List<NumbersView.PrizeRow> getPrize(OrderLotteryDTO order, GameDTO game) {
        List<NumbersView.PrizeRow> prizes = new ArrayList<>();

        if (game.getWonDivision() != null) {
            for (WonDivisionDTO won : game.getWonDivision()) {
                prizes.add(buildPrize(order, won));
            }
        }

        // The wonDivisions list is indeterminate and the rows of the view are inherently ordered. Sort so
        // they don't 'jump' around as prize details are retrieved.
        Collections.sort(prizes, PRIZE_COMPARATOR);
        return prizes;
    }

    /**
     * Turns the draw's number set at index into balls. If index is beyond the last set, the result
     * is empty. A ball is marked matched only when ticketComplete is true and the number reports a
     * match. Every draw caller passes false.
     */
    private static List<BallGroupView.BallData> getBallsByIndex(DrawDTO draw, boolean ticketComplete, int index) {
        List<BallGroupView.BallData> ballsList = new ArrayList<>();
        List<NumberSetDTO> numberSets = draw.getNumberSets();
        if (numberSets.size() > index) {
            for (NumberDTO number : numberSets.get(index).getNumbers()) {
                ballsList.add(new BallGroupView.BallData(number.getNumber(), ticketComplete && number.isMatch(), number.getMatchTypes()));
            }
        }
        return ballsList;
    }

    /**
     * Same conversion as the draw overload, but it reads the game's merged number sets. For
     * example, index 1 on a game with one merged set returns an empty list.
     */
    private static List<BallGroupView.BallData> getBallsByIndex(GameDTO game, boolean ticketComplete, int index) {
        List<BallGroupView.BallData> ballsList = new ArrayList<>();
        List<NumberSetDTO> numberSets = game.getMergedNumberSets2();
        if (numberSets.size() > index) {
            for (NumberDTO number : numberSets.get(index).getNumbers()) {
                ballsList.add(new BallGroupView.BallData(number.getNumber(), ticketComplete && number.isMatch(), number.getMatchTypes()));
            }
        }
        return ballsList;
    }

    /**
     * Cart numbers have no results, so every ball is unmatched with MatchType.NONE, in the input
     * order.
     */
    static List<BallGroupView.BallData> getCartItemBalls(List<Integer> numberList)
    {
        List<BallGroupView.BallData> balls = new ArrayList<>();
        for (Integer i : numberList) {
            balls.add(new BallGroupView.BallData(i, false, NumberDTO.MatchType.NONE));
        }
        return balls;
    }

    /**
     * Returns the main list first and then, if the offer has a supplementary group, the
     * supplementary list. gameIndex selects the cart game directly, so it is zero-based.
     */
    static List<List<BallGroupView.BallData>> getCartItemBalls(OfferDTO offer, CartItemGamesProvider cartItemGamesProvider, int gameIndex)
    {
        List<List<BallGroupView.BallData>> ballsList = new ArrayList<>();
        // If the offer yields no GameOption, an empty outer list is returned, and callers that
        // read index 0 get no balls.
        GameOption opts = GameOption.fromGameOffer(offer, null);
        LotteryCartItemGameDTO game = cartItemGamesProvider.getGames().get(gameIndex);
        if (opts != null) {
            LotteryCartItemGameNumberSetDTO mainNS = game.findNumberSet(opts.mainGroupOption.numberSetName);
            // Numbers in a set named "Favourites" are merged into the main numbers instead of
            // forming a list of their own.
            LotteryCartItemGameNumberSetDTO quickPickNS = game.findNumberSet("Favourites");
            LotteryCartItemGameNumberSetDTO suppNS = null;
            if (opts.hasSuppGroup) {
                suppNS = game.findNumberSet(opts.suppGroupOption.numberSetName);
            }

            List<Integer> mergedMainSet;
            // Without favourites the main set's numbers are used as they stand, unsorted.
            if (quickPickNS == null) {
                mergedMainSet = mainNS.getNumbers();
            } else {
                // With favourites, both sets are concatenated and sorted ascending. For example,
                // main [12, 3] plus favourites [7] gives [3, 7, 12].
                mergedMainSet = new ArrayList<>(mainNS.getNumbers().size() + quickPickNS.getNumbers().size());
                mergedMainSet.addAll(mainNS.getNumbers());
                mergedMainSet.addAll(quickPickNS.getNumbers());
                Collections.sort(mergedMainSet);
            }
            ballsList.add(getCartItemBalls(mergedMainSet));
            // The supplementary list is added only when the offer declares a supplementary group,
            // so the outer list has one or two entries.
            if (suppNS != null) {
                ballsList.add(getCartItemBalls(suppNS.getNumbers()));
            }
        }
        return ballsList;
    }


    /**
     * List screens always call the draw hook with showWinningNumbers false, so no titles are
     * shown.
     */
    public View getListDrawNumberSetView(Context context, BrandTheme theme, DrawDTO draw) {
        return getDrawNumberSetView(context, theme, draw, false);
    }

    /**
     * Each inner list becomes one unmatched column. One list gives a single-column view, two give
     * a split view, and zero or more than two give an empty View. gameIndex is used as the label
     * as given, with no + 1.
     */
    public View getNumberListView(
            Context context, BrandTheme theme, List<? extends List<Integer>> numberLists, String label, int gameIndex) {
        List<List<BallGroupView.BallData>> ballsList = new ArrayList<>(numberLists.size());
        for (List<Integer> numbers : numberLists) {
            ballsList.add(getCartItemBalls(numbers));
        }
        if (ballsList.size() == 1) {
            return new SingleColumnBallGroupView(context, ballsList.get(0),
                    theme.getHighlightColor(), label, true, null, gameIndex, BallGroupView.DisplayMode.MATCHING_RESULTS);
        } else if (ballsList.size() == 2) {
            return new SplitBallGroupView(context, ballsList.get(0), ballsList.get(1),
                    theme.getHighlightColor(), 0, 0,
                    label, true, null, gameIndex, BallGroupView.DisplayMode.MATCHING_RESULTS);
        } else {
            return new View(context);
        }
    }

    /**
     * Converts number sets to ball lists, skipping any set named "Favourites". The match flag is
     * copied straight from each number, with no ticketComplete condition.
     */
    public List<List<BallGroupView.BallData>> getNumberSetDTOBalls(List<NumberSetDTO> numberSets) {
        List<List<BallGroupView.BallData>> lists = new ArrayList<>();

        for (NumberSetDTO ns : numberSets) {
            if ("Favourites".equals(ns.getName())) {
                continue;
            }
            List<BallGroupView.BallData> ballsList = new ArrayList<>();
            for (NumberDTO number : ns.getNumbers()) {
                ballsList.add(new BallGroupView.BallData(number.getNumber(), number.isMatch(), number.getMatchTypes()));
            }
            lists.add(ballsList);
        }
        return lists;
    }


    /**
     * The layout is chosen by how many sets remain after skipping "Favourites": one gives a single
     * column, two give a split view, any other count gives an empty View. Prize rows keep the
     * entry's won-division order.
     */
    public View getTicketEntryNumberSetView(Context context, BrandTheme theme, String s, OrderLotteryDTO order, EntryDTO entry, int gameInstance) {
        List<List<BallGroupView.BallData>> ballsList = getNumberSetDTOBalls(entry.getNumberSetList());
        if (ballsList.size() == 1) {
            return new SingleColumnBallGroupView(context, ballsList.get(0),
                    theme.getHighlightColor(), s, true, getPrize(order, entry), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
        } else if (ballsList.size() == 2) {
            return new SplitBallGroupView(context, ballsList.get(0), ballsList.get(1),
                    theme.getHighlightColor(), 0, 0,
                    s, true, getPrize(order, entry), gameInstance, BallGroupView.DisplayMode.MATCHING_RESULTS);
        } else {
            return new View(context);
        }
    }

    /**
     * Default ticket view for constants without ticket layouts: an empty View.
     */
    public View getTicketGameNumberSetView(Context context, BrandTheme theme, OrderLotteryDTO order, GameDTO dto, boolean ticketComplete, int gameInstance) {
        return new View(context);
    }

    /**
     * Exposes the game's prize rows, sorted by PRIZE_COMPARATOR, to callers outside the enum.
     */
    public List<NumbersView.PrizeRow> getGamePrizes(OrderLotteryDTO order, GameDTO game) {
        return getPrize(order, game);
    }

    /**
     * The match highlight is applied only when showMatchTypes is true and the number is a match.
     * The match types are always passed through.
     */
    private static List<BallGroupView.BallData> createBalls(List<NumberDTO> numbers, boolean showMatchTypes) {
        final List<BallGroupView.BallData> ballsList = new ArrayList<>();
        for (NumberDTO number : numbers) {
            ballsList.add(new BallGroupView.BallData(number.getNumber(), showMatchTypes && number.isMatch(), number.getMatchTypes()));
        }
        return ballsList;
    }

    /**
     * Groups every number in every draw set under its division rank, so numbers from different
     * sets that share a rank end up in the same row.
     */
    MultiValueMap<Integer, NumberDTO> breakdownByDivisionRank(DrawDTO draw) {
        MultiValueMap<Integer, NumberDTO> rows = new MultiValueMap<>();
        for (NumberSetDTO numberSet : draw.getNumberSets()) {
            for (NumberDTO number : numberSet.getNumbers()) {
                rows.add(number.getDivisionRank(), number);
            }
        }
        return rows;
    }

    /**
     * Draws one sequence row per division rank under a title with the amount placeholder removed,
     * because divisionTitleForRank is called with gameComplete false. Unlike
     * getBarrelNumberSetView, this method adds no explicit dividers between rows.
     */
    public View getBarrelPartialNumberSetView(Context context, BrandTheme theme, DrawDTO draw, BallGroupView.DisplayMode displayMode, String gametype) {

        MultiValueMap<Integer, NumberDTO> rows = breakdownByDivisionRank(draw);
        LinearLayout layout = new DividerLayout(context);
        // Copying the ranks into a TreeSet orders rows by ascending rank, whatever order the map's
        // keys come back in.
        Set<Integer> rankings = new TreeSet<>();
        rankings.addAll(rows.keys());

        for (Iterator<Integer> iterator = rankings.iterator(); iterator.hasNext(); ) {
            Integer row = iterator.next();
            SequenceBallGroupView namesNumbersLayout = new SequenceBallGroupView(context,
                    divisionTitleForRank(draw, (row != null ? row : -1), false), createBalls(rows.getValues(row), false),
                    theme.getHighlightColor(), displayMode, gametype);
            layout.addView(namesNumbersLayout);
        }
        return layout;
    }

    /**
     * Uses the first division whose rank matches and whose name is non-null. When gameComplete is
     * true, the placeholder becomes the formatted prize pool in the default locale; otherwise it
     * is removed. The result is trimmed, so "Top {amount}" becomes "Top" when the game is not
     * complete. Returns null when the draw has no divisions or no such name.
     */
    private static String divisionTitleForRank(DrawDTO draw, int rank, boolean gameComplete) {
        if (draw.getDivisions() != null) {
            for (DivisionDTO division : draw.getDivisions()) {
                if (division.getRank() == rank) {
                    if ((division.getName() != null) && (gameComplete)) {
                        return division.getName() != null ? division.getName().replace(AMOUNT_FORMAT, FormatUtil.formatMonetaryValue(draw.getPrizePool(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale())).trim() : null;
                    } else if ((division.getName() != null) && !(gameComplete)) {
                        return division.getName() != null ? division.getName().replace(AMOUNT_FORMAT, "").trim() : null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Draws one sequence row per rank in the order of the map's keys, titled with the division
     * description, with the prize pool filled in because gameComplete is true.
     */
    public View getBarrelNumberSetView(Context context, BrandTheme theme, DrawDTO draw, BallGroupView.DisplayMode displayMode, String gametype) {
        MultiValueMap<Integer, NumberDTO> rows = breakdownByDivisionRank(draw);
        DividerLayout layout = new DividerLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (Iterator<Integer> iterator = rows.keys().iterator(); iterator.hasNext(); ) {
            Integer row = iterator.next();
            SequenceBallGroupView namesNumbersLayout = new SequenceBallGroupView(context,
                    divisionDescriptionForRank(context, draw, (row != null ? row : -1), true), createBalls(rows.getValues(row), false),
                    theme.getHighlightColor(), displayMode, gametype);
            layout.addView(namesNumbersLayout);
            // A divider goes between consecutive rows only, never after the last one.
            if (iterator.hasNext()) {
                layout.addDivider();
            }
        }
        return layout;
    }

    /**
     * Returns for the first division whose rank matches, even when its description is null, in
     * which case the text is "". The placeholder becomes the prize pool without fraction digits
     * when gameComplete is true; otherwise it is removed. Returns null when no division matches.
     */
    private static String divisionDescriptionForRank(Context context, DrawDTO draw, int rank, boolean gameComplete) {
        if (draw.getDivisions() != null) {
            for (DivisionDTO division : draw.getDivisions()) {
                if (division.getRank() == rank) {
                    String divisionDesc = "";
                    if ((division.getDescription() != null) && (gameComplete)) {
                        divisionDesc = division.getDescription() != null ? division.getDescription().replace(AMOUNT_FORMAT, FormatUtil.formatMonetaryValueNoFraction(draw.getPrizePool(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale())).trim() : null;
                    } else if ((division.getDescription() != null) && !(gameComplete)){
                        divisionDesc = division.getDescription() != null ? division.getDescription().replace(AMOUNT_FORMAT, "").trim() : null;
                    }
                    // When a division has zero total winners, the localised no-winners text is
                    // appended in parentheses, giving "<description> (<no winners text>)".
                    return (division.getTotalWinners() == 0) ? String.format("%s (%s)", divisionDesc, context.getString(R.string.draw_result_details_text_division_prize_no_winners)) : divisionDesc;
                }
            }
        }
        return null;
    }

    /**
     * Null input gives null. Otherwise every placeholder becomes the draw's prize pool amount,
     * formatted with fraction digits in the default locale. The text is not trimmed, unlike the
     * division helpers.
     */
    public static String replaceAmountFormat(DrawDTO draw, String stringToReplace) {
        if (stringToReplace == null) {
            return null;
        }
        return stringToReplace.replace(AMOUNT_FORMAT, FormatUtil.formatMonetaryValue(draw.getPrizePoolAmount(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
    }

}
