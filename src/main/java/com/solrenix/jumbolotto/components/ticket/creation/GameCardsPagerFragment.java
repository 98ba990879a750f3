/*
 * Shows a lottery ticket's games as a horizontally centred ViewPager of cards, one page per game
 * plus a trailing add-game page whenever the allowed game counts permit one more. The ticket
 * itself lives in the host's TicketBroadcaster, fetched in onAttach, and every read goes through
 * it rather than a local copy. Card fragments call back here when numbers change, games are added,
 * removed or quick-picked. The fragment then edits the ticket, calls refreshPager to update the
 * title, price and pages, and tells the TicketChangeListener. Removal is two-phase: onRemoveGame
 * starts an animated scroll, and onPageScrollStateChanged removes the game once scrolling is idle.
 * buildCartItem turns a completed ticket into cart DTOs.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.components.ticket.creation.GameCardItemFragment.GameCardFragmentHost;
import com.solrenix.jumbolotto.AnimationConfig;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.CartItemListener;
import com.solrenix.jumbolotto.components.ticket.creation.components.QuantityPickerDialog;
import com.solrenix.jumbolotto.components.ticket.creation.components.TicketChangeListener;
import com.solrenix.jumbolotto.components.ticket.creation.components.TicketView;
import com.solrenix.jumbolotto.components.ticket.creation.types.TicketBroadcaster;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolotto.ui.ticket.NumberSelectionView;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.components.GameCountLookup;
import com.solrenix.jumbolottolibrary.module.ticketcreation.CardLayoutOption;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Game;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Number;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Ticket;
import com.solrenix.jumbolottolibrary.ui.common.DrawDayFormatter;
import com.solrenix.jumbolottolibrary.ui.common.ViewPagerHeightWrapContent;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.jumbolottolibrary.utils.preference.ShowStatisticsInfoDialogPreference;
import com.solrenix.services.dto.CartGameDTO;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.StatisticsType;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.services.dto.productoffer.lottery.OfferGameCount;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

import app.core.api.Marker;
import app.function.Producer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameCardsPagerFragment extends BaseFragment implements GameCardItemFragment.GameCardFragmentHost, TicketView,
        CartItemListener, ViewPager.OnPageChangeListener, Marker {

    /**
     * Packs every setting into the arguments Bundle so the framework can recreate the fragment
     * with them; onCreate reads them back and throws if the Bundle is missing. The game counts are
     * copied into an ArrayList because that is the list type putParcelableArrayList accepts.
     */
    public static GameCardsPagerFragment newInstance(CardLayoutOption cardLayoutOption, int initialGameIndex,
                                                     List<OfferGameCount> gameCounts, boolean hideGameQuantityPanel,
                                                     Integer drawDays, String lotteryKey, String randomPickName) {
        GameCardsPagerFragment gameCardsPagerFragment = new GameCardsPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CARD_LAYOUT_OPTION, cardLayoutOption);
        args.putSerializable(ARG_INITIAL_GAME_INDEX, initialGameIndex);
        args.putBoolean(ARG_HIDE_GAME_QUANTITY_PANEL, hideGameQuantityPanel);
        // A null drawDays is stored as -1, which updateTitle's drawDay > 0 check treats as having
        // no draw days to show.
        args.putInt(ARG_DRAW_DAY_CODE, drawDays != null ? drawDays : -1);
        args.putString(ARG_LOTTERY_KEY, lotteryKey);
        args.putString(ARG_RANDOM_PICK_NAME, randomPickName);
        ArrayList<OfferGameCount> gameCountArrayList = new ArrayList<>(gameCounts);
        args.putParcelableArrayList(ARG_GAME_COUNTS, gameCountArrayList);
        gameCardsPagerFragment.setArguments(args);
        return gameCardsPagerFragment;
    }

    /**
     * Keys for the arguments Bundle written by newInstance and read in onCreate.
     */
    private static final String ARG_CARD_LAYOUT_OPTION = "ARG_CARD_LAYOUT_OPTION";
    private static final String ARG_INITIAL_GAME_INDEX = "ARG_INITIAL_GAME_INDEX";
    private static final String ARG_HIDE_GAME_QUANTITY_PANEL = "ARG_HIDE_GAME_QUANTITY_PANEL";
    private static final String ARG_DRAW_DAY_CODE = "ARG_DRAW_DAY_CODE";
    private static final String ARG_LOTTERY_KEY = "ARG_LOTTERY_KEY";
    private static final String ARG_RANDOM_PICK_NAME = "ARG_RANDOM_PICK_NAME";
    private static final String ARG_GAME_COUNTS = "ARG_GAME_COUNTS";
    /**
     * Keys for the instance state written in onSaveInstanceState; onCreate restores both only when
     * the quick-pick key is present.
     */
    private static final String STATE_HAS_ASKED_QUICKPICK_ALL = "STATE_HAS_ASKED_QUICKPICK_ALL";
    private static final String STATE_STATISTICS_SETTING = "STATE_STATISTICS_SETTING";
    /**
     * Set as the game offer on every CartGameDTO built in buildCartItem.
     */
    String gameOffer;
    /**
     * Draw-day bitmask decoded with DrawDayType.daysFromBitmask, or -1 when none was given.
     */
    int drawDay;
    String lotteryKey;
    String randomPickName;

    /**
     * When get() returns true, switching to HOT_AND_COLD mode shows the statistics info dialog.
     */
    ShowStatisticsInfoDialogPreference statisticsInfoPreference;

    /**
     * Also assigned again with findViewById in onViewCreated before it is configured.
     */
    @BindView(R.id.vprItem)
    ViewPagerHeightWrapContent viewPager;
    @BindView(R.id.u__layout_root)
    ViewGroup layoutRoot;
    @BindView(R.id.u__ticket_game_number_select_quantity_panel)
    ViewGroup gameQuantityPanel;
    @BindView(R.id.u__ticket_title)
    TextView txtPlayGameTitle;
    @BindView(R.id.u__ticket_price)
    TextView txtPrice;

    /**
     * Shared with every card through getStatisticsHolder, and saved as a Parcelable so the chosen
     * display mode survives recreation.
     */
    DisplayModeState displayModeState;
    TicketChangeListener ticketChangeListener;
    GameCardsListener gameCardsListener;
    GameCardsAttachListener attachListener;
    /**
     * Makes the quick-pick-all dialog appear at most once; it is saved in the instance state so
     * recreation does not ask again.
     */
    private boolean hasAskedQuickPickAll = false;
    /**
     * Index of the card whose removal is being animated; read by removeGame and
     * onPageScrollStateChanged once scrolling goes idle.
     */
    private int removedGameIndex;
    /**
     * True from onRemoveGame until the idle scroll state finishes the removal; getItem also reads
     * it to stop the new-game animation during removal.
     */
    boolean removalPending;
    CardLayoutOption cardLayoutOption;
    private int initialGameIndex;
    /**
     * Card width share relative to totalWidthWeight; passed to the pager and to each card, and
     * used in computeOffsetRatio.
     */
    int blockWidthWeight;
    int totalWidthWeight;
    /**
     * Extra page margin in pixels, added to the width ratio in computeOffsetRatio.
     */
    private int centeredPageMarginExtra;
    /**
     * Fraction of the screen width used by the page transformers as the limit of their fade and
     * slide zones.
     */
    private double offsetRatio;
    private boolean hideGameQuantityPanel;
    /**
     * Allowed game counts with their prices; GameCountLookup checks them before adding or removing
     * a game and uses them to price the ticket.
     */
    private List<OfferGameCount> gameCounts;
    GameCardsPagerAdapter gameCardsAdapter;

    /**
     * Decides whether to move to the next card after a card's game changes: a manual edit advances
     * only once that game is complete, and a quick pick either advances or first offers to
     * quick-pick the whole ticket.
     */
    @Override
    public void onGameChanged(GameCardItemFragment fragment, GameCardFragmentHost.GameChangeCause cause) {

        // Delays are dropped to zero when AnimationConfig says to skip them, so the scroll still
        // happens, just at once.
        final long duration = AnimationConfig.skipDelays() ? 0L : 400L;

        if (GameCardFragmentHost.GameChangeCause.MANUAL.equals(cause)) {
            // Only advance once the game is completed
            Game game = getGame(fragment.gameIndex);

            if (game.isCompleted()) {
                // The next index may be the add-game page or past the last page; ViewPager clamps
                // setCurrentItem to its page count.
                scrollToPageDelayed(duration, fragment.gameIndex + 1);
            }
        } else if (GameCardFragmentHost.GameChangeCause.QUICKPICK.equals(cause)) {
            // Once the dialog has been shown, or when nothing is left to fill, a quick pick only
            // moves on.
            if (hasAskedQuickPickAll || isTicketComplete()) {
                // Just advance to the next game
                scrollToPageDelayed(duration, fragment.gameIndex + 1);
            } else {
                // Set before showing so a second quick pick during or after this dialog does not
                // show it again.
                hasAskedQuickPickAll = true;
                GameDialogsKt.createQuickPickDialog(requireContext(),
                        (dialog, which) -> {
                            onQuickPickConfirmed(dialog, which);
                        },
                        (dialog, which) -> {
                            onQuickPickDeclined(fragment, dialog, which);
                        },
                        lotteryKey,
                        randomPickName
                ).show();
            }
        }
    }

    @Override
    public DisplayModeState getStatisticsHolder() {
        return displayModeState;
    }

    @Override
    public void onNumbersChanged() {
        if (ticketChangeListener != null) {
            ticketChangeListener.onTicketIncreased(null);
        }
    }

    /**
     * Posts the scroll on a new Handler tied to the calling thread's Looper. The null check skips
     * the scroll if viewPager is null by the time the delay runs out.
     */
    void scrollToPageDelayed(long delay, int page) {
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                if (viewPager != null) {
                    viewPager.setCurrentItem(page, true);
                }

            }
        }, delay);
    }

    @Override
    public void onNumberFavourited(GameCardItemFragment gameCardItemFragment,
                                   Number number) {
        if (attachListener != null) {
            // Favouriting and unfavouriting both go to the same onNumberSelected, carrying the
            // card's game and the number.
            attachListener.onNumberSelected(gameCardItemFragment, getGame(gameCardItemFragment.gameIndex), number);
        }
    }

    @Override
    public void onNumberUnfavourited(GameCardItemFragment gameCardItemFragment,
                                     Number number) {
        if (attachListener != null) {
            attachListener.onNumberSelected(gameCardItemFragment, getGame(gameCardItemFragment.gameIndex), number);
        }
    }

    @Override
    public void onFavouriteCountClicked(int gameNumber) {
        // Shows the favourites info dialog for the given game number of this lottery.
        GameDialogsKt
                .createFavouriteInfoDialog(requireActivity(), LayoutInflater.from(requireView().getContext()), lotteryKey, gameNumber)
                .show();
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * The passed ticket is not stored; the pager always reads the broadcaster's ticket, so this
     * only rebuilds pages, and only once onCreate has created the adapter.
     */
    @Override
    public void setTicket(Ticket ticket) {
        if (gameCardsAdapter != null) {
            refreshPager(false);
        }
    }

    @Override
    public void setTicketProvider(Producer<Ticket> ticketProducer) {
        // Unused
    }

    /**
     * Needs onAttach to have set gameCardsListener; before that this throws a
     * NullPointerException.
     */
    public Ticket getTicket() {
        return gameCardsListener.getTicketBroadcaster().getTicket();
    }

    @Override
    public void addToCart(LotteryCartItemRequestDTO lotteryCartItemRequestDTO) {
    }

    @Override
    public int getGameCount() {
        Ticket ticket = getTicket();
        return ticket.getGameList().size();
    }

    /**
     * Fills the builder from the broadcaster's ticket. Games are cleared first so repeated calls
     * never stack up entries. An incomplete ticket yields only the ready flag and game count, with
     * no games. For each game of a completed ticket, favourites are split out of the main
     * selection. For example, main [3, 7, 12, 21, 30, 40] with favourites [7, 40] is sent as main
     * [3, 12, 21, 30] plus "Favourites" [7, 40].
     */
    @Override
    public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {
        builder.clearGames();
        Ticket ticket = getTicket();
        builder.setReady(ticket.isCompleted());
        builder.setNumberOfGames(getGameCount());

        if (ticket.isCompleted()) {
            for (Game game : ticket.getGameList()) {
                List<Integer> mainNumbers = game.mainGroup.getSelectedValueList();
                List<Integer> mainFavouriteNumbers = game.mainGroup.getFavouriteValueList();

                if (mainFavouriteNumbers != null && mainFavouriteNumbers.size() > 0) {
                    // Favourites are sent separately, so drop them from the main selection
                    for (Integer favouriteNumber : mainFavouriteNumbers) {
                        if (mainNumbers.contains(favouriteNumber)) {
                            // favouriteNumber is an Integer, so this calls remove(Object) and
                            // drops the value, not the element at that index.
                            mainNumbers.remove(favouriteNumber);
                        }
                    }
                }

                CartGameDTO.Builder gameBuilder = CartGameDTO.builder();
                // Selections are keyed by each group's number set name; the favourites go under
                // their own "Favourites" key.
                Map<String, ImmutableList<Integer>> selections = new androidx.collection.ArrayMap<>();
                selections.put(game.mainGroup.groupOption.numberSetName, ImmutableList.copyOf(mainNumbers));
                if (mainFavouriteNumbers != null && mainFavouriteNumbers.size() > 0) {
                    selections.put("Favourites", ImmutableList.copyOf(mainFavouriteNumbers));
                }
                // The supplementary numbers are added only when the game option has a
                // supplementary group and the game actually holds one.
                if (game.gameOption.hasSuppGroup && game.suppGroup != null) {
                    selections.put(game.suppGroup.groupOption.numberSetName,
                            ImmutableList.copyOf(game.suppGroup.getSelectedValueList()));
                }

                gameBuilder.setGameOffer(gameOffer);
                // Each cart game carries its own entry count as the quantity.
                gameBuilder.setQuantity(game.getEntryCount());
                gameBuilder.setSelections(ImmutableMap.copyOf(selections));
                builder.addGame(gameBuilder.build());
            }
            builder.setNumberOfGames(ticket.getGameList().size());
        }
        return builder;
    }

    /**
     * Opens the game-count picker for the current number of games. The plural form is chosen with
     * a quantity of 2 so the title always reads as plural. The chosen count goes to
     * onGameCountSelected.
     */
    @OnClick({R.id.u__ticket_game_number_select_quantity_panel})
    public void gameQuantityPanelClick() {
        Ticket ticket = gameCardsListener.getTicketBroadcaster().getTicket();
        String gameNameMultiPlural = getResources().getQuantityString(LotteryResources.gameNameLowerCaseResId(Lottery.fromCode(lotteryKey)),
                2);
        QuantityPickerDialog.createPickerDialog(requireContext(),
                getString(R.string.ticket_creation_number_picker_game_picker_title, gameNameMultiPlural),
                0,
                gameCounts,
                ticket.getGameList().size(),
                lotteryKey,
                DrawDayType.daysFromBitmask(drawDay),
                this::onGameCountSelected
        );
    }

    /**
     * Resizes the ticket to the picked count, then rebuilds the pages and title.
     */
    private void onGameCountSelected(OfferGameCount offerGameCount) {
        // Update the ticket and the cart quantity
        Ticket ticket = gameCardsListener.getTicketBroadcaster().getTicket();
        ticket.updateGameCount(offerGameCount.getGameCount());

        refreshPager(false);

        // Apply cart quantity
        if (ticketChangeListener != null) {
            // Reports the change through onTicketDecreased with this fragment as the source.
            ticketChangeListener.onTicketDecreased(this);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Second phase of a removal started in onRemoveGame. It runs only once the animated scroll has
     * settled, so the game is not removed while its card is still moving.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

        if (removalPending && state == ViewPager.SCROLL_STATE_IDLE) {
            // The removal transformer and the slower scroller are undone before the pages are
            // rebuilt, so the rebuilt cards draw and scroll normally.
            viewPager.setPageTransformer(false, null);
            viewPager.restoreScroller();

            removeGame();

            Ticket ticket = getTicket();
            int nextGameIndex = removedGameIndex;
            // For example, removing the last of four games (index 3) leaves three, so the pager
            // moves to index 2. Removing index 1 keeps index 1, which now holds the former
            // second-to-last game.
            if (removedGameIndex >= ticket.getGameList().size()) {
                nextGameIndex = ticket.getGameList().size() - 1;
                viewPager.setCurrentItem(nextGameIndex);
            } else {
                viewPager.setCurrentItem(nextGameIndex);
            }

            // Cleared only after the pages are rebuilt, so getItem still skips the new-game
            // animation during that rebuild.
            removalPending = false;
        }
    }

    /**
     * Quick-picks the whole ticket and rebuilds every card to show the new numbers; the game count
     * is unchanged, so the title is not refreshed.
     */
    private void onQuickPickConfirmed(DialogInterface dialog, int which) {
        quickPickAll();
        gameCardsAdapter.notifyDataSetChanged();
    }

    /**
     * Fills every game through the ticket's quickPick, then tells the listener with a null source.
     */
    void quickPickAll() {
        gameCardsListener.getTicketBroadcaster().getTicket().quickPick();
        if (ticketChangeListener != null) {
            ticketChangeListener.onTicketIncreased(null);
        }
    }

    /**
     * Declining moves straight to the card after the one that was quick-picked.
     */
    private void onQuickPickDeclined(GameCardItemFragment gameCardItemFragment, DialogInterface dialog, int which) {
        scrollToPageDelayed(0, gameCardItemFragment.gameIndex + 1);
    }

    /**
     * Integer.MAX_VALUE marks the add-game card, so tapping it appends a game. Any other card is
     * scrolled to only if the current game is complete or the current page is the add-game page.
     * For example, with game 1 incomplete and in view, tapping card 2 does nothing.
     */
    @Override
    public void onAddGame(GameCardItemFragment gameCardItemFragment) {

        if (gameCardItemFragment.gameIndex == Integer.MAX_VALUE) {
            addGame();
        } else {
            int currentIndex = viewPager.getCurrentItem();
            // Ensure the current game is completed first!!!
            Game game = currentIndex < getGameCount()
                    ? gameCardsListener.getTicketBroadcaster().getTicket().getGameList().get(currentIndex) : null;

            if (game == null || game.isCompleted()) {
                viewPager.setCurrentItem(gameCardItemFragment.gameIndex, true);
            }
        }
    }

    /**
     * For example, games [complete, complete, incomplete] give 2, three complete games give 3 (the
     * add-game page when it exists), and an empty list gives 0.
     */
    private int getFirstIncompleteGameIndex() {
        // Index of the first incomplete game, or the game count when all are completed
        int currentGameIndex = 0;
        Ticket ticket = gameCardsListener.getTicketBroadcaster().getTicket();
        for (int i = 0, n = ticket.getGameList().size(); i < n; i++) {
            if (!ticket.getGameList().get(i).isCompleted()) {
                currentGameIndex = i;
                break;
            } else {
                currentGameIndex = ticket.getGameList().size();
            }
        }
        return currentGameIndex;
    }

    @Override
    public CardLayoutOption getDefaultCardLayout() {
        return cardLayoutOption;
    }

    /**
     * The add-game card gets a fresh Game built from the ticket's game option; it is not added to
     * the game list.
     */
    @Override
    public Game getGame(int gameIndex) {
        if (gameIndex == Integer.MAX_VALUE) {
            // fake game for display purposes only
            return new Game(gameCardsListener.getTicketBroadcaster().getTicket().getGameOption());
        } else {
            return gameCardsListener.getTicketBroadcaster().getTicket().getGameList().get(gameIndex);
        }
    }

    /**
     * Checks that one fewer game is still an allowed count, then only starts the animation. The
     * scroll runs at double duration, and removalPending makes onPageScrollStateChanged do the
     * removal once scrolling stops. Removing the last card (index equals the new count) scrolls
     * back to the previous one with the stack effect. Any other card is covered by scrolling
     * forward to the next one. For example, with three games, removing index 2 goes to 1 and
     * removing index 0 goes to 1.
     */
    @Override
    public void onRemoveGame(GameCardItemFragment gameCardItemFragment) {
        int gameCount = gameCardsListener.getTicketBroadcaster().getTicket().getGameList().size() - 1;
        if (GameCountLookup.INSTANCE.hasGameCount(gameCounts, gameCount)) {
            removedGameIndex = gameCardItemFragment.gameIndex;
            viewPager.setScrollDurationFactor(2.0);
            removalPending = true;
            if (removedGameIndex == gameCount) {
                // Stacked animate
                viewPager.setPageTransformer(false, new StackPageTransformer(offsetRatio));
                int nextGameIndex = gameCardItemFragment.gameIndex - 1;
                viewPager.setCurrentItem(nextGameIndex, true);
            } else {
                // Swipe animate
                viewPager.setPageTransformer(false, new CoverPageTransformer(offsetRatio));
                int nextGameIndex = gameCardItemFragment.gameIndex + 1;
                viewPager.setCurrentItem(nextGameIndex, true);
            }
        }
    }

    @Override
    public void onGameCleared() {
        // Tells the optional attach listener that the cards were reset.
        if (attachListener != null) {
            attachListener.onCardsReset();
        }
    }

    /**
     * Removes the game at removedGameIndex, rebuilds the pages, and notifies the listener with
     * this fragment as the source.
     */
    private void removeGame() {
        Ticket ticket = gameCardsListener.getTicketBroadcaster().getTicket();
        ticket.removeGameAtIndex(removedGameIndex);
        refreshPager(false);

        if (ticketChangeListener != null) {
            ticketChangeListener.onTicketIncreased(this);
        }
    }

    /**
     * Adds a blank game only when one more game is an allowed count. refreshPager(true) lets the
     * new last card play its entry animation.
     */
    private void addGame() {
        int gameCount = gameCardsListener.getTicketBroadcaster().getTicket().getGameList().size()+ 1;
        if (GameCountLookup.INSTANCE.hasGameCount(gameCounts, gameCount)) {
            Ticket ticket = gameCardsListener.getTicketBroadcaster().getTicket();
            ticket.getGameList().add(new Game(ticket.getGameOption()));
            refreshPager(true);

            if (ticketChangeListener != null) {
                ticketChangeListener.onTicketIncreased(this);
            }
        }
    }

    /**
     * Updates the title and price, then rebuilds every page. animateNewGame is raised only around
     * notifyDataSetChanged, so only pages created in that rebuild can see it; resetting it keeps
     * later page creations from animating.
     */
    void refreshPager(boolean animateAddedGame) {
        updateTitle();

        gameCardsAdapter.animateNewGame = animateAddedGame;
        gameCardsAdapter.notifyDataSetChanged();
        gameCardsAdapter.animateNewGame = false;
    }

    private boolean isTicketComplete() {
        return gameCardsListener.getTicketBroadcaster().getTicket().isCompleted();
    }

    /**
     * Required host. It supplies the ticket broadcaster and is told when this pager attaches and
     * detaches.
     */
    public static interface GameCardsListener {
        void addFragment(GameCardsPagerFragment fragment);

        void removeFragment(GameCardsPagerFragment fragment);

        TicketBroadcaster getTicketBroadcaster();
    }

    /**
     * Optional host for number selection and reset events; every call site checks it for null.
     */
    public static interface GameCardsAttachListener {
        void onNumberSelected(GameCardItemFragment gameCardItemFragment, Game game, Number number);

        void onCardsReset();
    }

    @Override
    public void onAttach(Context context) {
        // The required listener throws when it cannot be found; the attach listener may be null.
        super.onAttach(context);
        gameCardsListener = FragmentLookup.get(GameCardsListener.class, this);
        attachListener = FragmentLookup.get(GameCardsAttachListener.class, this);
        if (gameCardsListener == null) {
            throw new IllegalStateException("Callback required for GameCardsPagerFragment data access");
        }
        gameCardsListener.addFragment(this);
    }

    /**
     * Reads the arguments and restores state. It also creates the adapter here, before any view
     * exists, so setTicket and refreshPager can use it. The adapter runs on the child fragment
     * manager so the cards belong to this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args == null) {
            throw new IllegalArgumentException("GameCardsPagerFragment arguments are required");
        }

        // Restore the state
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_HAS_ASKED_QUICKPICK_ALL)) {
            // Both saved values are restored together, because onSaveInstanceState always writes
            // them as a pair.
            hasAskedQuickPickAll = savedInstanceState.getBoolean(STATE_HAS_ASKED_QUICKPICK_ALL, false);
            displayModeState = savedInstanceState.getParcelable(STATE_STATISTICS_SETTING);
        } else {
            // A fresh start begins in STANDARD mode with no statistics type.
            displayModeState = new DisplayModeState(NumberSelectionView.DisplayMode.STANDARD, null);
        }

        cardLayoutOption = (CardLayoutOption) args.getSerializable(ARG_CARD_LAYOUT_OPTION);
        gameCounts = args.getParcelableArrayList(ARG_GAME_COUNTS);
        initialGameIndex = getArguments().getInt(ARG_INITIAL_GAME_INDEX);
        hideGameQuantityPanel = args.getBoolean(ARG_HIDE_GAME_QUANTITY_PANEL, false);
        drawDay = args.getInt(ARG_DRAW_DAY_CODE, -1);
        lotteryKey = args.getString(ARG_LOTTERY_KEY);
        randomPickName = args.getString(ARG_RANDOM_PICK_NAME);

        // These weights and the margin are read before computeOffsetRatio, which depends on them.
        blockWidthWeight = getResources().getInteger(R.integer.game_card_block_width_weight);
        totalWidthWeight = getResources().getInteger(R.integer.game_card_total_width_weight);
        centeredPageMarginExtra = getResources().getDimensionPixelSize(R.dimen.form_card_padding_qtr);

        setHasOptionsMenu(false);

        // extra space (ie space for semi-visible non current views)
        // plus the desired unrevealed layout underneath
        computeOffsetRatio();
        gameCardsAdapter = new GameCardsPagerAdapter(getChildFragmentManager());
    }

    /**
     * Adds the margin as a fraction of the device display width to the page width ratio. For
     * example, weights 8 of 10 with a 12 px margin on a 1080 px display give 0.8 + 0.0111 ≈ 0.811.
     * It uses the whole display's width, not this view's width.
     */
    private void computeOffsetRatio() {
        double extraOffset = ((double) centeredPageMarginExtra) / Resources.getSystem().getDisplayMetrics().widthPixels;
        offsetRatio = ((double) blockWidthWeight) / totalWidthWeight + extraOffset;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_cards_pager, container, false);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    /**
     * Sets the pager's centred geometry from the same weights the cards use, then attaches the
     * adapter and this fragment as page listener. The statistics listener is registered here and
     * removed in onDestroyView, one registration per view.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        viewPager = v.findViewById(R.id.vprItem);
        viewPager.setCenteredPageWidthWeight(blockWidthWeight);
        viewPager.setTotalWidthWeight(totalWidthWeight);
        viewPager.setCenteredPageMarginExtra(centeredPageMarginExtra);
        viewPager.setCentered(true, false);
        // Keeps up to four pages on each side alive, so more cards stay in the adapter's cache and
        // get updated by updateControlsEnabled and updateDeleteVisibility.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(gameCardsAdapter);
        viewPager.addOnPageChangeListener(this);
        gameQuantityPanel.setVisibility(hideGameQuantityPanel ? View.GONE : View.VISIBLE);

        updateTitle();
        // The entry animation runs only on a fresh start, not when restoring from saved state.
        if (savedInstanceState == null) {
            // Fresh start, animate
            animateIn();
        }
        displayModeState.addListener(statisticsToggleListener);
    }


    @Override
    public void onDestroyView() {
        displayModeState.removeListener(statisticsToggleListener);
        super.onDestroyView();
    }

    /**
     * Reacts only to switches into HOT_AND_COLD: it logs the tap and, if the preference says so,
     * shows the statistics info dialog. Other modes are ignored.
     */
    private final DisplayModeState.DisplayModeListener statisticsToggleListener = new DisplayModeState.DisplayModeListener() {
        @Override
        public void onChanged(NumberSelectionView.DisplayMode mode, StatisticsType type) {
            if (mode == NumberSelectionView.DisplayMode.HOT_AND_COLD) {
                AnalyticsUtil.INSTANCE.trackButtonTap("statistics_toggle");

                if (statisticsInfoPreference.get()) {
                    StatisticsInfoDialog d = new StatisticsInfoDialog();
                    d.show(getChildFragmentManager(), StatisticsInfoDialog.class.getSimpleName());
                }
            }
        }
    };

    /**
     * Fades the whole layout in over 200 ms while the pager grows from 80% to full size over 350
     * ms.
     */
    private void animateIn() {
        // Animate in the layout
        layoutRoot.setAlpha(0f);
        layoutRoot.animate().alpha(1.0f).setDuration(200).start();

        viewPager.setScaleX(.8f);
        viewPager.setScaleY(.8f);
        viewPager.animate().scaleX(1f).scaleY(1f).setDuration(350).start();
    }

    /**
     * Builds the styled title, such as the game count with its plural game name, and the price for
     * the current count. It returns early when the fragment is not added, since it may run from
     * setTicket.
     */
    private void updateTitle() {
        if (!isAdded()) {
            return;
        }

        // Set title text
        Ticket ticket = gameCardsListener.getTicketBroadcaster().getTicket();
        final int gameCount;
        // A null game list is shown as zero games.
        if (ticket.getGameList() != null) {
            gameCount = ticket.getGameList().size();
        } else {
            gameCount = 0;
        }
        CharSequence gameTitle = getResources().getString(R.string.ticket_creation_number_game_play_count,
                gameCount,
                getResources().getQuantityString(LotteryResources.gameNameTitleResId(Lottery.fromCode(lotteryKey)), gameCount)
        );

        // Draw days are appended in parentheses only when the bitmask decodes to more than one
        // day; -1 and 0 skip the check.
        if (drawDay > 0) {
            List<DrawDayType> ddts = DrawDayType.daysFromBitmask(drawDay);
            if (ddts.size() > 1) {
                gameTitle = String.format("%s %s",
                        gameTitle,
                        DrawDayFormatter.formatDaysInParentheses(getResources(),
                                ddts));
            }
        }

        CharSequence highlightText = getResources().getString(R.string.ticket_creation_game_titles_number_of_games_highlight,
                gameCount,
                getResources().getQuantityString(LotteryResources.gameNameTitleResId(Lottery.fromCode(lotteryKey)), gameCount)
        );
        // The highlight phrase within the title is coloured with the card layout's theme colour.
        CharSequence titleText = StylePhrasesHelper
                .styleWords(gameTitle.toString(), highlightText.toString(), StylePhrasesHelper
                        .getColourStyle(
                                getContext(),
                                ContextCompat.getColor(txtPlayGameTitle.getContext(), cardLayoutOption.themeColorResource)));
        this.txtPlayGameTitle.setText(titleText);
        // The price is looked up from gameCounts for the current number of games.
        txtPrice.setText(FormatUtil.formatMonetaryValue(GameCountLookup.INSTANCE.priceForCount(gameCounts, gameCount)));
    }

    @Override
    public void onResume() {
        // Positions the pager before the rest of resume runs.
        scrollToCurrentGame();
        super.onResume();
    }

    @Override
    public void onDetach() {
        // Pairs with addFragment in onAttach.
        gameCardsListener.removeFragment(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_HAS_ASKED_QUICKPICK_ALL, hasAskedQuickPickAll);
        outState.putParcelable(STATE_STATISTICS_SETTING, displayModeState);
    }

    /**
     * Moves to the first incomplete game only while resumed; otherwise it does nothing.
     */
    public void scrollToCurrentGameIfResumed() {
        int currentGameIndex = getFirstIncompleteGameIndex();
        if (isResumed()) {
            viewPager.setCurrentItem(currentGameIndex);
        }
    }

    /**
     * Picks the smaller of the requested initial index and the first incomplete game. For example,
     * initial 3 with game 1 incomplete shows 1, while initial 0 shows 0.
     */
    private void scrollToCurrentGame() {
        int currentGameIndex = getFirstIncompleteGameIndex();
        if (initialGameIndex <= currentGameIndex) {
            viewPager.setCurrentItem(initialGameIndex);
        } else {
            viewPager.setCurrentItem(currentGameIndex);
        }
    }

    /**
     * Uses the same test as onRemoveGame: delete is shown on every cached card only if one fewer
     * game is an allowed count.
     */
    void updateDeleteVisibility() {
        // Update the visibility of the "delete" button on each fragment
        int gameCount = gameCardsListener.getTicketBroadcaster().getTicket().getGameList().size()  -1;
        boolean visible = GameCountLookup.INSTANCE.hasGameCount(gameCounts, gameCount);
        for (GameCardItemFragment f : gameCardsAdapter.getFragments()) {
            f.setDeleteVisible(visible);
        }
    }

    /**
     * The current item is looked up in the adapter's position cache; a page not yet instantiated
     * is simply skipped.
     */
    void updateControlsEnabled() {
        // Enable only the active page controls.
        // Controls on offscreen pages should be disabled so they don't capture tapping
        // when they should pass on to an adjacent fragment 
        for (GameCardItemFragment f : gameCardsAdapter.getFragments()) {
            if (f != null) {
                f.setControlsEnabled(false);
            }
        }

        if (viewPager != null) {
            // Activate/enable the current page's controls
            GameCardItemFragment currentFragment = gameCardsAdapter.getFragmentAt(viewPager.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.setControlsEnabled(true);
            }
        }
    }

    public void setTicketChangeListener(TicketChangeListener ticketChangeListener) {
        this.ticketChangeListener = ticketChangeListener;
    }

    /**
     * Holds the cards as fragments, one per game plus the optional add-game card. A position-keyed
     * cache lets the pager reach live card instances.
     */
    class GameCardsPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        private final SparseArray<GameCardItemFragment> fragments = new SparseArray<>();
        public boolean animateNewGame = false;

        public GameCardsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The cache entry is dropped first, so a failure in super still leaves no stale reference;
         * that failure is logged and not rethrown.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Remove the cached reference for this position
            fragments.remove(position);

            try {
                super.destroyItem(container, position, object);
            } catch (Exception e) {
                timber.log.Timber.e(e, "Error destroying Game Card Item fragment.");
            }
        }

        /**
         * Runs after every page transaction, so enabled controls and delete buttons always match
         * the current page set.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            updateControlsEnabled();
            updateDeleteVisibility();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        /**
         * Adds the add-game page only when one more game is an allowed count. For example, if
         * counts 1 to 10 are allowed, three games give four pages, and ten games give ten pages
         * with no add page.
         */
        @Override
        public int getCount() {
            int count = gameCardsListener.getTicketBroadcaster().getTicket().getGameList().size();
            // Add 1, to see if we can add an additional game
            count++;

            if (GameCountLookup.INSTANCE.hasGameCount(gameCounts, count)) {
                return count;
            }

            return count - 1;
        }

        @Override
        public float getPageWidth(int position) {
            return 1f;
        }

        /**
         * PowerBall uses its own plural for the minimum-choice title; every other lottery keeps
         * the default.
         */
        @Override
        public GameCardItemFragment getItem(int position) {
            int minOption = R.plurals.game_card_title_choose_number;
            switch (gameCardsListener.getTicketBroadcaster().getTicket().getLottery()) {
                case PowerBall:
                    minOption = R.plurals.game_card_title_choose_powerball;
                    break;
            }

            // Valid positions run from 0 to the game count, which is the add-game page.
            if (position > gameCardsListener.getTicketBroadcaster().getTicket().getGameList().size()) {
                throw new IllegalStateException("Invalid position requested");
            }


            if (position == gameCardsListener.getTicketBroadcaster().getTicket().getGameList().size()) {
                // Add Game
                return GameCardItemFragment.newInstance(blockWidthWeight, totalWidthWeight,
                        Integer.MAX_VALUE, true, R.plurals.game_card_title_choose_number, minOption,
                        lotteryKey, randomPickName);
            } else {
                // Current game
                GameCardItemFragment f = GameCardItemFragment
                        .newInstance(blockWidthWeight, totalWidthWeight,
                                position, false, R.plurals.game_card_title_choose_number, minOption,
                                lotteryKey, randomPickName);

                // Only the last real game animates: the flag must be set, no removal may be
                // pending, and the position must be the last game.
                if (animateNewGame && !removalPending
                        && position == gameCardsListener.getTicketBroadcaster().getTicket().getGameList().size() - 1) {
                    f.setPendingAnimation(true);
                }
                return f;
            }
        }

        /**
         * Super returns the restored or newly created fragment; it is cached by position for
         * getFragmentAt and getFragments.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GameCardItemFragment fragment = (GameCardItemFragment) super.instantiateItem(container, position);

            // Save this cached instance in the inner array so we have a reference to it
            fragments.put(position, fragment);

            return fragment;
        }

        /**
         * Every page is treated as changed, so each notifyDataSetChanged destroys and recreates
         * all pages. This is needed because a position is a game index, and indices shift after a
         * removal.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public GameCardItemFragment getFragmentAt(int position) {
            return fragments.get(position);
        }

        /**
         * Returns a snapshot of the cached cards in key order, so changes to the cache do not
         * affect a caller's loop.
         */
        public List<GameCardItemFragment> getFragments() {
            int n = fragments.size();
            List<GameCardItemFragment> list = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                list.add(fragments.valueAt(i));
            }
            return list;
        }
    }

    /**
     * A simple stack page (card) animation for the remove from end of list scenario.
     */
    private static class StackPageTransformer implements ViewPager.PageTransformer {
        /**
         * Page position past which the page is fully hidden.
         */
        final double offset;

        StackPageTransformer(double offset) {
            this.offset = offset;
        }

        /**
         * A page to the right of centre, up to the offset, fades and shrinks while being pinned
         * back over the centre. For example, position 0.5 gives alpha 0.167, scale 0.5 and
         * translation of minus half a width. Pages further right vanish, and the centred page and
         * pages to its left are reset.
         */
        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();

            if (position > offset) {
                // fully transparent beyond the offset
                page.setAlpha(0f);
            } else if (position > 0) {
                page.setAlpha((1-position)/3);

                // shrink and move the page back over the centre
                page.setScaleX(1-Math.abs(position));
                page.setScaleY(1-Math.abs(position));
                page.setTranslationX(-position*pageWidth);
            } else {
                // we're centred - reset offsets
                page.setAlpha(1f);
                page.setScaleX(1);
                page.setScaleY(1);
                page.setTranslationX(0);
            }
        }
    }

    /**
     * A simple cover page (card) animation for the remove from middle of list scenario.
     */
    private static class CoverPageTransformer implements ViewPager.PageTransformer {
        /**
         * Positions left of twice this value are hidden; positions left of this value slide.
         */
        final double offset;

        /**
         * Moves the fully hidden threshold slightly further left, so pages just past twice the
         * offset still take the slide branch.
         */
        private static float tolerance = 0.005f;

        CoverPageTransformer(double offset) {
            this.offset = offset;
        }

        /**
         * Pages left of centre go through three zones, using position r. For example, with offset
         * 0.8, r at or below -1.605 is hidden. Between that and -0.8, r slides by -width*(r+0.8).
         * Between -0.8 and 0, r fades to (r+1)/3 and shrinks to 1-|r|, pinned over the centre.
         * Pages from 0 to 1 are reset, and pages beyond 1 are hidden.
         */
        @Override
        public void transformPage(View page, float r) {
            int pageWidth = page.getWidth();

            if (r <= -2*offset - tolerance) {
                // fully transparent beyond twice the offset
                page.setAlpha(0f);
            } else if (r < -offset) {
                // move off screen
                page.setTranslationX((float)(-pageWidth*(r+offset)));
            } else if (r < 0) {
                page.setAlpha((r+1)/3);

                // shrink and move the page back over the centre
                page.setScaleX(1-Math.abs(r));
                page.setScaleY(1-Math.abs(r));
                page.setTranslationX(-r*pageWidth);
            } else if (r <= 1) {
                // we're centred - reset offsets
                page.setAlpha(1f);
                page.setScaleX(1);
                page.setScaleY(1);
                page.setTranslationX(0);
            } else {
                page.setAlpha(0f);
            }
        }
    }
}
