/*
 * Shows the cart as a list with placement cards, and handles the list's actions: deleting or
 * removing items, switching autoplay, adding promo codes and opening an item. loadContent starts
 * the customer refresh, the product offers request and the cart request, then waits for the offers
 * and the cart. On the main thread it hands the offers and then the cart to the adapter. Every
 * later cart change funnels its returned CartResult into updateCart, which refreshes the adapter,
 * the analytics product list and the host listener's totals. Customer and placement updates arrive
 * through observed LiveData and are pushed into the adapter.
 */
package com.solrenix.jumbolotto.components.cart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bolts.Task;

import butterknife.BindView;

import com.solrenix.jumbolotto.JumboBaseRefreshableContentFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.limits.LimitsDialogFragment;
import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolotto.components.placements.PlacementViewModel;
import com.solrenix.jumbolotto.components.placements.recycler.PlacementActionHandler;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.placements.GenericPlacementView;
import com.solrenix.jumbolotto.ui.placements.PlacementGhostCardView;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.analytics.segment.CartDataBuilder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductDataBuilder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentAnalytics;
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentUtilsKt;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.PlacementTracker;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel;
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.ModifyCartItemDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.cart.AutoRemovedCartItemDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;
import com.solrenix.services.dto.cart.CartBaseItemDTO;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.services.result.CartResult;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost.FragmentViewModels;
import com.solrenix.util.misc.ActivityResultNotifier;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.networking.http.HttpException;

import app.core.api.Marker;

import java.util.Collections;
import java.util.List;

