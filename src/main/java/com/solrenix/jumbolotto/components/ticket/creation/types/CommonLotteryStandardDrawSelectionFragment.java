/*
 * Shows the draw selection screen for one lottery product offer as a two-column grid of cards, and
 * lets the user add quick-pick tickets to the cart. onCreate reads the offer from the arguments,
 * registers the view holders, and restores or chooses the selected draw and day code, which live
 * in DrawSelectionAdapter. Draw date picks come back through DrawDateBinder and its listener,
 * which reset that selection and repopulate the quick-pick cards. Quick-pick and custom-amount
 * clicks build a cart request and go through addToCart, whose loading flag drives the loading
 * cover. The "pickMyNumbers" card hands the current selection to a PickNumbersListener found
 * through FragmentLookup.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types;

import android.content.res.Resources;
import android.os.Bundle;
import android.transition.Explode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.api.Marker;
import app.recycler.decor.GridOffsetDecoration;
import app.recycler.decor.ListEdgeDecoration;
import app.recycler.decor.ViewTypeFilter;

import bolts.Task;

import butterknife.BindView;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.play.displayitems.SocialSyndicateNavigationDisplayItem;
import com.solrenix.jumbolotto.components.play.displayitems.SocialSyndicateNavigationViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationViewModel;
import com.solrenix.jumbolotto.components.ticket.creation.components.QuantityPickerDialog;
import com.solrenix.jumbolotto.components.ticket.creation.components.util.CartItemBuilder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.CardButtonViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.ChooseQuickPickViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.DrawDateItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.FooterItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.HeaderItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.InfoBannerViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.LotteryOfferItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.PickViewHolder;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.QuickPickDisplayItem;
import com.solrenix.jumbolotto.components.ticket.creation.components.recycler.SpacerItem;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.PriceLookup;
import com.solrenix.jumbolottolibrary.components.StandardOfferLookup;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.ui.enummap.LotteryResources;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.DrawDateDTO;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.services.dto.productoffer.lottery.OfferGameCount;
import com.solrenix.services.dto.social.ConfigDTO;
import com.solrenix.services.result.social.SocialSyndicatesResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;
import com.solrenix.util.time.TimeDiffUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import static com.solrenix.util.misc.TextFactoryKt.formatText;
import static com.solrenix.util.misc.TextFactoryKt.textRes;

public class CommonLotteryStandardDrawSelectionFragment extends BaseFragment implements Marker {
    /**
     * Argument and saved-state keys; the two SELECTED keys carry the adapter's draw number and day
     * code across recreation, and the saved values take priority over KEY_DRAW_NUMBER.
     */
    private static final String KEY_PRODUCT_OFFER = "PRODUCT_OFFER";
    private static final String KEY_DRAW_NUMBER = "DRAW_NUMBER";
    private static final String SELECTED_DRAW_NUMBER = "SELECTED_DRAW_NUMBER";
    private static final String SELECTED_DRAW_DAY_NUMBER = "SELECTED_DRAW_DAY_CODE";
    public static final String TAG = CommonLotteryStandardDrawSelectionFragment.class.getSimpleName();
    @BindView(R.id.loadingCover)
    LoadingCoverLayout loadingCover;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @Inject
    CartManager cartManager;
    @Inject
    BrandingManager brandingManager;
    @Inject
    SegmentManager segmentManager;
    @Inject
    SocialSyndicatesManager socialSyndicatesManager;
    @Inject
    AppNavigator navigator;
    @Inject
    CartItemBuilder lotteryItemFactory;
    /**
     * True while a cart add is in progress; updateLoadingState turns it into the loading cover and
     * a disabled recycler.
     */
    boolean loading = false;

    /**
     * Created in onCreate, so it outlives each view; it owns the selected draw number and day
     * code, and DrawDateSelectedRunnable reads and writes it directly.
     */
    DrawSelectionAdapter adapter;
    /**
     * Checked for null before each use, so the pick-my-numbers card does nothing when the lookup
     * returned null.
     */
    PickNumbersListener pickNumbersListener;
    /**
     * Receives the selected draw number each time a draw date is chosen.
     */
    TicketCreationViewModel drawSelectionViewModel;

    public CommonLotteryStandardDrawSelectionFragment() {
    }

    /**
     * The offer is required, and onCreate throws IllegalStateException without it;
     * selectedDrawNumber is used only when there is no saved selection.
     */
    public static CommonLotteryStandardDrawSelectionFragment newInstance(ProductOfferLotteryTicketDTO offer, String selectedDrawNumber) {

        Bundle args = new Bundle();

        CommonLotteryStandardDrawSelectionFragment fragment = new CommonLotteryStandardDrawSelectionFragment();
        // The bundle is attached before it is filled, but the fragment keeps the same Bundle
        // reference, so the later puts still reach its arguments.
        fragment.setArguments(args);
        args.putSerializable(KEY_PRODUCT_OFFER, offer);
        args.putSerializable(KEY_DRAW_NUMBER, selectedDrawNumber);
        return fragment;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Uses an explode transition both when this fragment leaves and when it is returned to, and
     * stops return transitions from overlapping.
     */
    private void setupTransitions() {
        Explode enterTransition = new Explode();
        setExitTransition(enterTransition);
        Explode reenterTransition = new Explode();
        setReenterTransition(reenterTransition);

        setAllowReturnTransitionOverlap(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both a missing argument bundle and a null offer abort creation, because every later step
        // needs the product.
        if (getArguments() == null || !getArguments().containsKey(KEY_PRODUCT_OFFER)) {
            throw new IllegalStateException("Arguments must be set");
        }

        ProductOfferLotteryTicketDTO product = (ProductOfferLotteryTicketDTO) getArguments().getSerializable(KEY_PRODUCT_OFFER);

        if (product == null) {
            throw new IllegalStateException("Offer missing");
        }

        setupTransitions();

        // Quick-pick card taps go straight to addToCart through onQuickPickItemClicked.
        PickViewHolder.ClickListener pickClickedListener = this::onQuickPickItemClicked;

        pickNumbersListener = FragmentLookup.get(PickNumbersListener.class, this);
        drawSelectionViewModel = ViewModelHost.FragmentViewModels.getViewModel(this, TicketCreationViewModel.class);

        // Each registration tells the adapter how to create and hook up one holder type; draw date
        // holders get a DrawDateBinder so that date picks reach this fragment.
        adapter = new DrawSelectionAdapter();
        adapter.registerViewHolderWithCallback(DrawDateItem.class, new DrawDateBinder(this, product));
        adapter.registerViewHolderFactory(CardButtonViewHolder.class, CardButtonViewHolder.factory(new CardButtonViewHolder.OnCardClickListener() {
            @Override
            public void onCardClicked(HeaderItem headerDisplayItem) {
                // These keys match the HeaderItem keys that rebuildItems creates.
                switch (headerDisplayItem.key) {
                    case "pickMyNumbers":
                        if (pickNumbersListener != null) {
                            pickNumbersListener.onPickNumbersClicked(adapter.getSelectedDrawNumber(), adapter.getSelectedDayCode());
                        }
                        break;
                    case "customQuickPick":
                        onCustomQuickPickClicked();
                        break;
                    default:
                        timber.log.Timber.w("Unhandled card button view");
                }
            }
        }));
        adapter.registerViewHolder(ChooseQuickPickViewHolder.class);
        adapter.registerViewHolderWithCallback(PickViewHolder.class, holder -> holder.setListener(pickClickedListener));
        adapter.registerViewHolderFactory(SocialSyndicateNavigationViewHolder.class,
                SocialSyndicateNavigationViewHolder.Companion.creatorFor(this::onLottoPartyAdvertClicked));
        adapter.registerViewHolder(InfoBannerViewHolder.class);

        String selectedDrawNumber = getArguments() != null ? getArguments().getString(KEY_DRAW_NUMBER) : null;
        String savedDrawNumber;
        int savedDayCode;
        boolean haveSavedState = false;
        // A saved draw number takes priority over the argument, and a missing saved day code falls
        // back to 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_DRAW_NUMBER)) {
            savedDrawNumber = savedInstanceState.getString(SELECTED_DRAW_NUMBER);
            savedDayCode = savedInstanceState.getInt(SELECTED_DRAW_DAY_NUMBER, 0);
            adapter.setSelectedDrawNumber(savedDrawNumber);
            adapter.setSelectedDayCodeValue(savedDayCode);
            adapter.rebuildItems();
            haveSavedState = true;
        }
        // Resources must be set before rebuildItems can add the custom quick-pick card.
        adapter.setResources(getResources());
        adapter.setProduct(product);
        // Starts an asynchronous config fetch only when the social syndicates feature is usable,
        // so the lotto party card can appear later or not at all.
        adapter.loadSocialConfig(segmentManager.canUse(AppFeature.SOCIAL_SYNDICATES), socialSyndicatesManager);
        BrandTheme brand = brandingManager.getBranding(product.getLottery().getCode());
        adapter.setDrawCount(brand.getHeaderColor());
        // Rebuilds now that product and resources are set, because rebuildItems skips the offer,
        // header and custom cards while product is null.
        if (haveSavedState) {
            adapter.rebuildItems();
        }
        // Without saved state, and only when the offer lists draw dates, selects the draw that
        // findDrawByNumberOrFirst returns for the argument number; a null draw day becomes day
        // code 0.
        if (!haveSavedState && product.getDrawDates() != null && product.getDrawDates().size() > 0) {
            DrawDateDTO date = product.findDrawByNumberOrFirst(selectedDrawNumber, true);
            adapter.setSelectedDrawNumber(date.getDrawNumber());
            adapter.setSelectedDayCodeValue(date.getDrawDay() == null ? 0 : date.getDrawDay());
            adapter.rebuildItems();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lottery_draw_selection, container, false);
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so it is detached here to let the RecyclerView and its
        // child views be released.
        recycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the current loading flag to the cover and the recycler.
        updateLoadingState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the user's draw choice instead of going back to the argument's
        // draw.
        outState.putString(SELECTED_DRAW_NUMBER, adapter.getSelectedDrawNumber());
        outState.putInt(SELECTED_DRAW_DAY_NUMBER, adapter.getSelectedDayCode());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setTag(R.id.espresso, TAG);

        // Two columns: through the span lookup, quick-play cards take one column each and sit side
        // by side, while every other item spans both.
        GridLayoutManager glm = new GridLayoutManager(recycler.getContext(), 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        glm.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
        recycler.setLayoutManager(glm);
        // Adds card padding around every item except draw date and info banner holders, which get
        // no padding from this decoration.
        recycler.addItemDecoration(new GridOffsetDecoration(recycler.getResources(), R.dimen.form_card_padding, R.dimen.form_card_padding_half, glm) {
            @Override
            protected boolean shouldApply(View view, RecyclerView recyclerView) {
                return !(recyclerView.getChildViewHolder(view) instanceof DrawDateItem)
                        && !(recyclerView.getChildViewHolder(view) instanceof InfoBannerViewHolder);
            }
        });

        // Adds a doubled quarter-padding gap after the draw date item, or after an info banner at
        // position 1 instead, so only one of the two carries the gap.
        recycler.addItemDecoration(new ListEdgeDecoration.Builder()
                .setSpacingResource(recycler.getResources(), R.dimen.form_card_padding_qtr)
                .setIncludeStart(false)
                .setIncludeEnd(true)
                .setDoubleEnd(true)
                .setFilter(new ViewTypeFilter() {
                    @Override
                    public boolean matches(RecyclerView recyclerView, int position) {
                        switch (recyclerView.getAdapter().getItemViewType(position)) {
                            case R.layout.view_holder_draw_date:
                                // Only when no info banner sits at position 1
                                return recyclerView.getAdapter().getItemViewType(1) != R.layout.view_holder_info_banner;
                            case R.layout.view_holder_info_banner:
                                // Only if we're at the start
                                return position == 1;
                            default:
                                return false;
                        }
                    }
                })
                .build());

        // Adds the same doubled gap after the last item when that item is the lotto party card or
        // a card button such as the custom quick-pick card.
        recycler.addItemDecoration(new ListEdgeDecoration.Builder()
                .setSpacingResource(recycler.getResources(), R.dimen.form_card_padding_qtr)
                .setIncludeStart(false)
                .setIncludeEnd(true)
                .setDoubleEnd(true)
                .setFilter(new ViewTypeFilter() {
                    @Override
                    public boolean matches(RecyclerView recyclerView, int position) {
                        switch (recyclerView.getAdapter().getItemViewType(position)) {
                            case R.layout.list_item_social_syndicate_navigation:
                            case R.layout.view_holder_card_button:
                                return position == recyclerView.getAdapter().getItemCount() - 1;
                            default:
                                return false;
                        }
                    }
                })
                .build());
        recycler.setAdapter(adapter);
        // Applies a loading state that may have been set before this view existed, such as a cart
        // add still in progress.
        updateLoadingState();
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    /**
     * Rebuilds the quick-pick cards for the adapter's current draw number and day code, so the
     * selection must be set first. Each quick-pick size becomes a card only if the standard offer
     * has a price for its game count; sizes without a price are left out.
     */
    void populateQuickPickItems(ProductOfferLotteryTicketDTO productOffer) {
        adapter.clearItems();
        List<Integer> quickPicks = productOffer.getQuickpickSizes();
        List<Integer> orderedGameCounts = new ArrayList<>(quickPicks);
        // Sizes sorted largest first, so the index of a game count in this list is its rank.
        Collections.sort(orderedGameCounts, Collections.reverseOrder());

        String drawNumber = adapter.getSelectedDrawNumber();
        int dayCode = adapter.getSelectedDayCode();

        for (int i = 0, l = quickPicks.size(); i < l; i++) {
            LotteryCartItemBuilder cartItem = createLotteryItem(productOffer, quickPicks.get(i), drawNumber, dayCode);
            OfferDTO offer = StandardOfferLookup.INSTANCE.lookupStandardOffer(productOffer);
            MonetaryAmountDTO price = PriceLookup.INSTANCE.lookupPriceByCount(offer, cartItem.getNumberOfGames());

            if (price != null) {
                // Larger game counts get a higher rank
                int index = orderedGameCounts.indexOf(cartItem.getNumberOfGames());
                // Ranks 0 to 3 map to rowIndex 4 down to 1, and any other index stays 0; with game
                // counts 5, 10 and 20 the order is 20, 10, 5, so 20 gets 4, 10 gets 3 and 5 gets
                // 2.
                int rowIndex = 0;
                switch (index) {
                    case 0:
                        rowIndex = 4;
                        break;
                    case 1:
                        rowIndex = 3;
                        break;
                    case 2:
                        rowIndex = 2;
                        break;
                    case 3:
                        rowIndex = 1;
                        break;
                }
                // The card stores the built request plus analytics data with the FASTPLAY source
                // and the looked-up price, for use when it is tapped.
                LotteryCartItemRequestDTO req = cartItem.build();
                QuickPickDisplayItem displayItem = new QuickPickDisplayItem(
                        rowIndex,
                        R.string.ticket_creation_common_label_game_count,
                        ProductOfferMapper.getLotteryColor(productOffer),
                        req,
                        req.getNumberOfGames(),
                        price,
                        AnalyticsUtil.AddToCartAnalyticsData.Companion.from(req, price, AnalyticsUtil.AddToCartSource.FASTPLAY.toString()));
                adapter.addItem(displayItem);
            }
        }
        // The cards reach the list only through rebuildItems, which places them after the
        // pick-choice cards.
        adapter.rebuildItems();
    }

    /**
     * Shared by the grid path and the custom-amount path, so both build requests through the
     * injected CartItemBuilder.
     */
    LotteryCartItemBuilder createLotteryItem(ProductOfferLotteryTicketDTO productOffer, int gameCount, String drawNumber, int drawDayCode) {
        return lotteryItemFactory.buildCartItem(productOffer, gameCount, drawNumber, drawDayCode);
    }

    /**
     * Adds the request and analytics data that populateQuickPickItems prepared for this card.
     */
    private void onQuickPickItemClicked(PickViewHolder holder, QuickPickDisplayItem item) {
        addToCart((LotteryCartItemRequestDTO) item.getRequest(), item.getAnalyticsData());
    }

    private void onLottoPartyAdvertClicked() {
        navigator.openLottoParty();
        AnalyticsUtil.INSTANCE.trackLottoPartyAdvertisementClicked(AnalyticsUtil.LottoPartyAdvertisementLocation.STANDARD_PLAY);
    }

    /**
     * Shows the loading cover and disables the grid, then adds the item asynchronously; the
     * continuation runs on the main executor so it can touch views and show toasts. Both outcomes
     * clear the loading flag, but only a success tracks the add-to-cart analytics and calls
     * CartEvents.itemAdded.
     */
    void addToCart(LotteryCartItemRequestDTO lotteryCartItemRequest, AnalyticsUtil.AddToCartAnalyticsData analyticsData) {
        this.loading = true;
        updateLoadingState();
        this.cartManager.addItem(lotteryCartItemRequest, new CartManager.ProductAddedExtras(true, ProductAddedSource.RECCOMENDO_QUICK_PLAY.toValue()))
                .continueWith((task) -> {
                    if (task.isFaulted() || task.isCancelled()) {
                        this.loading = false;
                        // The view may be gone by the time the task finishes, and
                        // updateLoadingState touches loadingCover and recycler; getActivity is
                        // checked before each toast for the same reason.
                        if (getView() != null) {
                            updateLoadingState();
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.global_general_error_page_generic_error_message), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.ticket_creation_cart_success), Toast.LENGTH_SHORT).show();
                        }
                        this.loading = false;
                        if (getView() != null) {
                            updateLoadingState();
                        }
                        AnalyticsUtil.trackLotteryAddToCart(analyticsData);
                        CartEvents.itemAdded();
                    }

                    return null;
                }, HandlerExecutor.getMainExecutor());
    }

    /**
     * Opens a quantity picker over the standard offer's game counts; if there is no standard
     * offer, it shows a failure toast and stops.
     */
    void onCustomQuickPickClicked() {
        Bundle arguments = getArguments();
        ProductOfferLotteryTicketDTO productOffer = (ProductOfferLotteryTicketDTO) arguments.getSerializable(KEY_PRODUCT_OFFER);
        OfferDTO offer = StandardOfferLookup.INSTANCE.lookupStandardOffer(productOffer);

        if (offer == null) {
            Toast.makeText(requireContext(), R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        // Captured now, so the item added from the dialog uses the selection in force when the
        // dialog opened.
        String drawNumber = adapter.getSelectedDrawNumber();
        int dayCode = adapter.getSelectedDayCode();
        QuantityPickerDialog.createPickerDialog(requireContext(),
                getString(R.string.ticket_creation_common_title_quickpick_custom_amount, productOffer.getRandomPickName()),
                0,
                offer.getGameCounts(),
                offer.resolveDefaultGames(),
                productOffer.getTitle(),
                DrawDayType.daysFromBitmask(dayCode),
                (offerGameCount) -> addQuickPickToCart(productOffer, drawNumber, dayCode, offerGameCount));
    }

    /**
     * The price comes from the chosen game count, and the analytics source is
     * TICKET_CREATION_QUICKPICK rather than FASTPLAY.
     */
    private void addQuickPickToCart(ProductOfferLotteryTicketDTO productOffer, String drawNumber, int drawDayCode, OfferGameCount offerGameCount) {
        LotteryCartItemBuilder cartItem = createLotteryItem(productOffer, offerGameCount.getGameCount(), drawNumber, drawDayCode);
        LotteryCartItemRequestDTO req = cartItem.build();
        AnalyticsUtil.AddToCartAnalyticsData analyticsData = AnalyticsUtil.AddToCartAnalyticsData.Companion.from(req,
                offerGameCount.getPrice(), AnalyticsUtil.AddToCartSource.TICKET_CREATION_QUICKPICK.toString());
        addToCart(req, analyticsData);
    }

    /**
     * Runs only while the view exists, because it touches the bound loadingCover and recycler.
     */
    void updateLoadingState() {
        if (loading) {
            loadingCover.showLoading(false);
        } else {
            loadingCover.showContent();
        }
        recycler.setEnabled(!loading);
    }

    /**
     * Found by FragmentLookup in onCreate; receives the draw number and day code that are selected
     * at click time.
     */
    public interface PickNumbersListener {
        void onPickNumbersClicked(String drawNumber, int dayCode);
    }

    /**
     * Holds the screen's selection state and builds the full item list from it; the setters only
     * store values, so callers must call rebuildItems to show a change.
     */
    static class DrawSelectionAdapter extends DiffDisplayItemAdapter {
        /**
         * Filled by populateQuickPickItems and kept across rebuilds.
         */
        final List<QuickPickDisplayItem> quickPickItems = new ArrayList<>();

        private ProductOfferLotteryTicketDTO product;
        private String selectedDrawNumber;
        private int selectedDayCode;
        private int drawCount;
        private boolean showLottoParty;
        private Resources resources;

        /**
         * Starts with an empty list, because no product or selection is set yet and showLottoParty
         * is false.
         */
        DrawSelectionAdapter() {
            rebuildItems();
        }

        /**
         * Quick-play cards take one of the two grid columns; every other view type takes both.
         */
        int getSpanSize(int position) {
            switch (getItemViewType(position)) {
                case R.layout.view_holder_quickplay:
                    return 1;
                default:
                    return 2;
            }
        }

        /**
         * Builds the list in this order: the offer card when a product and draw are selected, the
         * Set For Life disclaimer for that lottery only, the pick-my-numbers and choose-quick-pick
         * cards, the quick-pick cards, the custom quick-pick card once resources are set, and the
         * lotto party card when enabled.
         */
        void rebuildItems() {
            List displayItems = new ArrayList<>();
            if (product != null && selectedDrawNumber != null) {
                OfferDTO offer = StandardOfferLookup.INSTANCE.lookupStandardOffer(product);
                displayItems.add(new LotteryOfferItem(product, selectedDrawNumber, selectedDayCode, drawCount, offer));
            }

            if (product != null) {
                if (Lottery.SetForLife.equals(product.getLottery())) {
                    displayItems.add(new SpacerItem("Set For Life Info", textRes(R.string.ticket_creation_disclaimer_set_for_life)));
                }

                displayItems.add(new HeaderItem("pickMyNumbers",
                        textRes(LotteryResources.pickMyNumbersResId(product.getLottery()))));
                displayItems.add(new FooterItem("chooseQuickPick", product.getRandomPickName()));
            }

            displayItems.addAll(quickPickItems);

            if (product != null && resources != null) {
                displayItems.add(new HeaderItem("customQuickPick",
                        formatText(
                                resources.getString(R.string.ticket_creation_common_button_quickpick_custom_amount, product.getRandomPickName()))));
            }

            if (showLottoParty) {
                displayItems.add(new SocialSyndicateNavigationDisplayItem("lotto party navigation"));
            }

            this.updateItems(displayItems);
        }

        void setResources(Resources resources) {
            this.resources = resources;
        }

        /**
         * Fetches the customer config only when the feature is enabled; onConfigLoaded handles the
         * result on the main executor.
         */
        void loadSocialConfig(boolean socialEnabled, SocialSyndicatesManager manager) {
            if (socialEnabled) {
                manager.fetchCustomerConfig().onSuccess(this::onConfigLoaded, HandlerExecutor.getMainExecutor());
            }
        }

        /**
         * Reads product, so setProduct must already have run. When the config enables this
         * lottery, it sets showLottoParty from TimeDiffUtil.isFutureBeyondMinutes on the product's
         * expiry date and the config's cutoff minutes, then rebuilds; otherwise the flag is left
         * as it was.
         */
        private Object onConfigLoaded(Task<SocialSyndicatesResult<ConfigDTO>> task) {
            if (task.getResult().getResult().isLotteryEnabled(product.getLottery().codeInLowerCase())) {
                showLottoParty = TimeDiffUtil.isFutureBeyondMinutes(product.getExpiryDate(), task.getResult().getResult().getCutoffMinutes());
                rebuildItems();
            }

            return null;
        }

        /**
         * Clears only the stored quick-pick cards; the shown list stays the same until
         * rebuildItems runs.
         */
        void clearItems() {
            quickPickItems.clear();
        }

        void addItem(QuickPickDisplayItem displayItem) {
            quickPickItems.add(displayItem);
        }

        void setDrawCount(int drawCount) {
            this.drawCount = drawCount;
        }

        void setProduct(ProductOfferLotteryTicketDTO product) {
            this.product = product;
        }

        String getSelectedDrawNumber() {
            return selectedDrawNumber;
        }

        void setSelectedDrawNumber(String selectedDrawNumber) {
            this.selectedDrawNumber = selectedDrawNumber;
        }

        int getSelectedDayCode() {
            return selectedDayCode;
        }

        void setSelectedDayCodeValue(int dayCode) {
            this.selectedDayCode = dayCode;
        }
    }

}
