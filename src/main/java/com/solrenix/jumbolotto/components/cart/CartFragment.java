/*
 * Shows the shopping cart. A child list fragment renders the items and reports totals through
 * onCartUpdated, which sets the checkout panel's text, visibility and state and the total labels.
 * A tap on the panel either opens the play screen or, when tickets exist, records a
 * checkout-started event and begins checkout, sending a user without a session or customer to
 * login first. Checkout asks CartManager for links, then opens native checkout or a web view.
 * Results from the login, checkout and queue screens arrive through ActivityResultNotifier
 * listeners registered in onCreate, and a successful login arms autoCheckout so the next update
 * with tickets checks out on its own.
 */
package com.solrenix.jumbolotto.components.cart;

import android.os.Bundle;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.CheckoutActivity;
import com.solrenix.jumbolotto.utils.FragmentAnimationUtil;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolotto.utils.FragmentNavigator;
import com.solrenix.jumbolotto.utils.WebUrlExtensionsKt;
import com.solrenix.jumbolottolibrary.analytics.segment.CheckoutDataBuilder;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductDataBuilder;
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentUtilsKt;
import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.FormatUtil;
import com.solrenix.jumbolottolibrary.utils.input.HideOnKeyboardListener;
import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier;
import com.solrenix.services.cache.ApiCacheKeyKt;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;
import com.solrenix.services.dto.cart.CartBaseItemDTO;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost;
import com.solrenix.util.misc.ActivityResultNotifier;
import com.solrenix.util.text.SpannedTextBuilder;

import app.core.api.Labeled;

import app.fragment.BackPressHandler;

import timber.log.Timber;

import java.util.List;
import java.util.Map;

public class CartFragment extends BaseFragment implements CartItemsListFragment.CartItemsListener, Labeled, ViewModelHost {

    /**
     * Assigned by injectDependencies through the host activity's component; nothing in this class
     * sets these manager fields otherwise.
     */
    CartManager cartManager;
    CustomerDataManager customerDataManager;
    SessionManager sessionManager2;
    UrlBuilder urlBuilder;
    SegmentManager segmentManager;
    AutoplayManager playManager;
    KeyboardNotifier keyboardNotifier;
    OrderManager orderManager;
    HideOnKeyboardListener keyboardListener;
    /**
     * Bound by CartFragment_ViewBinding once the layout exists; these view fields are null before
     * binding and after unbind.
     */
    @BindView(R.id.checkoutAction)
    CallToActionPanel mCheckoutAction;
    @BindView(R.id.txtTotalTitle)
    TextView txtTotalTitle;
    @BindView(R.id.txtTotalValue)
    TextView txtTotalValue;
    @BindView(R.id.groupDetails)
    ViewGroup groupDetails;
    /**
     * Decides what a panel tap does. It starts as Play, so a tap before the first cart update
     * opens the play screen, and onCartUpdated switches it to Checkout when tickets exist.
     */
    CheckoutButtonBehaviour checkoutButtonBehaviour = CheckoutButtonBehaviour.Play;
    private BackPressHandler fragmentSwitcher;
    /**
     * Recorded on each cart update; Checkout behaviour is only set inside that same call, so the
     * tap handler reads the total reported by the latest update.
     */
    private MonetaryAmountDTO totalAmount;
    /**
     * Indicates whether or not checkout should start automatically once it is enabled/visible
     */
    private boolean autoCheckout = false;
    /**
     * Mirrors the list's isCheckoutDisabled flag. While it is true, startCheckout and
     * requestCheckout both return early and the panel shows ActionDisabled.
     */
    private boolean checkoutDisabled = false;

    /**
     * Looked up in onCreate and may be null, so each notification checks it first.
     */
    CartChangeListener cartListener = null;

    /**
     * A result that is not OK leaves autoCheckout unchanged. An OK result sets it to the current
     * logged-in state, so it is armed only if the session now reports a login.
     */
    private void onLoginResult(ActivityResultNotifier.Result result) {
        if (result.isOk()) {
            autoCheckout = sessionManager2.isLoggedIn();
        }
    }

