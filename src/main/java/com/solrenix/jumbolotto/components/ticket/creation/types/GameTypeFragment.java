/*
 * Shows ticket creation for one game type, with a draw offset picker, a draw duration view, the
 * current jackpot, a game quantity selector and a disclaimer for unavailable draws. The picker and
 * quantity views, plus a listener that marks items ready, are registered with the inherited
 * selection tracker, which builds the cart item and replays an existing cart item request to them.
 * refreshUi must run while the view binding exists, because it reads the offset view's selected
 * offset after binding it and refreshes the price last.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.api.Marker;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.GameCardItemFragment;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationUtilKt;
import com.solrenix.jumbolotto.components.ticket.creation.components.CartItemListener;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDurationView;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawOffsetView;
import com.solrenix.jumbolotto.components.ticket.creation.components.GameNumberQuantityView;
import com.solrenix.jumbolotto.databinding.FragmentJackpotLotteryTicketBinding;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Game;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.GameTypeDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;

import java.util.List;

/**
 * Ticket creation screen with a draw offset, the current jackpot and a game quantity selector.
 */
public class GameTypeFragment extends TicketCreationFragment implements Marker {
    /**
     * Non-null only between onCreateView and onDestroyView; refreshUi and getAddToCartButton read
     * it without a check.
     */
    FragmentJackpotLotteryTicketBinding binding;

    /**
     * returns an instance of {@link GameTypeFragment}.
     */
    public static GameTypeFragment newInstance(GameTypeDTO gameTypeDto) {
        GameTypeFragment fragment = new GameTypeFragment();
        Bundle args = new Bundle();
        // Only the game type key is stored in the arguments, not the whole DTO.
        args.putString("ARG_GAME_DTO_KEY", gameTypeDto.getKey());
        fragment.setArguments(args);
        return fragment;
    }

    public static String buildTag(GameType gameType) {
        // Builds the view tag from the simple class name and the enum constant name, so
        // GameType.Random gives "GameTypeFragment.Random".
        return GameTypeFragment.class.getSimpleName() + "." + gameType.name();
    }

    @Override
    void refreshUi() {
        // The offset view must be given its offsets first, because the next two lines read its
        // selected offset.
        bindDrawOffset(binding.drawOffsetView, binding.drawDurationView);
        // Both draw indices come from the same offset and differ only in the flag. The offset
        // listener recomputes them the same way on each change.
        selectedDrawIndex = TicketCreationUtilKt.getDrawCountPastIndexOrNull(productOffer, binding.drawOffsetView.getSelectedOffset(), true);
        limitDrawIndex = TicketCreationUtilKt.getDrawCountPastIndexOrNull(productOffer, binding.drawOffsetView.getSelectedOffset(), false);
        setupDrawDuration(binding.drawDurationView);
        bindJackpot(binding.drawDescription);
        bindNumberQuantity(binding.gameQuantityView);
        bindSelectedNumbers(binding.availabilityDisclaimer);

        // Because the tracker holds a set, calling refreshUi again does not register this
        // listener, or the same view instances, a second time.
        selectionTracker.addListener(cartItemListener);
        // When an earlier cart item request exists, it is passed to every registered listener's
        // addToCart, including the offset and quantity views.
        if (cartItemRequest != null) {
            selectionTracker.notifyListeners(cartItemRequest);
        }
        // The price is refreshed only after every view has been bound and any stored request
        // replayed.
        refreshPrice();
    }

    @Override
    AddToCartButtonView getAddToCartButton() {
        return binding.addToCartButton;
    }


    private void bindSelectedNumbers(TextView textView) {
        // The disclaimer is shown only when some draws are unavailable. Tapping it opens the
        // lottery info screen.
        if (TicketCreationUtilKt.hasUnavailableDraws(productOffer)) {
            List<Integer> unavailable = TicketCreationUtilKt.getUnavailableOffsets(productOffer);
            textView.setVisibility(View.VISIBLE);
            textView.setText(TicketCreationUtilKt.buildJackpotDisclaimer(unavailable, getResources()));
            textView.setOnClickListener(this::openGameDetails);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void bindJackpot(TextView textView) {
        // The jackpot comes from the prize pool of the first draw date. The text view is hidden
        // when draw dates are null or empty.
        if (productOffer.getDrawDates() != null && productOffer.getDrawDates().size() > 0) {

            CharSequence lastJackpot = FormatUtil.formatMonetaryValue(productOffer.getDrawDates().get(0).getPrizePool(), ConfigManager.getInstance().getLocaleSettings().getDefaultLocale());

            textView.setVisibility(View.VISIBLE);
            // The formatted amount is styled bold inside the localized sentence. getView() must be
            // non-null here, so this can only run once the view exists.
            textView.setText(StylePhrasesHelper.styleWords(getString(R.string.ticket_creation_jackpot_text_current_jackpot, lastJackpot), lastJackpot.toString(), StylePhrasesHelper.getBoldStyle(getView().getContext())), TextView.BufferType.SPANNABLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void bindDrawOffset(DrawOffsetView view, DrawDurationView durationView) {
        List<Integer> availableDraws = TicketCreationUtilKt.getAvailableOffsets(productOffer);
        view.setOffsets(selectedPosition, availableDraws);
        view.setOnTicketChangedListener(this);
        // Each offset change recomputes both draw indices and then updates the duration view.
        view.setListener(new DrawOffsetView.OffsetListener() {
            @Override
            public void onOffsetChanged(int drawOffset) {
                selectedDrawIndex = TicketCreationUtilKt.getDrawCountPastIndexOrNull(productOffer, drawOffset, true);
                limitDrawIndex = TicketCreationUtilKt.getDrawCountPastIndexOrNull(productOffer, drawOffset, false);
                updateDrawDuration(durationView);
            }
        });
        selectionTracker.addListener(view);
    }

    private void bindNumberQuantity(GameNumberQuantityView view) {

        // Quantity choices come from the offer's game counts, the lottery colour and the offer's
        // default number of games.
        view.setQuantities(selectedPosition, offer.getGameCounts(), ProductOfferMapper.getLotteryColor(productOffer), offer.resolveDefaultGames());
        GameNumberStyler.applyStyle(view);
        view.setOnTicketChangedListener(this);
        selectionTracker.addListener(view);
    }

    /**
     * Adds only the ready flag to every built cart item, and ignores incoming cart item requests.
     */
    final CartItemListener cartItemListener = new CartItemListener() {
        @Override
        public void addToCart(LotteryCartItemRequestDTO offer) {
        }

        @Override
        public LotteryCartItemBuilder buildCartItem(LotteryCartItemBuilder builder) {
            builder.setReady(true);
            return builder;
        }
    };

    /**
     * Number selections are not handled by this screen.
     */
    @Override
    public void onNumberSelected(GameCardItemFragment fragment, Game game, com.solrenix.jumbolottolibrary.module.ticketcreation.Number number) {
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    private void openGameDetails(View v) {
        navigator.showLotteryInfo(productOffer.getLottery().getCode());
    }

    private void onAddToCartClicked(View v) {
        addToCart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, and the binding is kept for later use.
        return (binding = FragmentJackpotLotteryTicketBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the super call so the destroyed view hierarchy is not kept through the
        // binding.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tags the root view under the espresso id using the tag built from the current game type.
        view.setTag(R.id.espresso, buildTag(gameType.getGameType()));

        getAddToCartButton().setOnClickListener(this::onAddToCartClicked);
    }

    /**
     * Card resets need no handling on this screen.
     */
    @Override
    public void onCardsReset() {
    }
}
