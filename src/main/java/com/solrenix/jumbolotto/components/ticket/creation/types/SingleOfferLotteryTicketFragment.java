/*
 * Ticket-creation screen for an offer with no pick-count or quantity choices. refreshUi binds the
 * offer text, resolves the draw indexes, sets up the draw date and duration views, puts the game
 * cards pager into its container and replays any pending cart item request to selection listeners.
 * The number-selected and cards-reset callbacks do nothing here, so favourites never change the
 * pick count. A click on the add-to-cart button calls the inherited addToCart.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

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
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.module.LotteryUIConfiguration;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Game;
import com.solrenix.services.dto.GameTypeDTO;

public class SingleOfferLotteryTicketFragment extends TicketCreationFragment {

    @BindView(R.id.offerDescriptionView)
    TextView offerDescriptionView;

    @BindView(R.id.drawDurationView)
    DrawDurationView drawDurationView;

    @BindView(R.id.numberPickerContainer)
    ViewGroup numberPickerContainer;

    @BindView(R.id.addToCartButtonView)
    AddToCartButtonView addToCartButtonView;
    @BindView(R.id.drawDateView)
    DrawDateView drawDateView;

    /**
     * Only the game type's key string is put in the arguments bundle. A null gameType throws at
     * getKey.
     */
    public static SingleOfferLotteryTicketFragment newInstance(GameTypeDTO gameType) {
        SingleOfferLotteryTicketFragment fragment = new SingleOfferLotteryTicketFragment();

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
        LotteryUIConfiguration configuration = LotteryUIConfiguration.forLottery(productOffer.getLottery());

        // The card layout comes from the lottery's UI configuration, and the pager receives all of
        // the offer's game counts.
        GameCardsPagerFragment gameCardsPagerFragment = GameCardsPagerFragment.newInstance(configuration.getCardLayoutOption(gameType.getGameType()), -1, offer.getGameCounts(), true, drawDayCode, productOffer.getTitle(), productOffer.getRandomPickName());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The call uses replace, so a repeated refreshUi swaps the pager instead of adding a
        // second one.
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

        addGameCardsFragment(numberPickerContainer);

        // The request is replayed only after the cards fragment is added, so whatever listeners
        // selectionTracker already holds receive it.
        if (cartItemRequest != null) {
            selectionTracker.notifyListeners(cartItemRequest);
        }
    }

    /**
     * Left empty, so selecting a number never triggers a pick-count or quantity adjustment on this
     * screen.
     */
    @Override
    public void onNumberSelected(GameCardItemFragment sender, Game game,
            com.solrenix.jumbolottolibrary.module.ticketcreation.Number clicked) {
    }

    @Override
    public void onCardsReset() {
    }

    @OnClick
    public void addToCartButtonViewClick() {
        addToCart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout must contain every id bound in the view binding.
        return inflater.inflate(R.layout.fragment_single_offer_ball_game, container, false);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).injectSingleOfferTicket(SingleOfferLotteryTicketFragment.this);
    }

}
