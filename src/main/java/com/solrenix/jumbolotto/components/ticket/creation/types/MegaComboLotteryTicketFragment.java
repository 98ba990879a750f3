/*
 * Ticket-creation screen where the user picks how many numbers each game holds and how many games
 * to buy. refreshUi fills the offer text, draw date and duration, the pick-count spinner and the
 * game-quantity view, then puts the game cards pager into its container. Every pick-count change
 * ends in applyPickCount, which updates the ticket's main group, reads the favourite count from
 * the first game, notifies ticket listeners and reloads the quantity options. Lowering the count
 * when the ticket would trim games first asks the user in a dialog. When favourites change,
 * onNumberSelected looks for a larger pick count that still offers the chosen quantity, and
 * favouriteCount is the shared filter for the quantity options.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.GameCardItemFragment;
import com.solrenix.jumbolotto.components.ticket.creation.GameCardsPagerFragment;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDateView;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDurationView;
import com.solrenix.jumbolotto.components.ticket.creation.components.GameEntryQuantityView;
import com.solrenix.jumbolotto.components.ticket.creation.components.NumberPickCountView;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.module.LotteryUIConfiguration;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Game;
import com.solrenix.jumbolottolibrary.ui.common.SpinnerView;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.services.dto.GameTypeDTO;
import com.solrenix.services.dto.productoffer.lottery.OfferGameCount;

import java.util.List;

public class MegaComboLotteryTicketFragment extends TicketCreationFragment {

    /**
     * Attached to the root view under R.id.espresso in onViewCreated.
     */
    public static final String TAG = MegaComboLotteryTicketFragment.class.getSimpleName();

    @BindView(R.id.offerDescriptionView)
    TextView offerDescriptionView;

    @BindView(R.id.drawDurationView)
    DrawDurationView drawDurationView;

    @BindView(R.id.numberPickCountView)
    NumberPickCountView numberPickCountView;

    @BindView(R.id.gameQuantityView)
    GameEntryQuantityView mGameEntryQuantityView;

    @BindView(R.id.numberPickerContainer)
    ViewGroup numberPickerContainer;

    /**
     * Favourite count last read from a game's main group. It filters which game quantities are
     * offered, starts at 0 and is updated by onNumberSelected and applyPickCount.
     */
    private int favouriteCount = 0;

    @BindView(R.id.addToCartButtonView)
    AddToCartButtonView addToCartButtonView;
    @BindView(R.id.drawDateView)
    DrawDateView drawDateView;

    /**
     * Only the game type's key string goes into the arguments bundle. Passing a null gameType
     * throws at getKey.
     */
    public static MegaComboLotteryTicketFragment newInstance(GameTypeDTO gameType) {
        MegaComboLotteryTicketFragment fragment = new MegaComboLotteryTicketFragment();

        Bundle arguments = new Bundle();
        arguments.putString("ARG_GAME_DTO_KEY", gameType.getKey());
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    AddToCartButtonView getAddToCartButton() {
        return addToCartButtonView;
    }

    @Override
    void addGameCardsFragment(ViewGroup container) {
        // The lottery's UI configuration decides the card layout for this game type.
        LotteryUIConfiguration configuration = LotteryUIConfiguration.forLottery(productOffer.getLottery());

        // The pager receives every game count in the offer, not the list filtered by pick size and
        // favourites that the quantity view shows.
        GameCardsPagerFragment gameCardsPagerFragment = GameCardsPagerFragment.newInstance(configuration.getCardLayoutOption(gameType.getGameType()), -1, offer.getGameCounts(), true, drawDayCode, productOffer.getTitle(), productOffer.getRandomPickName());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The call uses replace, so each refreshUi swaps in a new pager instead of stacking
        // another one in the same container.
        transaction.replace(container.getId(), gameCardsPagerFragment);
        transaction.commit();
    }

    @Override
    void refreshUi() {
        bindOfferText(offerDescriptionView);

        selectedDrawIndex = resolveDrawIndex(drawNumber, true);
        limitDrawIndex = resolveDrawIndex(drawNumber, false);

        setupDrawDate(drawDateView, drawDurationView, drawNumber, null);
        setupDrawDuration(drawDurationView);

        // The smallest offered pick size is the spinner's first selection, the ticket's starting
        // main-group pick count and the filter for the quantity options.
        int minPickSize = setupPickCountSpinner(numberPickCountView);

        ticketHolder.getTicket().updateMainGroupPickCount(minPickSize);

        // On first display favouriteCount is still 0, so the options are filtered as if no
        // favourites were chosen.
        setupGameEntryQuantity(mGameEntryQuantityView, minPickSize, favouriteCount);

        addGameCardsFragment(numberPickerContainer);

        // This is replayed only after the quantity view was added to selectionTracker above, so
        // that view receives the pending cart item request too.
        if (cartItemRequest != null) {
            selectionTracker.notifyListeners(cartItemRequest);
        }
    }

    /**
     * Nothing changes on the ticket until the user confirms. Choosing to keep the count and
     * dismissing the dialog both put the spinner back to the previous size.
     */
    void showTrimGamesDialog(Integer previousPickSize, Integer newPickSize) {
        GameDialogsKt.createTrimGameSizeDialog(requireActivity(),
                (dialog, which) -> MegaComboLotteryTicketFragment.this.onTrimConfirmed(newPickSize, dialog, which),
                (dialog, which) -> MegaComboLotteryTicketFragment.this.onTrimKeepPickCount(previousPickSize, dialog, which),
                dialog -> MegaComboLotteryTicketFragment.this.onTrimCancelled(previousPickSize, dialog),
                productOffer.getTitle(),
                newPickSize
        ).show();
    }

    private void onTrimConfirmed(Integer newPickSize, DialogInterface dialog, int which) {
        applyPickCount(newPickSize);
    }

    private void onTrimKeepPickCount(Integer previousPickSize, DialogInterface dialog, int which) {
        numberPickCountView.setSelectedKey(previousPickSize);
    }

    private void onTrimCancelled(Integer previousPickSize, DialogInterface dialog) {
        numberPickCountView.setSelectedKey(previousPickSize);
    }

    /**
     * The view's default selection comes from offer.resolveDefaultGames. It is registered with
     * ticketHolder and with selectionTracker, and it reports ticket changes to this fragment.
     */
    public void setupGameEntryQuantity(GameEntryQuantityView gameEntryQuantityView, int pickSize, int favouriteCount) {
        List<OfferGameCount> offerGameCounts = offer.filterGameCounts(pickSize, favouriteCount);

        gameEntryQuantityView.setQuantities(selectedPosition, offerGameCounts, ProductOfferMapper.getLotteryColor(productOffer), offer.resolveDefaultGames());
        ticketHolder.register(gameEntryQuantityView);
        gameEntryQuantityView.setOnTicketChangedListener(MegaComboLotteryTicketFragment.this);
        selectionTracker.addListener(gameEntryQuantityView);
    }

    /**
     * Options come from offer.getSortedPickSizes, so the first entry is the smallest. It is
     * selected initially and returned, or null is returned when the list is empty.
     */
    public Integer setupPickCountSpinner(NumberPickCountView numberPickCountView) {
        List<Integer> pickCounts = offer.getSortedPickSizes();

        Integer minPickSize = pickCounts.size() > 0 ? pickCounts.get(0) : null;

        numberPickCountView.setOptions(selectedPosition, getString(R.string.ticket_creation_number_pick_count_iwant), pickCounts, minPickSize);

        numberPickCountView.setSpinnerDataListListener(new SpinnerView.SpinnerDataListListener<Integer>() {
            @Override
            public void onSelectionChanged(Integer previousSelection, Integer selected) {
                // The add-to-cart button is reset only when the value actually changed, not when
                // the same size is selected again.
                if (!previousSelection.equals(selected)) {
                    resetAddToCartButton();
                }

                // Only a decrease that the ticket reports as trimming games asks first. Increases,
                // and decreases that trim nothing, are applied at once.
                if (selected < previousSelection && ticketHolder.getTicket().willUpdateMainGroupPickCountTrimGames(selected)) {
                    showTrimGamesDialog(previousSelection, selected);
                } else {
                    applyPickCount(selected);
                }
            }
        });
        return minPickSize;
    }

    @Override
    public void onNumberSelected(GameCardItemFragment sender, Game game,
            com.solrenix.jumbolottolibrary.module.ticketcreation.Number clicked) {
        // The count comes from the game the user touched, which can differ from the first game
        // that applyPickCount reads.
        int favouriteCount = game.mainGroup.getFavouriteValueList().size();
        int selectedPickSize = numberPickCountView.getSelectedKey();
        int selectedQuantity = mGameEntryQuantityView.getSelected().getGameCount();
        // A result of 0 means no pick count from the selected one upward offers the selected
        // quantity with this many favourites.
        int favouritePickSize = findFittingPickCount(selectedPickSize, selectedQuantity, favouriteCount);
        // The quantity options are rebuilt only when the favourite count changes. They use the
        // fitting size when one was found and otherwise the spinner's size.
        if (favouriteCount != this.favouriteCount) {
            this.favouriteCount = favouriteCount;
            refreshGameEntryQuantity(favouritePickSize != 0 ? favouritePickSize : selectedPickSize);
        }

        // A result of 0 never exceeds the selection, so the dialog appears only when a larger pick
        // count is needed. For example, with pick size 7 and quantity 10, if 7 now offers at most
        // 6 games but 8 offers 10, the user is offered 8.
        if (favouritePickSize > selectedPickSize) {
            GameDialogsKt.createFavouritePickExtraDialog(
                    requireActivity(),
                    (dialog, which) -> onOverflowPickAccepted(favouritePickSize, dialog, which),
                    (dialog, which) -> onOverflowNumberRemoved(sender, clicked, selectedPickSize, dialog, which),
                    selectedQuantity,
                    productOffer.getTitle(),
                    selectedPickSize,
                    favouritePickSize
            ).show();
        }
    }

    /**
     * The spinner is moved first so it matches the pick count that is then applied to the ticket.
     */
    private void onOverflowPickAccepted(int favouritePickSize, DialogInterface dialog, int which) {
        numberPickCountView.setSelectedKey(favouritePickSize);
        applyPickCount(favouritePickSize);
    }

    /**
     * The clicked number is unfavourited and the current size is re-applied, so applyPickCount
     * recomputes favouriteCount and the quantity options without that favourite.
     */
    private void onOverflowNumberRemoved(GameCardItemFragment sender,
            com.solrenix.jumbolottolibrary.module.ticketcreation.Number clicked, int selectedPickSize,
            DialogInterface dialog, int which) {
        sender.unfavouriteNumber(clicked);
        applyPickCount(selectedPickSize);
    }

    @OnClick
    public void addToCartButtonViewClick() {
        addToCart();
    }

    // Smallest pick count, starting at the selected one, whose largest game count reaches the selected quantity; 0 if none.
    int findFittingPickCount(int selectedPickSize, int selectedQuantity, int favouriteCount) {
        List<Integer> pickCounts = offer.getSortedPickSizes();
        int startIndex = pickCounts.indexOf(selectedPickSize);
        int remainingCount = pickCounts.size() - startIndex;
        // Scans upward from the selected size. With sorted sizes [6, 7, 8] and 7 selected,
        // startIndex is 1, remainingCount is 2, and it tries 7 and then 8.
        for (int i = 0; i < remainingCount; i++) {
            int currentIndex = startIndex + i;
            Integer currentPickCount = pickCounts.get(currentIndex);
            List<OfferGameCount> map = offer.filterGameCounts(currentPickCount, favouriteCount);
            // A size offering no game count at all for this favourite count is skipped.
            if (map.size() == 0) {
                continue;
            }
            // The last entry of the filtered list is taken as the largest game count offered at
            // this size.
            OfferGameCount offerGameCount = map.get(map.size() - 1);
            if (offerGameCount.getGameCount() >= selectedQuantity) {
                return currentPickCount;
            }
        }
        return 0;
    }

    /**
     * The parameter is any pick size, not only one found from favourites. The view's current game
     * count is passed as the preferred selection, so getSelected must not return null.
     */
    public void refreshGameEntryQuantity(int favouritePickSize) {
        List<OfferGameCount> map = offer.filterGameCounts(favouritePickSize, favouriteCount);
        mGameEntryQuantityView.setQuantities(selectedPosition, map, ProductOfferMapper.getLotteryColor(productOffer), mGameEntryQuantityView.getSelected().getGameCount());
    }

    /**
     * The ticket is updated before favourites are read, because changing the pick count can alter
     * the games. Listeners are notified before the quantity options are rebuilt with the new
     * favouriteCount. With an empty game list, the previous favouriteCount is kept.
     */
    void applyPickCount(int pickCount) {
        ticketHolder.getTicket().updateMainGroupPickCount(pickCount);
        List<Game> games = ticketHolder.getTicket().getGameList();
        if (games.size() > 0) {
            favouriteCount = games.get(0).mainGroup.getFavouriteValueList().size();
        }
        ticketHolder.notifyListeners();
        refreshGameEntryQuantity(pickCount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id bound in the view binding, or binding fails.
        return inflater.inflate(R.layout.fragment_supercombo_ball_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, TAG);
    }

    @Override
    public void onCardsReset() {
        // Re-applies the spinner's current size, which re-reads favourites from the reset cards
        // and reloads the quantity options.
        applyPickCount(numberPickCountView.getSelectedKey());
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectMegaComboTicket(MegaComboLotteryTicketFragment.this);
    }

}
