/*
 * Shows a paged list of the user's orders as cards, along with the product offers used to match
 * each order to its offer. The fragment's arguments, written by the nested builder, set the order
 * filter, the analytics source, the toolbar mode and whether card actions appear. onCreate builds
 * the adapter and subscribes to paged order results, and onViewCreated starts the offer fetch.
 * Orders and offers arrive separately on the main thread, each setting its own flag, and the load
 * is reported complete only once both are set. Card callbacks either navigate or replay an order
 * into the cart, one replay at a time.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bolts.Task;

import com.google.android.material.snackbar.Snackbar;
import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.EmptyListJoeDesertView;
import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.ui.StyledSnackbar;
import com.solrenix.jumbolottolibrary.ui.common.PagingViewHolder;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ReplayCartItemRequestDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import app.core.api.Labeled;

import java.util.List;

import timber.log.Timber;

public class OrderHistoryFragment extends JumboBaseRefreshableContentFragment implements OrderCardView.Listener
                                                                                      , Labeled {
    BrandingManager accountManager;

    SegmentManager segmentManager;

    ProductOffersManager productOffersManager;

    CartManager cartManager;

    OrderManager orderManager;

    /**
     * Created in onCreate from orderManager with the filter from the arguments. Its results
     * LiveData feeds onOrdersChanged. refresh() is called for initial, retry and manual loads, and
     * request() for the paging row.
     */
    PagedApiTaskHandler<BaseOrderDTO> ordersTaskHandler;

    RecyclerView recyclerView;

    EmptyListJoeDesertView emptyView;

    /**
     * Chooses the toolbar title. While false, the open-tickets title is shown.
     */
    boolean isHistory = false;

    TicketHistoryAdapter adapter;

    /**
     * Set when a page of orders arrives without error. Cleared on an error with nothing loaded, on
     * a null result, and before a clear-filters reload. It is one of the two conditions in
     * hasContent.
     */
    boolean hasResults = false;

    /**
     * Set once the offers are in the adapter and never cleared, so an error retry fetches offers
     * again only while this is still false.
     */
    boolean productOffersLoaded = false;

    /**
     * Guards onReplayClicked so only one replay request runs at a time. onReplayResult resets it
     * whatever the outcome.
     */
    boolean replayInProgress = false;

    /**
     * Runs after the orders arrive and after the offers arrive. Whichever comes second finds both
     * flags set and ends the load; the earlier one only logs.
     */
    private void checkLoadComplete() {
        if (hasContent()) {
            Timber.i("*** Data load complete");
            onLoadComplete();
        }
        else {
            Timber.i("*** Not complete");
        }
    }

    /**
     * The error text is read here, while the fragment is attached, and passed to the callback. The
     * callback runs on the main executor because it updates the adapter and the empty view.
     */
    private void loadProductOffers() {
        final String generalErrorMessage = getString(R.string.global_general_error_page_generic_error_message);
        productOffersManager.getProductOffers(com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior.IfAvailable)
                .continueWith(task -> onProductOffersLoaded(generalErrorMessage, task), HandlerExecutor.getMainExecutor());
    }

    /**
     * A failed or cancelled load shows the error page, whose retry fetches the offers again.
     * Offers go into the adapter before the loaded flag is set, so each order card can be matched
     * to its offer. The empty view's action button opens the offer list, so it is hidden when
     * there are no offers.
     */
    private Void onProductOffersLoaded(
            final String generalErrorMessage, final Task<TaskResult<ProductOffersResult>> task) {
        if (task.isFaulted() || task.isCancelled()) {
            showError(generalErrorMessage);
            return null;
        }
        // Reached only on success. An empty offer list still counts as loaded, so an order with no
        // matching offer does not block completion.
        ProductOffersResult productOffersResult = task.getResult().getValue();
        List<ProductOfferDTO> offers = productOffersResult.getOffers();
        adapter.setOffers(offers);
        productOffersLoaded = true;

        emptyView.setActionButtonVisibility(offers.isEmpty() ? View.GONE : View.VISIBLE);

        checkLoadComplete();
        return null;
    }

    /**
     * Handles every value from the paged order LiveData; a null value is ignored. The paging row's
     * loading state follows isRunning. On an error, a list that already has pages is kept and a
     * toast is shown, while an empty list shows the error page. A successful result replaces the
     * adapter's orders with result.result() and switches between the list and the empty view.
     */
    private void onOrdersChanged(
            final String generalErrorMessage, PagedApiTaskHandler.PagedResult<BaseOrderDTO> result) {
        if (result == null) {
            return;
        }

        adapter.setLoadingEnabled(result.isRunning());

        if (result.error() != null) {
            if (result.hasSomeResults()) {
                // Earlier results are still shown, so just show a toast
                Toast.makeText(
                        getView().getContext(),
                        R.string.global_general_error_page_generic_error_message,
                        Toast.LENGTH_SHORT).show();
            } else {
                hasResults = false;
                showError(generalErrorMessage);
            }
        } else if (result.result() == null) {
            hasResults = false;
        } else {
            // refreshItems calls made between beginBatch and endBatch return early, so the paging
            // flag and the new orders are applied in a single rebuild at endBatch.
            adapter.beginBatch();
            hasResults = true;
            adapter.setPagingEnabled(result.canLoadMore());
            adapter.setOrders(result.result());
            adapter.endBatch();

            final boolean listHasData = adapter.getItemCount() > 0;
            recyclerView.setVisibility(listHasData ? View.VISIBLE : View.GONE);
            emptyView.setVisibility(listHasData ? View.GONE : View.VISIBLE);

            // With nothing to show, the empty view's clear-filters button is hidden.
            if (!listHasData) {
                hideClearFilters();
            }

            // Only a successful result reaches this call, so an error or a null result never ends
            // the load.
            checkLoadComplete();
        }
    }

    /**
     * Automatic and resume loads keep orders already in the adapter and finish at once; otherwise
     * they refresh the handler. Error retry and manual refresh always refresh it. isInitialData is
     * true only for the first two sources. For example, a manual refresh calls refresh(false), and
     * an automatic load with an empty adapter calls refresh(true).
     */
    @Override
    protected void loadContent(LoadDataSource loadDataSourceType) {
        boolean isInitialData = LoadDataSource.AUTOMATIC.equals(loadDataSourceType)
                || LoadDataSource.RESUME_STATE.equals(loadDataSourceType);
        switch (loadDataSourceType) {
            case AUTOMATIC:
            case RESUME_STATE:
                if (adapter.getItemCount() == 0) {
                    ordersTaskHandler.refresh(isInitialData);
                } else {
                    onLoadComplete();
                }
                break;
            case ERROR_RETRY:
            case MANUAL_REFRESH:
                ordersTaskHandler.refresh(isInitialData);
                break;
        }
        // The error page can come from either fetch, so a retry also reloads the offers if they
        // never arrived.
        if (!productOffersLoaded && LoadDataSource.ERROR_RETRY.equals(loadDataSourceType)) {
            loadProductOffers();
        }
    }

    @Override
    public boolean hasToolbarTitle() {
        // Defaults to true when the builder's setTopLevel was not called.
        return getArguments().getBoolean(OrderHistoryFragmentBuilder.ARG_IS_TOP_LEVEL, true);
    }

    @Override
    protected boolean hasContent() {
        // Both the orders and the offers must have arrived before the content counts as loaded.
        return hasResults && productOffersLoaded;
    }

    @Override
    protected View createContentView(
            final SwipeRefreshLayout swipeRefreshLayout,
            final LayoutInflater inflater) {
        // attachToRoot is false, so the inflated view is returned rather than added here; the
        // swipe layout only supplies layout params.
        View fragmentView = inflater.inflate(
                R.layout.fragment_ticket_history_list2,
                swipeRefreshLayout,
                false);

        recyclerView = (RecyclerView) fragmentView.findViewById(R.id.ticketRecycler);
        emptyView = fragmentView.findViewById(R.id.emptyTicketList);

        return fragmentView;
    }

    @Override
    public String getToolbarTitle() {
        if (isHistory) {
            return getString(R.string.account_ticket_history_text_ticket_history);
        } else {
            return getString(R.string.account_open_tickets_text_open_tickets);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The offer fetch starts here, once the views exist, because its callback writes to
        // emptyView. The adapter was already built in onCreate.
        loadProductOffers();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(adapter);

        // The root view is always tagged with the class's simple name. The list is tagged only
        // when the caller supplied an Espresso tag, so UI tests can find it.
        view.setTag(R.id.espresso, OrderHistoryFragment.class.getSimpleName());

        if (getArguments().containsKey(OrderHistoryFragmentBuilder.ARG_ESPRESSO_TAG)) {
            recyclerView.setTag(R.id.espresso,
                    getArguments().getString(OrderHistoryFragmentBuilder.ARG_ESPRESSO_TAG));
        }

        emptyView.setListener(new EmptyListJoeDesertView.ActionListener() {
            @Override
            public void onActionClicked() {
                navigator.showProductOffers();
            }

            @Override
            public void onClearFiltersClicked() {
                // Clearing hasResults keeps hasContent false until the unfiltered page arrives.
                OrderHistoryFragment.this.hasResults = false;
                OrderHistoryFragment.this
                        .loadData(LoadDataSource.MANUAL_REFRESH);
            }
        });
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required, which means the fragment must be created through the builder.
        Bundle extras = getArguments();
        if (extras == null) {
            throw new IllegalStateException("Fragment requires arguments");
        }
        // A missing source falls back to UNKNOWN, which the adapter passes on to every card.
        ProductSource productSource = extras.containsKey(OrderHistoryFragmentBuilder.ARG_SOURCE)
                ? (ProductSource) extras.getSerializable(OrderHistoryFragmentBuilder.ARG_SOURCE)
                : ProductSource.UNKNOWN;
        adapter = new TicketHistoryAdapter(getContext(), this, productSource);
        adapter.setCanShowActions(extras.getBoolean(OrderHistoryFragmentBuilder.ARG_CAN_SHOW_ACTIONS, true));
        adapter.setPagingListener(this::onRefreshRequested);

        final String generalErrorMessage = getString(R.string.global_general_error_page_generic_error_message);

        // With no filter argument, null is passed to createPagedOrders.
        final OrderManager.OrderFilter filter = extras.containsKey(OrderHistoryFragmentBuilder.ARG_FILTER)
                ? (OrderManager.OrderFilter) getArguments().getSerializable(OrderHistoryFragmentBuilder.ARG_FILTER)
                : null;
        // orderManager must already be injected at this point, since the paged handler is created
        // from it.
        ordersTaskHandler = orderManager.createPagedOrders(false, filter);
        // The observer is bound to the fragment's lifecycle, not the view's, and receives each
        // paged result on the main thread.
        ordersTaskHandler.getResults().observe(this, pagedResult -> OrderHistoryFragment.this
                .onOrdersChanged(generalErrorMessage, pagedResult));
    }

    /**
     * Called by the adapter's paging row. It shows that row's loading state and asks the handler
     * for more orders; the result comes back through onOrdersChanged.
     */
    private void onRefreshRequested(PagingViewHolder pagingViewHolder) {
        pagingViewHolder.setLoading(true);
        ordersTaskHandler.request();
    }

    @Override
    public String getLabel() {
        // Returns the analytics screen name from the arguments, or null when none was given.
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(OrderHistoryFragmentBuilder.ARG_ANALYTICS_SCREEN_NAME)) {
                return args.getString(OrderHistoryFragmentBuilder.ARG_ANALYTICS_SCREEN_NAME);
            }
        }
        return null;
    }

    @Override
    public void onReplayClicked(final OrderCardView view, final BaseOrderDTO order) {
        // A tap that arrives while a replay is running is dropped instead of queued.
        if (replayInProgress) {
            return;
        }

        replayInProgress = true;
        // The card stays selected for the duration of the request and is deselected in
        // onReplayResult.
        adapter.setSelected(order.getId(), true);
        cartManager.replayCartItem(
                order.getId(),
                ReplayCartItemRequestDTO.OrderType.SINGLE,
                AnalyticsUtil.AddToCartSource.REPLAY.toString(),
                new CartManager.ProductAddedExtras(
                        null,
                        ProductAddedSource.PAST_ORDER_LIST_CARD_REPLAY.toValue())).continueWith(
                                (task) -> onReplayResult(order, view, task),
                                HandlerExecutor.getMainExecutor());
    }

    /**
     * The busy flag and the selection are cleared before anything else, so the retry action can
     * start a new replay. Snackbars appear only while the fragment still has an activity and a
     * view. The failure snackbar retries the same order and card, and the success snackbar opens
     * the cart.
     */
    private Void onReplayResult(
            final BaseOrderDTO order, final OrderCardView view, final Task<?> task) {
        replayInProgress = false;
        if (adapter != null) {
            adapter.setSelected(order.getId(), false);
        }

        if (task.isFaulted() || task.isCancelled()) {
            if (getActivity() != null && getView() != null) {
                Snackbar snackbar = StyledSnackbar.makeFromResource(
                        getView(), R.string.ticket_creation_error_error_add_item_to_cart, Snackbar.LENGTH_LONG);
                snackbar.setAction(
                        R.string.global_general_error_page_retry, (v) -> onRetryReplay(view, order, v));
                snackbar.show();
            }
        }
        else {
            if (getActivity() != null && getView() != null) {
                Snackbar snackbar = StyledSnackbar.makeFromResource(
                        getView(), R.string.account_ticket_details_list_text_replay_successful,
                        Snackbar.LENGTH_LONG);
                snackbar.setAction(
                        R.string.account_ticket_details_list_button_replay_go_to_cart, this::onGoToCart);
                snackbar.show();
            }
        }
        return null;
    }

    private void onGoToCart(View view) {
        navigator.showCart();
    }

    private void onRetryReplay(
            final OrderCardView view, final BaseOrderDTO order, final View snackbarView) {
        // Goes through onReplayClicked, so the one-at-a-time guard applies to retries as well.
        onReplayClicked(view, order);
    }

    @Override
    public void onOrderClicked(final OrderCardView view, final BaseOrderDTO order) {
        navigator.showOrderDetails(order);
    }

    @Override
    public void onSettingsClicked(final OrderCardView view, final BaseOrderDTO o) {
        navigator.showAutoplaySettings(o.getAutoplayId(), o.getOfferKey());
    }

    @Override
    public void onActionClicked(
            final OrderCardView view,
            final ProductOfferDTO productOffer,
            final TicketCreationAction action,
            final ProductSource itemSource) {
        // Opens ticket creation for the card's offer with the chosen action, passing the source as
        // its string value.
        navigator.showTicketCreation(
                productOffer,
                null,
                null,
                action,
                itemSource.toValue());
    }

    private void hideClearFilters() {
        emptyView.setClearFiltersVisible(false);
    }

    /**
     * Collects arguments in a Bundle and passes it to a new fragment in build(); each setter
     * returns the builder for chaining. Unset keys fall back to the defaults the fragment reads:
     * source UNKNOWN, no filter, top level true and actions shown. build always sets a Bundle,
     * even an empty one, so onCreate's argument check passes.
     */
    public static class OrderHistoryFragmentBuilder {
        public static final String ARG_SOURCE = "ARG_SOURCE";

        public static final String ARG_FILTER = "ARG_FILTER";

        public static final String ARG_ANALYTICS_SCREEN_NAME = "ARG_ANALYTICS_SCREEN_NAME";

        public static final String ARG_IS_TOP_LEVEL = "ARG_IS_TOP_LEVEL";

        public static final String ARG_ESPRESSO_TAG = "ARG_ESPRESSO_TAG";

        public static final String ARG_CAN_SHOW_ACTIONS = "ARG_CAN_SHOW_ACTIONS";

        final Bundle arguments = new Bundle();

        public OrderHistoryFragmentBuilder setAnalyticsScreenName(
                @Nullable final String analyticsScreenName) {
            arguments.putString(ARG_ANALYTICS_SCREEN_NAME, analyticsScreenName);
            return this;
        }

        public OrderHistoryFragmentBuilder setSource(final ProductSource source) {
            arguments.putSerializable(ARG_SOURCE, source);
            return this;
        }

        public OrderHistoryFragment build() {
            OrderHistoryFragment fragment = new OrderHistoryFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        public OrderHistoryFragmentBuilder setCanShowActions(final boolean showActions) {
            arguments.putBoolean(ARG_CAN_SHOW_ACTIONS, showActions);
            return this;
        }

        public OrderHistoryFragmentBuilder setFilter(final OrderManager.OrderFilter filter) {
            arguments.putSerializable(ARG_FILTER, filter);
            return this;
        }

        public OrderHistoryFragmentBuilder setTopLevel(final boolean isTopLevel) {
            arguments.putBoolean(ARG_IS_TOP_LEVEL, isTopLevel);
            return this;
        }

        public OrderHistoryFragmentBuilder setEspressoTag(final String espressoTag) {
            arguments.putString(ARG_ESPRESSO_TAG, espressoTag);
            return this;
        }
    }
}