    /**
     * Opens the play screen only for an OK result whose data carries the purchase-complete extra
     * set to true; missing data or a false extra keeps the cart on screen.
     */
    private void onCheckoutActivityResult(ActivityResultNotifier.Result result) {
        if (result.isOk() && result.getData() != null
                && result.getData().getBooleanExtra(CheckoutActivity.Companion.getResultPurchaseCompleteKey(), false)) {
            navigator.openPlay();
        }
    }

    /**
     * After an OK queue result (request code 800), refreshes the customer record through the
     * manager; other results are ignored.
     */
    private void onQueueResult(ActivityResultNotifier.Result result) {
        if (result.isOk()) {
            Timber.d("Queue finished, refreshing customer");
            customerDataManager.refreshCustomerWithCache(false);
        }
    }

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    /**
     * Checkout needs both a logged-in session and a loaded customer. If either is missing, login
     * opens with request code 301, whose result onLoginResult handles and which may arm
     * autoCheckout. Otherwise the panel switches to Loading before the request is made.
     */
    private void startCheckout() {
        if (checkoutDisabled) {
            return;
        }
        boolean checkoutAllowed = sessionManager2.isLoggedIn() && customerDataManager.getCustomer() != null;

        if (!checkoutAllowed) {
            navigator.openLogin(301, 1);
        } else {
            showLoadingState();
            requestCheckout();
        }
    }

    private void openPlayScreen() {
        navigator.openPlay();
    }

    private void showCartItems() {
        // Replaces the container only when it does not already hold the item list, so the list is
        // not rebuilt on every resume.
        if (!(getChildFragmentManager().findFragmentById(com.appboy.ui.R.id.container) instanceof CartItemsListFragment)) {
            FragmentNavigator.replaceWithNewInstance(getChildFragmentManager(),
                    com.appboy.ui.R.id.container, CartItemsListFragment.class, null, FragmentAnimationUtil.AnimationMode.NONE, false);
        }
    }

    private void showLoadingState() {
        mCheckoutAction.setState(CallToActionPanel.State.Loading);
    }

    private void updateCheckoutButton() {
        // Applies the enabled or disabled state, which also takes the panel out of the Loading
        // state set by showLoadingState.
        mCheckoutAction.setState(checkoutDisabled ? CallToActionPanel.State.ActionDisabled : CallToActionPanel.State.ActionEnabled);
    }

    /**
     * Checks the disabled flag again at the point where CartManager is contacted. The completion
     * runs on the main executor because it touches views and navigation.
     */
    private void requestCheckout() {
        if (checkoutDisabled) {
            return;
        }
        cartManager.beginCheckout()
                .continueWith(task -> onCheckoutTaskComplete(task), HandlerExecutor.getMainExecutor());
    }

    /**
     * Resets the panel out of Loading before showing the toast, then sets the behaviour to Error.
     */
    private void showError(String message) {
        updateCheckoutButton();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        checkoutButtonBehaviour = CheckoutButtonBehaviour.Error;
    }

    /**
     * A faulted or cancelled task shows a failure toast. On success, the result is cast to
     * CheckoutLinks. Native checkout opens with request code 410, whose result
     * onCheckoutActivityResult reads. Otherwise, entries tagged clear-on-purchase are removed from
     * the API cache, and a web view opens the checkout URL with headers built from the auto-login
     * URL. The method returns null because continueWith needs a value.
     */
    private Object onCheckoutTaskComplete(@NonNull Task task) {
        if (task.isFaulted() || task.isCancelled()) {
            showError(getResources().getString(R.string.global_toast_failed));
        } else {
            AnalyticsUtil.INSTANCE.trackButtonTap("checkout");
            if (segmentManager.canUse(AppFeature.NATIVE_CHECKOUT)) {
                this.navigator.openNativeCheckout(410);
            } else {
                ComponentHolder.getComponent().apiCache().removeEntries(ApiCacheKeyKt.forTag("clear-on-purchase"));
                AnalyticsUtil.INSTANCE.trackVisitExternalLink(this.urlBuilder.buildPathUrl(false));
                Map<String, String> additionalRequestHeaders = apiRequestHeaderFactory.buildForWebView(((CartManager.CheckoutLinks) task.getResult()).getAutoLoginUrl2());

                WebUrlExtensionsKt.openWebUrl(navigator, ((CartManager.CheckoutLinks) task.getResult()).getCheckoutUrl(), additionalRequestHeaders,
                        R.string.webview_title_cart, "Checkout Webview Screen");
            }
        }
        return null;
    }