public class CartItemsListFragment extends JumboBaseRefreshableContentFragment implements
        CartListAdapter.CartActionListener, LimitsDialogFragment.DismissListener, Marker {

    /**
     * Used once in onCreate to build the adapter, passing this fragment as the action listener and
     * a half-padding dimension resource id.
     */
    CartListAdapter.CartListAdapterFactory presenterFactory;
    CartListAdapter presenter;

    CartManager cartManager;
    ProductOffersManager productOffersManager;

    CustomerDataManager customerDataManager;

    javax.inject.Provider<AppLinkHandler> appLinkHandlerProvider;
    PlacementActionHandler placementActionHandler;

    @BindView(R.id.loadingCover)
    LoadingCoverLayout loadingCover;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Found through FragmentLookup in onCreate; it may be null, and every use checks for that.
     */
    CartItemsListener listener;

    PlacementViewModel placementViewModel;

    /**
     * Rebuilt from the cart on every updateCart call, and null until the first cart arrives;
     * getProducts returns it as is.
     */
    List<ProductDataBuilder> products;

    /**
     * Drives hasContent. It is set true only when both load tasks succeed and false when the
     * combined task faults.
     */
    boolean hasLoaded = false;
    /**
     * Only ever set to true, so the cart-viewed event is sent at most once per fragment instance.
     */
    boolean cartViewedTracked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = presenterFactory.create(this, R.dimen.form_card_padding_half);
        listener = FragmentLookup.get(CartItemsListener.class, this);
        FragmentViewModels.getViewModel(this, SessionViewModel.class).getCustomer()
                .observe(this, this::onCustomerChanged);

        placementViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(PlacementViewModel.class);
        placementViewModel.getPlacements(PlacementViewModel.Screen.Cart).observe(this, this::onPlacementsChanged);

        placementActionHandler = new PlacementActionHandler(getActivity(), appLinkHandlerProvider, placementViewModel);

        ActivityResultNotifier notifier = ActivityResultNotifier.getNotifier(getActivity());
        // When either registered request returns an OK result, showLoading(false) is called on the
        // loading cover.
        notifier.registerListenerForRequest(700, this, result -> onActivityResultStarted(result));
        notifier.registerListenerForRequest(701, this, result -> onActivityResultFinished(result));
    }

    @Override
    public void onDestroyView() {
        // The adapter is created in onCreate and outlives the view, so it is detached before the
        // view is torn down.
        recycler.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view starts by showing content and reattaches the adapter that survived earlier
        // views.
        loadingCover.showContent();
        recycler.setAdapter(presenter);

        // Any layout change is forwarded to onLayoutChanged, which rebuilds the display items only
        // on vertical changes.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    @Override
    protected boolean hasContent() {
        return hasLoaded;
    }

    @Override
    protected void loadContent(LoadDataSource dataSource) {
        if (listener != null) {
            listener.onLoadStarted();
        }
        // The customer refresh is started but not awaited; only the offers and cart tasks gate the
        // result. Any load that is not a manual refresh passes true here and to getCartItems.
        customerDataManager.refreshCustomerWithCache(dataSource != LoadDataSource.MANUAL_REFRESH);
        Task<ProductOffersResult> productOffersTask = productOffersManager.getProductOffers()
                .onSuccess(task -> task.getResult().getValue());

        Task<CartResult> cartTask = cartManager.getCartItems(!dataSource.equals(LoadDataSource.MANUAL_REFRESH));

        // If either task faults, the combined task faults too, and the continuation runs on the
        // main executor so it can update views.
        Task.whenAll(ObjectUtils.listOf(productOffersTask, cartTask))
                .continueWith(task -> onLoadTasksComplete(productOffersTask, cartTask, task), HandlerExecutor.getMainExecutor());
    }

    private Void onLoadTasksComplete(
            Task<ProductOffersResult> productOffersTask,
            Task<CartResult> cartTask,
            Task<Void> leftOverTask) {

        // On failure hasLoaded is cleared, so hasContent reports no content, and a retry message
        // is shown.
        if (leftOverTask.isFaulted()) {
            hasLoaded = false;
            showError(getString(R.string.global_general_error_page_retry));
        } else if (leftOverTask.isCompleted()) {
            ProductOffersResult productOffersResult = productOffersTask.getResult();
            CartResult cartResult = cartTask.getResult();
            hasLoaded = true;

            // The offers are handed to the adapter before the cart is set.
            presenter.setProductOffers(productOffersResult.getOffers());
            updateCart(cartResult);

            onLoadComplete();
        }

        // The loading cover returns to content after either outcome, but only while a view exists.
        if (getView() != null) {
            loadingCover.showContent();
        }
        return null;
    }

    @Override
    public void onContinueShopping() {
        navigator.openProductList();
    }

    @Override
    public void onActionClicked(GenericPlacementView anchor, String placementId, String url, ProductSource source) {
        placementActionHandler.onActionClicked(anchor, placementId, url, source);
    }

    @Override
    public void onDialogDismissed() {
        // Reloads after the limits dialog closes. It uses RESUME_STATE, which is not a manual
        // refresh, so true is passed to the customer refresh and to getCartItems.
        loadingCover.showLoading(true);
        loadData(LoadDataSource.RESUME_STATE);
    }

    @Override
    public void onFastPlayClicked(PlacementGhostCardView anchor, Placement.FastPlay placement) {
        // The campaign tap is tracked only when the placement has a campaign id; navigation
        // happens either way.
        Integer campaignId = placement.getCampaignId();
        if (campaignId != null) {
            AnalyticsUtil.INSTANCE.trackRumblePlacementTapped(campaignId);
        }
        navigator.openFastPlay(placement, "cart_inline_item", ProductSource.CART_PLACEMENT_CARD.toValue());
    }

    @Override
    public void onNativeDrawClicked(PlacementGhostCardView placementGhostCardView, Placement.NativeDraw placement) {
        Integer campaignId = placement.getCampaignId();
        if (campaignId != null) {
            AnalyticsUtil.INSTANCE.trackRumblePlacementTapped(campaignId);
        }
        navigator.openNativeDraw(placement, ProductSource.CART_PLACEMENT_CARD.toValue());
    }

    @Override
    public void onDismissClicked(GenericPlacementView anchor, String placementId) {
        placementActionHandler.onDismissClicked(anchor, placementId);
    }

    @Override
    public void onSelectionChanged(BaseProductCartItemDTO itemDTO, boolean isAutoplay) {
        // Items without a recurring purchase ignore the toggle completely: nothing is selected,
        // tracked or sent. Otherwise the item is marked busy and refresh is disabled until
        // onAutoplayResult runs.
        if (itemDTO.getRecurringPurchase() != null) {
            setRefreshEnabled(false);
            presenter.selectItem(itemDTO.getId());

            AnalyticsUtil.INSTANCE.trackAutoplayUpsell(isAutoplay);

            // The new options copy the existing type and availability, and only the enabled flag
            // changes.
            RecurringPurchaseOptionsDTO.Builder builder = RecurringPurchaseOptionsDTO.builder();
            builder.setType(itemDTO.getRecurringPurchase().getType());
            builder.setAvailability(itemDTO.getRecurringPurchase().getAvailability());
            builder.setEnabled(isAutoplay);
            RecurringPurchaseOptionsDTO recurringPurchaseOptions = builder.build();
            cartManager.modifyCartItem(itemDTO.getId(), ModifyCartItemDTO.of(recurringPurchaseOptions))
                    .continueWith(task -> onAutoplayResult(itemDTO, task), HandlerExecutor.getMainExecutor());
        }
    }

    /**
     * Refresh is re-enabled only while the view exists, and the item is deselected in both
     * outcomes. On failure each message in the error body gets its own toast, so a body with two
     * messages shows two toasts; an empty or missing body shows one generic toast. On success the
     * returned cart replaces the displayed one.
     */
    private Object onAutoplayResult(BaseProductCartItemDTO itemDTO, Task<CartResult> task) {
        if (getView() != null) {
            setRefreshEnabled(true);
        }
        if (task.isFaulted() || task.isCancelled()) {
            if (presenter != null) {
                presenter.deselectItem(itemDTO.getId());
            }
            if (getActivity() != null) {
                CartResult result = HttpException.errorBodyOf(task.getError());
                if (result != null && result.getMessages() != null && result.getMessages().size() > 0) {
                    for (MessageDTO messageDTO : result.getMessages()) {
                        Toast.makeText(getActivity(), messageDTO.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.global_toast_failed, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (presenter != null) {
                presenter.deselectItem(itemDTO.getId());
                updateCart(task.getResult());
            }
        }

        return null;
    }

    /**
     * Derives the host summary from the cart. Two product items with no auto-removed items gives
     * count 2 and canPlaceOrder true. The same two items with one auto-removed item gives count 2
     * and canPlaceOrder false. A null item list gives count 0 and false.
     */
    void updateCart(CartResult cartResult) {
        List<BaseProductCartItemDTO> productItems = cartResult.getCart().getProductItems();
        List<AutoRemovedCartItemDTO> autoRemovedItems = cartResult.getCart().getAutoRemovedItems();
        presenter.setCart(cartResult.getCart(), true);
        products = SegmentAnalytics.Companion.getProductsFromCart(cartResult.getCart());

        if (!cartViewedTracked) {
            CartDataBuilder cartDataBuilder = new CartDataBuilder();
            cartDataBuilder.setProducts(SegmentUtilsKt.buildListOfCartViewedProducts(products));
            // The anonymous cart token is sent only when no user is logged in; otherwise the cart
            // id is null.
            cartDataBuilder.setCartId(sessionManager.isLoggedIn() ? null : cartManager.getAnonymousCartToken());
            AnalyticsUtil.INSTANCE.segmentTrackCartViewed(cartDataBuilder.buildCartViewed());
            cartViewedTracked = true;
        }

        if (listener != null) {
            boolean canPlaceOrder = productItems != null && productItems.size() > 0 && (autoRemovedItems == null || autoRemovedItems.size() == 0);
            listener.onCartUpdated(productItems != null ? productItems.size() : 0,
                                   cartResult.getCart() != null ? cartResult.getCart().getCartTotal() : null,
                                   canPlaceOrder,
                                   cartResult.getCart().isBlocked());
        }
    }

    public List<ProductDataBuilder> getProducts() {
        return products;
    }

    @Override
    public void onActionClick(BlockedReasonAction action) {
        // Actions that do not support navigation are ignored.
        if (action.isNavigationSupported()) {
            action.navigate(navigator, getChildFragmentManager());
        }
    }

    @Override
    public void delete(CartBaseItemDTO cartItem) {
        // Regular cart items need confirmation before removal. Auto-removed items, handled in
        // remove, are removed immediately.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getView().getContext());
        dialog.setMessage(R.string.cart_delete_message);
        dialog.setPositiveButton(R.string.cart_delete_confirm_button, (dialog1, which) -> onDeleteConfirmed(cartItem, dialog1, which));
        dialog.setNegativeButton(R.string.cart_delete_cancel_button, (dialog1, which) -> dialog1.dismiss());
        dialog.show();
    }

    @Override
    public void remove(AutoRemovedCartItemDTO cartItem) {
        removeItem(cartItem.getId());
    }

    private void onDeleteConfirmed(CartBaseItemDTO cartItemDTO, DialogInterface dialog, int which) {
        removeItem(cartItemDTO.getId());
        dialog.dismiss();
    }

    /**
     * The item is marked busy and pull-to-refresh is disabled before the request starts. Both are
     * restored in onDeleteResult on the main thread.
     */
    public void removeItem(String id) {
        presenter.selectItem(id);
        setRefreshEnabled(false);
        cartManager.removeItemFromCart(id)
                .continueWith((task) -> onDeleteResult(id, task), HandlerExecutor.getMainExecutor());
    }

    /**
     * Both outcomes touch the UI only while the view exists. If the view is gone, the item stays
     * selected and refresh stays disabled. On success the returned cart replaces the displayed
     * one.
     */
    private Object onDeleteResult(String id, Task<CartResult> task) {
        if (task.isFaulted() || task.isCancelled()) {
            if (getView() != null) {
                setRefreshEnabled(true);
                presenter.deselectItem(id);
                Toast.makeText(getActivity(), R.string.cart_delete_error, Toast.LENGTH_LONG).show();
            }
        } else {
            if (getView() != null) {
                setRefreshEnabled(true);
                presenter.deselectItem(id);
                updateCart(task.getResult());
            }
        }
        return null;
    }

    @Override
    public void addPromotion(String promoCode) {
        // The flag is set to true while the promo request is pending, and onRefreshCartResult
        // resets it in both outcomes. Unlike removal, refresh stays enabled during this request.
        presenter.setCanAddPromotion(true);
        cartManager.addPromotionItemToCart(promoCode).continueWith(this::onRefreshCartResult, HandlerExecutor.getMainExecutor());
    }

    /**
     * On failure the server messages are shown as toasts, one per message, with a generic toast
     * when there are none. On success the returned cart is shown.
     */
    private Object onRefreshCartResult(Task<CartResult> task) {
        if (task.isFaulted() || task.isCancelled()) {
            if (presenter != null) {
                presenter.setCanAddPromotion(false);
            }
            if (getActivity() != null) {
                CartResult result = HttpException.errorBodyOf(task.getError());
                if (result != null && result.getMessages() != null && result.getMessages().size() > 0) {
                    for (MessageDTO messageDTO : result.getMessages()) {
                        Toast.makeText(getActivity(), messageDTO.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.global_toast_failed, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (presenter != null) {
                presenter.setCanAddPromotion(false);
                updateCart(task.getResult());
            }
        }
        return null;
    }

    @Override
    public void onView(CartBaseItemDTO item, ProductOfferDTO product) {
        if (listener != null) {
            listener.onItemClicked(item, product);
        }
    }

    @Override
    public void injectDependencies() {
        // Fills this fragment's injected fields from the activity's dependency component.
        ComponentHolder.componentFor(getActivity()).injectCartItemsList(this);
    }

    @Override
    protected View createContentView(SwipeRefreshLayout wrapper, LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_cart_items_list, wrapper, false);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    private void onCustomerChanged(CustomerDTO customer) {
        // A null customer is ignored, so the adapter keeps whichever customer it had before.
        if (customer == null) {
            return;
        }

        presenter.setCustomer(customer);
    }

    private void onPlacementsChanged(ImmutableList<Placement> placements) {
        // Null placements clear the cards without tracking anything. Non-null placements record
        // impressions under "cart_inline_item", the same key passed when opening fast play.
        if (placements == null) {
            presenter.setPlacements(Collections.emptyList());
        } else {
            PlacementTracker.trackImpressions(placements, "cart_inline_item");
            presenter.setPlacements(placements);
        }
    }

    private void onActivityResultStarted(ActivityResultNotifier.Result result) {
        if (result.isOk()) {
            loadingCover.showLoading(false);
        }
    }

    private void onActivityResultFinished(ActivityResultNotifier.Result result) {
        if (result.isOk()) {
            loadingCover.showLoading(false);
        }
    }

    private void onLayoutChanged(View v,
                                 int left,
                                 int top,
                                 int right,
                                 int bottom,
                                 int oldLeft,
                                 int oldTop,
                                 int oldRight,
                                 int oldBottom) {
        // Only vertical movement or resizing rebuilds the items. For example, top changing from 0
        // to 24 triggers a rebuild, while a change only to left or right does not.
        if (top != oldTop || bottom != oldBottom) {
            presenter.rebuildDisplayItems();
        }
    }

    /**
     * Implemented by a host found through FragmentLookup. It receives the item count, the cart
     * total (which may be null), whether an order can be placed and whether the cart is blocked.
     */
    public interface CartItemsListener {
        void onItemClicked(CartBaseItemDTO item, ProductOfferDTO product);

        void onLoadStarted();

        void onCartUpdated(int count, MonetaryAmountDTO total, boolean canPlaceOrder, boolean isBlocked);
    }

}
