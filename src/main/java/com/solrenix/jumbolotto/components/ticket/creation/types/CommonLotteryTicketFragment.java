/*
 * Builds the ticket screen for one lottery game. newInstance packs the game key, an optional offer
 * key, an optional draw number and an optional draw day code into the arguments. refreshUi hides
 * every section, then shows only those listed in the inherited displayComponents. A
 * CartItemListener registered with selectionTracker stamps the starting draw on each cart item
 * built, taking the draw number argument before the view model's selected draw. The same fade and
 * move transitions are applied at construction and again in onCreate, onViewCreated and onResume.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.os.Bundle;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.api.Marker;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.GameCardItemFragment;
import com.solrenix.jumbolotto.components.ticket.creation.components.CartItemListener;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDurationView;
import com.solrenix.jumbolotto.components.ticket.creation.components.OfferInfoView;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolottolibrary.module.LotteryDisplayComponents;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Game;
import com.solrenix.jumbolottolibrary.ui.OfferCacheKeys;
import com.solrenix.jumbolottolibrary.utils.transition.Transitions;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.GameTypeDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.util.misc.ViewExtensionsKt;

public class CommonLotteryTicketFragment extends TicketCreationFragment implements Marker {

    @BindView(R.id.offerInfoView)
    OfferInfoView offerInfoView;

    @BindView(R.id.drawDurationView)
    DrawDurationView drawDurationView;

    @BindView(R.id.numberPickerContainer)
    ViewGroup numberPickerContainer;

    @BindView(R.id.addToCartButtonView)
    AddToCartButtonView addToCartButtonView;

    @BindView(R.id.offerDescriptionView)
    TextView offerDescriptionView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Only buildCartItem contributes here; addToCart has an empty body. refreshUi registers this
     * listener with selectionTracker.
     */
    private final CartItemListener creationCallbacks = new CartItemListener() {
        @Override
        public void addToCart(LotteryCartItemRequestDTO lotteryCartItemRequestDto) {
        }

        @Override
        public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder itemBuilder) {
            Bundle args = getArguments();
            // The argument draw number wins over the view model: with argument "A" and selected
            // draw "B" the builder gets "A". With neither, the builder is returned unchanged and
            // no start draw is set.
            if (args != null && args.getString("ARG_SELECTED_DRAW_NUMBER") != null) {
                String drawName = args.getString("ARG_SELECTED_DRAW_NUMBER");
                itemBuilder.setStartDrawNumber(drawName);
            } else if (ticketViewModel.getSelectedDraw() != null) {
                itemBuilder.setStartDrawNumber(ticketViewModel.getSelectedDraw());
            }
            return itemBuilder;
        }
    };

    /**
     * gameTypeDto must be non-null because its key is read at once. Each optional value is written
     * only when non-null, so a missing key means "not chosen". The boxed Integer lets a day code
     * of 0 be told apart from none.
     */
    public static CommonLotteryTicketFragment newInstance(GameTypeDTO gameTypeDto,
                                                          OfferDTO offer,
                                                          String drawNumber,
                                                          Integer drawDayCode) {
        CommonLotteryTicketFragment fragment = new CommonLotteryTicketFragment();

        Bundle bundle = new Bundle();
        bundle.putString("ARG_GAME_DTO_KEY", gameTypeDto.getKey());
        if (offer != null) {
            bundle.putString("ARG_OFFER_DTO_KEY", offer.getKey());
        }
        if (drawNumber != null) {
            bundle.putString("ARG_SELECTED_DRAW_NUMBER", drawNumber);
        }
        if (drawDayCode != null) {
            bundle.putInt("ARG_SELECTED_DRAW_DAY_CODE", drawDayCode);
        }

        fragment.setArguments(bundle);
        // Transitions are set before the fragment is attached, so the first enter animation
        // already uses them.
        fragment.setupTransitions();

        return fragment;

    }

    /**
     * For a game type whose display name is "X" this returns "CommonLotteryTicketFragment.X".
     * onViewCreated stores it as the espresso tag on the root view.
     */
    public static String buildTag(GameType gameType) {
        return CommonLotteryTicketFragment.class.getSimpleName() + "." + gameType.getDisplayName();
    }

    /**
     * With overlap disabled, this fragment's 250 ms fade starts only after the outgoing transition
     * ends. Shared elements move with the standard duration.
     */
    private void setupTransitions() {
        setAllowEnterTransitionOverlap(false);
        setAllowReturnTransitionOverlap(false);
        setEnterTransition(new Fade().setDuration(250L));
        setReturnTransition(new Fade().setDuration(250L));
        setSharedElementEnterTransition(Transitions.createMove(Transitions.DURATION_STANDARD));
        setSharedElementReturnTransition(Transitions.createMove(Transitions.DURATION_STANDARD));
    }

    @Override
    AddToCartButtonView getAddToCartButton() {
        return addToCartButtonView;
    }

    /**
     * The annotation names no id. The binding class wires this method to the add to cart button,
     * whose clicks are debounced.
     */
    @OnClick
    public void addToCartButtonViewClick() {
        addToCart();
    }

    @Override
    void refreshUi() {
        // Every section is hidden first, so each refresh starts blank and shows only the
        // components listed for this game.
        ViewExtensionsKt.hideViews(offerInfoView, offerDescriptionView, drawDurationView, numberPickerContainer);

        // Both indices are resolved from the same drawNumber; only the boolean argument differs
        // between them.
        selectedDrawIndex = resolveDrawIndex(drawNumber, true);
        limitDrawIndex = resolveDrawIndex(drawNumber, false);

        // listen for events we want to support
        selectionTracker.addListener(creationCallbacks);

        if (displayComponents.contains(LotteryDisplayComponents.OFFER_INFO)) {
            ViewExtensionsKt.showViews(offerInfoView);
            // Standard and StrikeStandard show fixed "pick my numbers" text and leave
            // offerDescriptionView hidden. Every other type binds the offer info and the offer
            // description.
            switch (gameType.getGameType()) {
                case Standard:
                case StrikeStandard:
                    bindOfferInfoWithText(offerInfoView, getString(R.string.ticket_creation_info_pick_my_numbers));
                    break;
                default:
                    bindOfferInfo(offerInfoView);
                    bindOfferText(offerDescriptionView);
                    break;
            }
        }

        if (displayComponents.contains(LotteryDisplayComponents.NUMBERS_PICKER)) {
            ViewExtensionsKt.showViews(numberPickerContainer);
            addGameCardsFragment(numberPickerContainer);
        }

        // This runs even when the duration picker is not listed, so the view is configured while
        // it stays hidden.
        setupDrawDuration(drawDurationView);

        if (displayComponents.contains(LotteryDisplayComponents.DURATION_PICKER)) {

            ViewExtensionsKt.showViews(drawDurationView);

            drawDurationView.setDrawDurationListener(new DrawDurationView.DrawDurationListener() {

                // The fragment's field is read on every call and checked for null, because
                // unbinding clears it.
                private void scrollToBottom() {
                    ScrollView scrollView = CommonLotteryTicketFragment.this.scrollView;
                    if (scrollView != null) {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }

                @Override
                public void onExpandedChanged(boolean isExpanded) {
                    if (isExpanded) {
                        // Posting with zero delay defers the scroll until after the expanded
                        // layout pass, so fullScroll sees the new height.
                        scrollView.postDelayed(this::scrollToBottom, 0L);
                    }
                }
            });
        }

        // if a ticket item was provided then try to populate according to the selections defined
        if (cartItemRequest != null) {
            // This runs after the listener and the game cards are in place, so a prefilled request
            // reaches them.
            selectionTracker.notifyListeners(cartItemRequest);
        }
    }

    @Override
    public String getToolbarTitle() {
        // Returns null, so this fragment supplies no toolbar title.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transitions are reapplied here, in onViewCreated and in onResume.
        setupTransitions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_ball_game, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupTransitions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.id.espresso, buildTag(gameType.getGameType()));
        // The transition name comes from the offer, so a shared-element transition can pair this
        // view with a view of the same name.
        ViewCompat.setTransitionName(offerInfoView, OfferCacheKeys.offerInfoKey(offer));
        setupTransitions();
    }

    /**
     * Resetting the cards needs no extra handling on this screen.
     */
    @Override
    public void onCardsReset() {
    }

    /**
     * Number picks are not acted on here.
     */
    @Override
    public void onNumberSelected(GameCardItemFragment gameCardFragment, Game game,
            com.solrenix.jumbolottolibrary.module.ticketcreation.Number number) {
    }

    @Override
    public void injectDependencies() {
        // Dependencies come from the component that ComponentHolder returns for the host activity.
        ComponentHolder.componentFor(getActivity()).inject(this);
    }
}