    @Override
    public void onItemClicked(CartBaseItemDTO item, ProductOfferDTO offer) {
        // Only PRODUCT items open a detail screen, and the cast relies on those items being
        // BaseProductCartItemDTO; every other type is ignored.
        switch (item.getCartItemType()) {
            case PRODUCT:
                navigator.openCartItem((BaseProductCartItemDTO) item, offer);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isBackHandled() {
        // Delegates to the BackPressHandler over the child container, which onCreate creates.
        return fragmentSwitcher.handleBack();
    }

    @OnClick(R.id.checkoutAction)
    public void checkoutActionClick() {
        // Error has no case, so taps after a failed checkout do nothing until a cart update sets
        // the behaviour to Play or Checkout again.
        switch (checkoutButtonBehaviour) {
            case Play:
                openPlayScreen();
                break;
            case Checkout:
                // Checkout-started analytics are sent only when the container holds the item list,
                // but checkout starts either way.
                if (getChildFragmentManager().findFragmentById(com.appboy.ui.R.id.container) instanceof CartItemsListFragment) {
                    CartItemsListFragment cartComponentFragment = (CartItemsListFragment) getChildFragmentManager().findFragmentById(com.appboy.ui.R.id.container);
                    List<ProductDataBuilder> checkoutStartedProducts = cartComponentFragment.getProducts();


                    CheckoutDataBuilder checkoutDataBuilder = new CheckoutDataBuilder();
                    checkoutDataBuilder.setCurrency(totalAmount.getCurrency().toString());
                    // The amount is turned into a double for analytics, so for example 12.50 is
                    // sent as 12.5.
                    checkoutDataBuilder.setTotal(totalAmount.getAmount().doubleValue());
                    checkoutDataBuilder.setProducts(SegmentUtilsKt.buildListOfCheckoutStartedProducts(checkoutStartedProducts));
                    AnalyticsUtil.INSTANCE.segmentTrackCheckoutStarted(checkoutDataBuilder.buildCheckoutStarted());
                }
                startCheckout();
                break;
        }
    }

    // CartItemsListener
    @Override
    public void onCartUpdated(int totalTickets, MonetaryAmountDTO totalAmount, boolean canAutoCheckout, boolean isCheckoutDisabled) {
        // Called by the item list after each load. The total and the disabled flag are stored
        // before the button is updated, so the panel reflects the latest state.
        this.totalAmount = totalAmount;
        this.checkoutDisabled = isCheckoutDisabled;
        updateCheckoutButton();
        // Don't attempt autoCheckout if checkout is disabled.
        if (isCheckoutDisabled) {
            canAutoCheckout = false;
        }
        // For example, after a login arms autoCheckout, an update with 3 tickets and
        // canAutoCheckout true clears the flag and calls startCheckout, so it fires once. An
        // update with 0 tickets clears the flag instead and hides the panel and details.
        if (totalTickets > 0) {
            mCheckoutAction.setText(R.string.cart_checkout_action);
            checkoutButtonBehaviour = CheckoutButtonBehaviour.Checkout;
            mCheckoutAction.setVisibility(View.VISIBLE);
            groupDetails.setVisibility(View.VISIBLE);
            if (this.cartListener != null) {
                this.cartListener.onCartUpdated(this);
            }
            if (canAutoCheckout && autoCheckout) {
                // Cart can checkout and a checkout was flagged
                autoCheckout = false;
                startCheckout();
            }
        } else {
            autoCheckout = false;
            checkoutButtonBehaviour = CheckoutButtonBehaviour.Play;
            mCheckoutAction.setText("");
            mCheckoutAction.setVisibility(View.GONE);
            groupDetails.setVisibility(View.GONE);
            if (this.cartListener != null) {
                this.cartListener.onCartUpdated(this);
            }
        }

        // The title is two styled spans: the total label plus a space in Heading_4, then the
        // ticket count in Body_Paragraph. The count is chosen with the plural rules for
        // totalTickets and formatted with the same number.
        SpannedTextBuilder titleBuilder = new SpannedTextBuilder();
        titleBuilder.openSpan(new TextAppearanceSpan(txtTotalTitle.getContext(), R.style.Heading_4));
        titleBuilder.appendString(getString(R.string.cart_list_ticket_total));
        titleBuilder.appendString(" ");
        titleBuilder.closeSpan();
        titleBuilder.openSpan(new TextAppearanceSpan(txtTotalTitle.getContext(), R.style.Body_Paragraph));
        titleBuilder.appendString(getResources().getQuantityString(R.plurals.cart_list_view_ticket_count, totalTickets, totalTickets));
        txtTotalTitle.setText(titleBuilder.build());

        // Formats the total using the configured default locale rather than the device locale.
        txtTotalValue.setText(
                FormatUtil.formatMonetaryValue(
                        totalAmount,
                        ConfigManager.getInstance().getLocaleSettings().getDefaultLocale()));
    }

    @Override
    public void onLoadStarted() {
        showLoadingState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ARG_AUTO_CHECKOUT lets the caller ask for checkout as soon as the cart reports tickets;
        // without arguments the flag stays false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.autoCheckout = arguments.getBoolean("ARG_AUTO_CHECKOUT", false);
        }
        setHasOptionsMenu(true);
        fragmentSwitcher = new BackPressHandler(getChildFragmentManager(), com.appboy.ui.R.id.container);

        cartListener = FragmentLookup.get(CartChangeListener.class, this);

        // Each listener is tied to this fragment and one request code: 301 is the login opened by
        // startCheckout, 410 is native checkout, and 800 is the queue. Code 300 only logs a
        // successful result.
        ActivityResultNotifier notifier = ActivityResultNotifier.getNotifier(requireActivity());
        notifier.registerListenerForRequest(301, this, this::onLoginResult);
        notifier.registerListenerForRequest(300, this, result -> {
            if (result.isOk()) {
                Timber.d("Successfully authenticated from cart");
            }
        });
        notifier.registerListenerForRequest(410, this, this::onCheckoutActivityResult);
        notifier.registerListenerForRequest(800, this, this::onQueueResult);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in onViewCreated, so the notifier no longer holds a listener
        // that wraps a view from the destroyed layout.
        keyboardNotifier.removeListener(keyboardListener);
        keyboardListener = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume and relies on showCartItems to skip work when the list is already
        // present.
        showCartItems();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wraps the checkout panel in a keyboard listener; it is registered here and removed in
        // onDestroyView, matching the view's lifetime.
        keyboardListener = new HideOnKeyboardListener(mCheckoutAction);
        keyboardNotifier.addListener(keyboardListener);

        /* container object ids for Espresso testing */
        view.setTag(R.id.espresso, CartFragment.class.getSimpleName());

    }

    @Override
    public void injectDependencies() {
        // Fills the manager fields from the component that belongs to the host activity.
        ComponentHolder.componentFor(requireActivity()).injectCartFragment(this);
    }

    public boolean isCheckoutVisible() {
        // False before the view is bound, after unbind, and when the cart is empty, because
        // onCartUpdated hides the panel when there are zero tickets.
        return mCheckoutAction != null && mCheckoutAction.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getLabel() {
        return "Cart Screen";
    }

    /** The customer view model the item list reads. */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public boolean hasViewModel(Class<? extends androidx.lifecycle.ViewModel> type, String key) {
        // Answers true only for SessionViewModel, whatever the key.
        return com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel.class.equals(type);
    }

    @Nullable
    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Checkout starts checkout, Play opens the play screen, and Error makes a panel tap do
     * nothing.
     */
    private enum CheckoutButtonBehaviour {
        Checkout, Error, Play
    }

    /**
     * Found among the fragment's ancestors by FragmentLookup, and passed this fragment after every
     * cart update, whether the cart is empty or not.
     */
    public interface CartChangeListener {
        void onCartUpdated(CartFragment activity);
    }
}
