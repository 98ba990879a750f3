/*
 * Abstract base fragment for building a lottery ticket. onCreate resolves the product offer, game
 * type, offer and draw from the shared TicketCreationViewModel and the arguments, then wraps a
 * Ticket in a TicketBroadcaster. The subclass's draw date, draw duration and game card views are
 * wired by the setup and add methods into the CartListeners selectionTracker, and buildCartState
 * applies it to a LotteryCartItemBuilder. A ticket change, resume or game-card attach reprices
 * through refreshPrice. addToCart either adds the built request through CartManager or, when games
 * are incomplete, shows a dialog that trims or quick-picks and retries.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Task;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.GameCardsPagerFragment;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationUtilKt;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationViewModel;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDateView;
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDurationView;
import com.solrenix.jumbolotto.components.ticket.creation.components.OfferInfoView;
import com.solrenix.jumbolotto.components.ticket.creation.components.TicketChangeListener;
import com.solrenix.jumbolotto.components.ticket.creation.components.TicketView;
import com.solrenix.jumbolotto.components.ticket.creation.components.util.DrawDateUtil;
import com.solrenix.jumbolotto.module.LotteryUIConfiguration;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.GameCountLookup;
import com.solrenix.jumbolottolibrary.components.PriceLookup;
import com.solrenix.jumbolottolibrary.module.LotteryCreationConfig;
import com.solrenix.jumbolottolibrary.module.LotteryDisplayComponents;
import com.solrenix.jumbolottolibrary.module.ticketcreation.CardLayoutOption;
import com.solrenix.jumbolottolibrary.module.ticketcreation.GameOption;
import com.solrenix.jumbolottolibrary.module.ticketcreation.Ticket;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.DrawDuration;
import com.solrenix.services.dto.GameTypeDTO;
import com.solrenix.services.dto.LotteryStatisticsDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.RecurringAvailability;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.ObjectUtils;

import app.core.api.Marker;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public abstract class TicketCreationFragment extends BaseFragment
        implements TicketChangeListener, GameCardsPagerFragment.GameCardsListener, GameCardsPagerFragment.GameCardsAttachListener, Marker {

    /**
     * Argument keys read only in onCreate; when the draw keys are absent, the values come from the
     * view model's selected draw.
     */
    private static final String ARG_SELECTED_DRAW_NUMBER = "ARG_SELECTED_DRAW_NUMBER";
    private static final String ARG_SELECTED_DRAW_DAY_CODE = "ARG_SELECTED_DRAW_DAY_CODE";
    private static final String ARG_GAME_DTO_KEY = "ARG_GAME_DTO_KEY";
    private static final String ARG_OFFER_DTO_KEY = "ARG_OFFER_DTO_KEY";
    /**
     * Instance-state keys written in onSaveInstanceState and read back in onCreate before
     * initTicket runs.
     */
    private static final String STATE_CART_DATA = "STATE_CART_DATA";
    private static final String STATE_TICKET = "STATE_TICKET";

    ProductOfferLotteryTicketDTO productOffer;
    String drawNumber;
    Integer drawDayCode;
    OfferDTO offer;
    GameTypeDTO gameType;
    LotteryCreationConfig creationConfig;
    List<LotteryDisplayComponents> displayComponents;
    TicketBroadcaster ticketHolder;
    BrandingManager brandingManager;
    CartManager cartManager;
    SegmentManager segmentManager;
    ImmutableList<LotteryStatisticsDTO> lotteryStatistics;
    /**
     * Set in initTicket. While it is null, refreshPrice does nothing and buildCartState returns an
     * empty builder.
     */
    CartListeners selectionTracker;
    LotteryCartItemRequestDTO cartItemRequest;
    /**
     * Last price shown by refreshPrice, or null when pricing failed; handleCartResult passes it to
     * add-to-cart analytics.
     */
    MonetaryAmountDTO cartPrice = null;
    /**
     * Restored or paused ticket whose game list and slip number initTicket copies into the freshly
     * built Ticket.
     */
    Ticket ticket;
    TicketCreationViewModel ticketViewModel;
    /**
     * Assigned the branding main colour in onCreate and passed as the first argument to the draw,
     * duration and offer info views.
     */
    int selectedPosition = 0;
    /**
     * Draw counts computed when a draw is chosen in setupDrawDate's listener; updateDrawDuration
     * divides them by draws per offer.
     */
    int selectedDrawIndex = 0;
    int limitDrawIndex = 0;
    AddToCartListener addToCartListener;
    OfferListener offerListener;

    public TicketCreationFragment() {
        UUID.randomUUID().toString();
    }

    /**
     * Builds a new Ticket on each call from the offer's default games and a GameOption derived
     * from the lottery statistics, so offer settings follow the current offer while picks come
     * from the previous ticket when one exists. It also replaces selectionTracker, dropping any
     * listener registered earlier.
     */
    private void initTicket() {
        this.selectionTracker = new CartListeners();
        GameOption gameOption = GameOption.fromGameOffer(offer, lotteryStatistics);
        Ticket ticket = new Ticket(productOffer.getLottery(), offer.resolveDefaultGames(), gameOption);
        if (this.ticket != null) {
            ticket.setGameList(this.ticket.getGameList());
            ticket.setSlipNumber(this.ticket.getSlipNumber());
        }
        this.ticketHolder = new TicketBroadcaster(ticket);
    }

    private void setupOfferInfoListener(OfferInfoView offerInfoView) {
        // The dismiss callback checks offerListener when it fires, and the view is marked
        // dismissable only when onAttach found a listener.
        offerInfoView.setOfferListener(new OfferInfoView.OfferDismissListener() {
            @Override
            public void onDismiss() {
                if (offerListener != null) {
                    offerListener.onOfferDismissed();
                }
            }
        });
        offerInfoView.setDismissable(offerListener != null);
    }

    /**
     * Continuation of CartManager.addItem, run on the main executor. A faulted or cancelled task
     * shows a generic error toast and clears the button amount. On success it tracks analytics,
     * using source TICKET_CREATION_QUICKPICK when the ticket was quick-picked, then shows an
     * autoplay or a plain confirmation and notifies addToCartListener. The toasts are skipped when
     * the fragment has no activity.
     */
    private Object handleCartResult(AddToCartButtonView addToCartButton, LotteryCartItemRequestDTO cartItemRequest, boolean isQuickPick, boolean isAutoplay, Task task) {
        if (task.isFaulted() || task.isCancelled()) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT).show();
            }
            addToCartButton.clearAmount();
        } else {
            timber.log.Timber.d("Cart Item Added to Cart");

            AnalyticsUtil.AddToCartSource addToCartSource = isQuickPick ?
                    AnalyticsUtil.AddToCartSource.TICKET_CREATION_QUICKPICK :
                    AnalyticsUtil.AddToCartSource.TICKET_CREATION;

            AnalyticsUtil.AddToCartAnalyticsData addToCartAnalyticsData = AnalyticsUtil.AddToCartAnalyticsData.Companion.from(cartItemRequest, cartPrice, addToCartSource.toString());
            AnalyticsUtil.trackLotteryAddToCart(addToCartAnalyticsData);
            if (getActivity() == null) {
                timber.log.Timber.d("Fragment detached, confirmation not shown");
            } else if (isAutoplay) {
                Toast.makeText(getActivity(), R.string.ticket_creation_cart_success_favourite_autoplay, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), R.string.ticket_creation_cart_success, Toast.LENGTH_SHORT).show();
            }
            if (addToCartListener != null) {
                addToCartListener.onAddToCartSuccess();
            }
        }

        // The continuation produces no value; null satisfies continueWith's result type.
        return null;
    }

    /**
     * Gives the draw view a two-colour background and binds it to the offer's draws. The
     * multiple-draws flag passed to bind is true only when drawsPerOffer exceeds 1. The view is
     * registered as a ticket-change source, which triggers repricing, and as a tracker listener
     * that writes into the cart builder.
     */
    void setupDrawDate(DrawDateView drawView, final DrawDurationView durationView, String drawNumber, Integer drawDayCode) {
        final Context themedContext = drawView.getContext();
        Resources res = drawView.getResources();
        app.drawable.DualColorDrawable backgroundDrawable = new app.drawable.DualColorDrawable(
                androidx.core.content.res.ResourcesCompat.getColor(res, R.color.white, themedContext.getTheme()),
                androidx.core.content.res.ResourcesCompat.getColor(res, R.color.divider, themedContext.getTheme()),
                themedContext.getResources().getDimensionPixelSize(R.dimen.divider_height),
                2);
        drawView.setBackground(backgroundDrawable);
        final List<DrawDateView.DrawInfo> drawDateInfos = DrawDateUtil.toDrawDateInfos(productOffer.getOfferDraws());
        drawView.bind(selectedPosition, drawDateInfos, drawNumber, productOffer.getDays(), drawDayCode, productOffer.getSubtitle(), productOffer.getDrawsPerOffer() > 1);

        drawView.setOnTicketChangedListener(this);
        drawView.setDrawDateListener(new DrawDateView.OnDrawSelectedListener() {
            // Recomputes both counts on each selection, with exclusive true for selectedDrawIndex
            // and false for limitDrawIndex, then reconfigures the duration view captured from the
            // caller.
            @Override
            public void onDrawSelected(DrawDateView.DrawInfo drawInfo, int selectedIndex) {
                selectedDrawIndex = TicketCreationUtilKt.getDrawCountOverNumber(drawDateInfos, drawInfo.getId(), true);
                limitDrawIndex = TicketCreationUtilKt.getDrawCountOverNumber(drawDateInfos, drawInfo.getId(), false);
                updateDrawDuration(durationView);
            }
        });

        selectionTracker.addListener(drawView);
    }

    /**
     * Configures the view from the current indices before registering it, so it has a state before
     * the first buildCartState.
     */
    void setupDrawDuration(DrawDurationView drawDurationView) {
        updateDrawDuration(drawDurationView);
        drawDurationView.setOnTicketChangedListener(this);
        selectionTracker.addListener(drawDurationView);
    }

    /**
     * Unlike onTicketIncreased, this first passes the changed view to notifyListenersExcept, then
     * reprices through onTicketIncreased.
     */
    @Override
    public void onTicketDecreased(TicketView ticketView) {
        timber.log.Timber.d("Ticket changed");
        ticketHolder.notifyListenersExcept(ticketView);
        onTicketIncreased(ticketView);
    }

    /**
     * Chooses the card layout for the lottery and game type and puts a new GameCardsPagerFragment
     * into the container, replacing any previous one. Vertical scrolling is used only for
     * Standard, StrikeStandard and StrikeBoxed; every other game type scrolls horizontally.
     */
    void addGameCardsFragment(ViewGroup container) {
        CardLayoutOption layoutOption = LotteryUIConfiguration.forLottery(productOffer.getLottery()).getCardLayoutOption(gameType.getGameType());
        boolean horizontalScroll;
        switch (gameType.getGameType()) {
            case Standard:
            case StrikeStandard:
            case StrikeBoxed:
                horizontalScroll = false;
                break;
            default:
                horizontalScroll = true;
        }
        GameCardsPagerFragment fragment = GameCardsPagerFragment.newInstance(layoutOption, -1, offer.getGameCounts(), horizontalScroll, drawDayCode, productOffer.getTitle(), productOffer.getRandomPickName());
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // refreshNumberPicker finds this fragment only if the container id is
        // numberPickerContainer.
        fragmentTransaction.replace(container.getId(), fragment);
        fragmentTransaction.commit();
    }

    /**
     * Leaves the view's visibility unchanged when there is no offer or no description.
     */
    void bindOfferText(TextView offerInfoView) {
        if (offer == null || ObjectUtils.isNullOrEmpty(offer.getDescription())) {
            return;
        }
        offerInfoView.setVisibility(View.VISIBLE);
        offerInfoView.setText(offer.getDescription());
    }

    @Override
    public void onTicketIncreased(TicketView ticketView) {
        timber.log.Timber.d("Beginning reprice");
        refreshPrice();
    }

    void bindOfferInfo(OfferInfoView offerInfoView) {
        offerInfoView.showOffer(selectedPosition, offer, productOffer.getTitle());
        setupOfferInfoListener(offerInfoView);
    }

    /**
     * Shares the dismiss wiring with bindOfferInfo but shows a caller-supplied message instead of
     * the offer.
     */
    void bindOfferInfoWithText(OfferInfoView offerInfoView, CharSequence message) {
        offerInfoView.showMessage(selectedPosition, message);
        setupOfferInfoListener(offerInfoView);
    }

    /**
     * Used from the incomplete-games dialog when the user chooses to keep selecting numbers.
     */
    void refreshNumberPicker() {
        GameCardsPagerFragment fragment =
                (GameCardsPagerFragment) getChildFragmentManager().findFragmentById(R.id.numberPickerContainer);
        fragment.scrollToCurrentGameIfResumed();
    }

    /**
     * Autoplay is forced to Never when the AUTOPLAY feature is unavailable, favourites need both
     * the lottery config and the FAVOURITES feature, and only LottoStrike reports a single day.
     * With an offer, draw counts become offer counts by integer division. Example:
     * selectedDrawIndex 7, limitDrawIndex 10 and drawsPerOffer 2 give available 3 and maximum 5,
     * so canAddFavourite is true and the capped count passed is min(2, 3) = 2.
     */
    void updateDrawDuration(DrawDurationView durationView) {
        RecurringAvailability availability = !segmentManager.canUse(AppFeature.AUTOPLAY)
                ? RecurringAvailability.Never : productOffer.getAutoplayAvailability();
        // True when the selected count equals every draw available for the product offer.
        boolean isFinalDraw = selectedDrawIndex == TicketCreationUtilKt.getAvailableDrawCount(productOffer);
        boolean hasMultipleDays;
        switch (productOffer.getLottery()) {
            case LottoStrike:
                hasMultipleDays = false;
                break;
            default:
                hasMultipleDays = true;
        }
        int available = (offer != null) ?
                (selectedDrawIndex / productOffer.getDrawsPerOffer()) :
                selectedDrawIndex;
        int maximum = (offer != null) ?
                (limitDrawIndex / productOffer.getDrawsPerOffer()) :
                limitDrawIndex;
        boolean canAddFavourite = available < maximum;
        durationView.configure(selectedPosition,
                Math.min(2, available), available, canAddFavourite, availability,
                LotteryCreationConfig.forLottery(productOffer.getLottery()).allowFavourites() && segmentManager.canUse(AppFeature.FAVOURITES),
                hasMultipleDays, isFinalDraw, productOffer.getLottery().getCode());
    }

    /**
     * completedEnough is true when the completed games reach the offer's smallest game count; for
     * example, 3 completed against a minimum of 4 gives false. Both completing choices change the
     * ticket and call notifyListenersExcept with null rather than a source view. They then call
     * addToCart again, which rebuilds the cart state from the updated listeners.
     */
    void showGameCountDialog(final Ticket ticket, int currentCount) {
        boolean completedEnough = currentCount >= GameCountLookup.INSTANCE.smallestGameCount(offer);
        GameDialogsKt.createQuickPickIncompleteDialog(requireContext(), completedEnough, productOffer.getTitle(),
                productOffer.getRandomPickName(), currentCount, new com.solrenix.jumbolotto.ui.QuickPickIncompleteListener() {
                    @Override
                    public void onSelectNumbers() {
                        refreshNumberPicker();
                    }

                    @Override
                    public void onAddCompletedOnly() {
                        ticket.trimToCompletedGames();
                        ticketHolder.notifyListenersExcept(null);
                        addToCart();
                    }

                    @Override
                    public void onQuickPickRemaining() {
                        ticket.quickPick();
                        ticketHolder.notifyListenersExcept(null);
                        addToCart();
                    }
                }).show();
    }

    @Override
    public void removeFragment(GameCardsPagerFragment gameCardsFragment) {
        // Only unregisters from the broadcaster; selectionTracker keeps the fragment until
        // onDestroyView clears it.
        this.ticketHolder.unregister(gameCardsFragment);
    }

    @Override
    public TicketBroadcaster getTicketBroadcaster() {
        return this.ticketHolder;
    }

    @Override
    public void addFragment(GameCardsPagerFragment gameCardsFragment) {
        // Game card fragments attaching before onCreate has built ticketHolder are ignored.
        if (ticketHolder == null) {
            return;
        }
        this.ticketHolder.register(gameCardsFragment);
        this.selectionTracker.addListener(gameCardsFragment);
        gameCardsFragment.setTicketChangeListener(this);
        // Repricing runs here only while resumed, because onResume reprices in any case.
        if (isResumed()) {
            refreshPrice();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host lookup for AddToCartListener is mandatory and throws when it is absent;
        // OfferListener is optional, and null disables offer dismissal.
        addToCartListener = FragmentLookup.get(AddToCartListener.class, this);
        if (addToCartListener == null) {
            throw new IllegalStateException("FragmentCallbacks required.");
        }
        offerListener = FragmentLookup.get(OfferListener.class, this);
    }

    /**
     * Order matters. The offer key is matched with the last match winning, and the first offer of
     * the game type is the fallback. Validation runs after the lookups. brandingManager must be
     * injected before this runs. Saved state is read before initTicket.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            throw new IllegalStateException("Fragment must have arguments");
        }

        ticketViewModel = ViewModelHost.FragmentViewModels.getViewModel(this, TicketCreationViewModel.class);
        productOffer = ticketViewModel.getOfferHolder().getLotteryOffer();
        gameType = ticketViewModel.findGameTypeByKey(getArguments().getString(ARG_GAME_DTO_KEY));
        if(getArguments().containsKey(ARG_OFFER_DTO_KEY)) {
            for (OfferDTO gameOffer : gameType.getOffers()) {
                if (gameOffer.getKey().equals(getArguments().getString(ARG_OFFER_DTO_KEY))) {
                    offer = gameOffer;
                }
            }
        }
        if(offer == null) {
            offer = gameType != null? gameType.getOffers().get(0) : null;
        }
        if(getArguments().containsKey(ARG_SELECTED_DRAW_NUMBER)) {
            drawNumber = getArguments().getString(ARG_SELECTED_DRAW_NUMBER);
        } else {
            drawNumber = ticketViewModel.getSelectedDraw();
        }
        if(getArguments().containsKey(ARG_SELECTED_DRAW_DAY_CODE)) {
            // Because containsKey was checked first, the -1 default applies only if the stored
            // value is not an int.
            drawDayCode = getArguments().getInt(ARG_SELECTED_DRAW_DAY_CODE, -1);
        } else {
            drawDayCode = ticketViewModel.getSelectedDrawDayCode();
        }
        lotteryStatistics = ticketViewModel.getOfferHolder().getStatistics();
        // After these checks, the other methods dereference productOffer, gameType, offer and the
        // lottery without null checks.
        if (productOffer == null || gameType == null || offer == null) {
            throw new IllegalStateException("Required fragment arguments must not be null");
        } else if (productOffer.getLottery() == null) {
            throw new IllegalStateException("PlayDTO lottery must not be null");
        } else if (productOffer.getDrawDates() == null) {
            throw new IllegalStateException("PlayDTO draw dates must not be null");
        }

        selectedPosition = brandingManager.getBranding(productOffer.getLottery().getCode()).getMainColor();

        creationConfig = LotteryCreationConfig.forLottery(productOffer.getLottery());
        // addToCart checks these components to decide whether to show the incomplete-games dialog.
        displayComponents = Arrays.asList(creationConfig.getGameComponents(gameType.getGameType()));
        if (savedInstanceState != null) {
            cartItemRequest = (LotteryCartItemRequestDTO) savedInstanceState.getSerializable(STATE_CART_DATA);
            ticket = (Ticket) savedInstanceState.getSerializable(STATE_TICKET);
        }
        initTicket();
    }

    @Override
    public void onDestroyView() {
        // The tracker listeners are views from the hierarchy being destroyed; without clearing
        // them, old views would still feed buildCartState. The setup methods must register the new
        // views again.
        if (selectionTracker != null) {
            selectionTracker.clearListeners();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Snapshots the live ticket so a later initTicket can copy its games. A built request is
        // kept only when the required fields are present.
        this.ticket = ticketHolder.getTicket();
        LotteryCartItemBuilder builder = buildCartState();
        if (builder.hasRequiredFields()) {
            cartItemRequest = builder.build();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPrice();
        refreshUi();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Exceptions while building or serialising are logged, not thrown. The ticket is read from
        // the broadcaster, not from the ticket field.
        try {
            LotteryCartItemBuilder builder = buildCartState();
            if (builder.hasRequiredFields()) {
                outState.putSerializable(STATE_CART_DATA, builder.build());
            }
            Ticket ticket = ticketHolder.getTicket();
            if (ticket != null) {
                outState.putSerializable(STATE_TICKET, ticket);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "onSaveInstanceState");
        }
    }

    /**
     * Shows loading, then either adds the built request or, when the builder is not ready, clears
     * the price. In that case only layouts with a number picker get the incomplete-games dialog;
     * the others just return. ProductAddedExtras marks the item as not manual when no game was
     * picked by hand. Autoplay requires a favourite ticket whose duration type is Autoplay.
     */
    protected void addToCart() {
        final AddToCartButtonView addToCartButtonView = getAddToCartButton();
        addToCartButtonView.showLoading();

        LotteryCartItemBuilder builder = buildCartState();
        if (!builder.isReady()) {
            addToCartButtonView.clearAmount();
            this.cartPrice = null;
            addToCartButtonView.clearAmount();
            if (displayComponents.contains(LotteryDisplayComponents.NUMBERS_PICKER)) {
                Ticket ticket = ticketHolder.getTicket();
                int count = ticket.getCompletedGameCount();
                showGameCountDialog(ticket, count);
            }
            return;
        }

        final boolean isQuickPick = ticketHolder.getTicket().hasQuickpicked();
        final boolean isManualPick = ticketHolder.getTicket().hasManualSelection();
        final boolean isAutoplay = builder.isFavouriteTicket()
                && builder.getDrawDuration() != null
                && DrawDuration.Type.Autoplay.equals(builder.getDrawDuration().getType());
        final LotteryCartItemRequestDTO cartItemRequest = builder.build();
        cartManager.addItem(cartItemRequest, new CartManager.ProductAddedExtras(!isManualPick, ProductAddedSource.LOTTERY_PLAY.toValue()))
                .continueWith(task -> handleCartResult(addToCartButtonView, cartItemRequest, isQuickPick, isAutoplay, task),
                        HandlerExecutor.getMainExecutor());
    }

    /**
     * Recomputes the button price from the current cart state and does nothing before onCreate.
     * Missing required fields clear the amount. A null lookup result clears the amount and
     * cartPrice. The lookup uses the offer plus the builder's games count, number of draws and
     * number of draw days.
     */
    void refreshPrice() {
        if (selectionTracker == null) {
            return;
        }
        AddToCartButtonView addToCartButtonView = getAddToCartButton();
        addToCartButtonView.showLoading();

        LotteryCartItemBuilder cartState = buildCartState();

        if (!cartState.hasRequiredFields()) {
            addToCartButtonView.clearAmount();
            return;
        }

        MonetaryAmountDTO monetaryAmountDTO = PriceLookup.INSTANCE
                .lookupPrice(offer, cartState.getGamesCountForGameType(), cartState.getNumberOfDraws(), cartState.getNumberOfDrawDays());

        if (monetaryAmountDTO != null) {
            boolean isDrawAutoplay = false;
            if (cartState.getDrawDuration() != null) {
                isDrawAutoplay = cartState.getDrawDuration().getType().equals(DrawDuration.Type.Autoplay);
            }
            addToCartButtonView.showAmountForDraws(monetaryAmountDTO,
                    isDrawAutoplay, cartState.getDay()
            );
            // The per-draw suffix uses the lottery group's quantity string for 1.
            addToCartButtonView.setAutoplaySuffix(
                    getResources().getString(R.string.ticket_creation_button_text_add_to_cart_per_draw,
                            getResources().getQuantityString(ProductOfferMapper.getLotteryGroup(productOffer), 1)));
            this.cartPrice = monetaryAmountDTO;
            timber.log.Timber.d("Cart Item Priced");
        } else {

            addToCartButtonView.clearAmount();
            this.cartPrice = null;
        }

    }

    abstract void refreshUi();

    abstract AddToCartButtonView getAddToCartButton();

    /**
     * Returns an empty builder before onCreate. Otherwise a non-empty override game type on the
     * offer wins over the game type key, and the day is set only when a draw day code is known.
     * Each registered tracker listener then writes its own selection into the builder.
     */
    LotteryCartItemBuilder buildCartState() {
        LotteryCartItemBuilder builder = new LotteryCartItemBuilder();
        if (selectionTracker != null) {
            if (!ObjectUtils.isNullOrEmpty(offer.getOverrideGameType())) {
                builder.setGameType(offer.getOverrideGameType());
            } else {
                builder.setGameType(gameType.getKey());
            }
            builder.setGameOffer(offer.getKey());
            builder.setLottery(productOffer.getLottery());
            if (drawDayCode != null) {
                builder.setDay(drawDayCode);
            }
            selectionTracker.applyListeners(builder);
        }

        return builder;
    }

    /**
     * Counts draws over the product offer's draw dates, not the offer draws used by setupDrawDate.
     * An id not among them falls back to the first draw, or to null when there are none; exclusive
     * is passed straight to getDrawCountOverNumber.
     */
    int resolveDrawIndex(String drawId, Boolean exclusive) {
        List<DrawDateView.DrawInfo> drawDateInfos = DrawDateUtil.toDrawDateInfos(productOffer.getDrawDates());
        String drawNumberLocal = drawId;

        if (!DrawDateUtil.containsDrawNumber(drawId, drawDateInfos)) {
            if (drawDateInfos.size() > 0) {
                drawNumberLocal = drawDateInfos.get(0).getId();
            } else {
                drawNumberLocal = null;
            }
        }

        int countWith = TicketCreationUtilKt.getDrawCountOverNumber(drawDateInfos, drawNumberLocal, exclusive);

        return countWith;
    }

    /**
     * Shows no amount and no autoplay, using -1 as the day when there is no draw day code. Does
     * nothing if the subclass has no button.
     */
    void resetAddToCartButton() {
        AddToCartButtonView addToCartButtonView = getAddToCartButton();
        if (addToCartButtonView != null) {
            addToCartButtonView.showAmountForDraws(null, false, drawDayCode == null ? -1 : drawDayCode);
            addToCartButtonView.setAutoplaySuffix(getResources().getString(R.string.ticket_creation_button_text_add_to_cart_per_draw,
                    getResources().getQuantityString(ProductOfferMapper.getLotteryGroup(productOffer), 1)));

        }
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Required from the host in onAttach; called after each successful add to cart.
     */
    public interface AddToCartListener {
        void onAddToCartSuccess();
    }

    /**
     * Optional host callback; when present, the offer info view can be dismissed.
     */
    public interface OfferListener {
        void onOfferDismissed();
    }
}
