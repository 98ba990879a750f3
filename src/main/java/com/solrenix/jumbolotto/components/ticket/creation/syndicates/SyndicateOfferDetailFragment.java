/*
 * Shows one syndicate offer, lets the user pick a share count and optional autoplay, and adds the
 * chosen shares to the cart. The offer and a from-list flag come from the arguments in onCreate,
 * and every later step reads that offer. The view binding fills the view fields, onViewCreated
 * wires their listeners, onActivityCreated sets the autoplay toggle, and onResume draws the offer
 * and price. Share count and toggle changes go through updatePrice, which keeps the quantity view
 * and the add-to-cart button in step. A cart add is sent asynchronously, and handleAddToCartResult
 * runs on the main thread to report the error or notify the listeners that the add succeeded.
 */
package com.solrenix.jumbolotto.components.ticket.creation.syndicates;

import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import bolts.Task;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.solrenix.jumbolotto.BaseFragment;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.components.AutoplayToggleView;
import com.solrenix.jumbolotto.components.ticket.creation.components.ShareQuantityView;
import com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.AddToCartButtonView;
import com.solrenix.jumbolotto.utils.FragmentLookup;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.ui.OfferCacheKeys;
import com.solrenix.jumbolottolibrary.ui.enummap.ProductOfferMapper;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.transition.Transitions;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;
import com.solrenix.services.dto.SyndicateCartItemRequestDTO;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.solrenix.util.async.handler.HandlerExecutor;

import app.core.api.Marker;

import java.math.BigDecimal;

public class SyndicateOfferDetailFragment extends BaseFragment implements Marker {

    @BindView(R.id.btnAddToCart)
    AddToCartButtonView btnAddToCart;
    @BindView(R.id.syndicatesInfoView)
    SyndicatesInfoView syndicatesInfoView;
    @BindView(R.id.syndicatesHeaderContainer)
    ViewGroup syndicatesHeaderContainer;
    @BindView(R.id.shareQuantityView2)
    ShareQuantityView mShareQuantityView;
    @BindView(R.id.txtSyndicateInfo)
    SyndicateViewTicketTextView txtSyndicateInfo;
    @BindView(R.id.autoplayToggle)
    AutoplayToggleView mAutoplayToggleView;
    @BindColor(R.color.link)
    int highlightColor;
    /**
     * Assigned by the injector in injectDependencies rather than here, and onAddToCartClicked
     * dereferences it.
     */
    CartManager cartManager;
    /**
     * Set from the arguments in onCreate; updatePrice, the click handlers and the transition name
     * all read it, so it must be set before the view is built.
     */
    ProductOfferSyndicateDTO offer;
    OfferDetailListener listener;
    /**
     * Decides in onViewCreated whether the info view's action is shown; only then can
     * notifyListener be reached from the UI.
     */
    boolean fromListAction = false;

    private static final String ARG_PRODUCT_OFFER_SYNDICATE = "ARG_PRODUCT_OFFER_SYNDICATE";
    private static final String ARG_FROM_LIST_ACTION = "ARG_FROM_LIST_ACTION";

    /**
     * Forwards the info view's action to whoever called setListener, and does nothing if no
     * listener was set.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onDetailAction();
        }
    }

    /**
     * The price is redrawn because updatePrice passes the toggle state to showAmount on the
     * button.
     */
    private void onAutoplayToggled(CompoundButton buttonView, boolean isChecked) {
        updatePrice();
    }

    /**
     * Arguments are stored in a Bundle so they survive fragment recreation; onCreate throws if the
     * offer key is missing, and the flag defaults to false.
     */
    public static SyndicateOfferDetailFragment newInstance(ProductOfferSyndicateDTO offer, boolean fromListAction) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_PRODUCT_OFFER_SYNDICATE, offer);
        args.putBoolean(ARG_FROM_LIST_ACTION, fromListAction);

        SyndicateOfferDetailFragment fragment = new SyndicateOfferDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The header moves as a shared element, while the rest fades in only after the standard
     * duration, so the fade starts once the move has had time to run.
     */
    private void setupTransitions() {
        TransitionInflater ti = TransitionInflater.from(getContext());

        setSharedElementEnterTransition(Transitions.createMove(Transitions.DURATION_STANDARD));
        setSharedElementReturnTransition(Transitions.createMove(Transitions.DURATION_STANDARD));

        setEnterTransition(ti.inflateTransition(android.R.transition.fade).setStartDelay(Transitions.DURATION_STANDARD));
        setReturnTransition(ti.inflateTransition(android.R.transition.fade));
    }

    private void updateAutoplayState() {
        //some defaults
        mAutoplayToggleView.setChecked(false);
        mAutoplayToggleView.setVisibility(View.VISIBLE);
        mAutoplayToggleView.setAlwaysAutoplayed(false);

        switch (offer.getAutoplayAvailability()) {
            // Always means autoplay is on and cannot be changed, so the toggle is checked but
            // hidden; Never hides it and leaves it unchecked.
            case Always:
                mAutoplayToggleView.setChecked(true);
                mAutoplayToggleView.setVisibility(View.GONE);
                mAutoplayToggleView.setAlwaysAutoplayed(true);
                break;
            case Never:
                mAutoplayToggleView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs after the views are bound, so the toggle exists when updateAutoplayState changes it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateAutoplayState();
    }

    /**
     * The picker allows 1 up to offer.getSize() shares, starts at the current quantity, and hands
     * the choice to onQuantitySelected.
     */
    private void showQuantityPicker(View v) {
        ShareCountDialog.createDialog(v.getContext(),
                                      1,
                                      offer.getSize(),
                                      mShareQuantityView.getQuantity(),
                                      offer.getCostPerShare(),
                                      this::onQuantitySelected);
    }


    private void onQuantitySelected(Integer integer) {
        mShareQuantityView.setQuantity(integer);
        updatePrice();
    }

    @OnClick(R.id.btnAddToCart)
    protected void onAddToCartClicked() {
        // The loading state guards against a second add while the first is in flight; the
        // debounced click listener alone does not cover a slow network call.
        if (btnAddToCart.isLoading()) {
            return;
        }

        btnAddToCart.showLoading();

        SyndicateCartItemRequestDTO.Builder builder = SyndicateCartItemRequestDTO.builder();
        builder.setSyndicate(offer.getEncodedId());
        builder.setNumShares(mShareQuantityView.getQuantity());
        // A null recurring purchase means a one-off purchase; when the toggle is checked, the
        // offer's own availability is passed to build the autoplay options.
        builder.setRecurringPurchase(mAutoplayToggleView.isChecked() ?
                                     RecurringPurchaseOptionsDTO.autoplay(offer.getAutoplayAvailability()) : null);
        SyndicateCartItemRequestDTO syndicateCartItemRequestDTO = builder.build();

        // continueWith runs for success, failure and cancellation alike, and on the main executor,
        // so handleAddToCartResult may touch views and show a Toast.
        cartManager.addItem(syndicateCartItemRequestDTO,
                            new CartManager.ProductAddedExtras(null, ProductAddedSource.LOTTERY_PLAY.toValue()))
                   .continueWith(t -> handleAddToCartResult(syndicateCartItemRequestDTO, t), HandlerExecutor.getMainExecutor());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment cannot work without an offer, so missing arguments fail fast here instead
        // of causing a null dereference later.
        if (getArguments() == null || !getArguments().containsKey(ARG_PRODUCT_OFFER_SYNDICATE)) {
            throw new IllegalStateException("Fragment arguments missing");
        }

        setupTransitions();
        offer = (ProductOfferSyndicateDTO) getArguments().getSerializable(ARG_PRODUCT_OFFER_SYNDICATE);
        fromListAction = getArguments().getBoolean(ARG_FROM_LIST_ACTION, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_syndicate_offer_detail, container, false);
    }

    /**
     * Drawing the offer on every resume refreshes the info view and price, for example after
     * returning from the information dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSyndicateInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header takes the same key that OfferCacheKeys gives this offer elsewhere, so that a
        // shared-element move can pair the two views.
        ViewCompat.setTransitionName(syndicatesHeaderContainer, OfferCacheKeys.syndicateProductKey(offer));
        mAutoplayToggleView.setOnAutoplayToggleListener(this::onAutoplayToggled);
        mAutoplayToggleView.setTitleDrawPeriodName(ProductOfferMapper.getLotteryGroup(offer));

        // The action is wired even when hidden; setActionVisibility controls whether the user can
        // reach it.
        syndicatesInfoView.setActionListener(this::notifyListener);
        syndicatesInfoView.setActionVisibility(fromListAction ? View.VISIBLE : View.GONE);
        mShareQuantityView.setOnClickListener(this::showQuantityPicker);
    }

    @Override
    public void injectDependencies() {
        ComponentHolder.componentFor(getActivity()).inject(this);
    }

    @OnClick(R.id.txtSyndicateInfo)
    protected void txtSyndicateInfoClick() {
        SyndicateInformationDialog.show(getFragmentManager(), offer);
    }

    protected void refreshSyndicateInfo() {
        syndicatesInfoView.setOffer(offer);
        updatePrice();
    }

    /**
     * Total is the cost per share times the share count, in the offer's currency; for example 5.00
     * per share and 3 shares gives 15.00, since BigDecimal keeps the price's scale.
     */
    protected void updatePrice() {
        int shareQuantity = mShareQuantityView.getQuantity();
        BigDecimal pricePerShare = offer.getCostPerShare().getAmount();
        MonetaryAmountDTO total = MonetaryAmountDTO.of(pricePerShare.multiply(BigDecimal.valueOf(shareQuantity)),
                                                       offer.getCostPerShare().getCurrency());
        mShareQuantityView.setPrice(total);
        btnAddToCart.showAmount(total, mAutoplayToggleView.isChecked());
    }

    public void setListener(OfferDetailListener listener) {
        this.listener = listener;
    }

    interface OfferDetailListener {
        void onDetailAction();
    }

    /**
     * If task.isCancelled() or task.isFaulted() holds, the user sees a generic error and the price is redrawn.
     * Otherwise the add is tracked and every AddToCartListener that FragmentLookup finds from this
     * fragment is notified.
     */
    private Object handleAddToCartResult(SyndicateCartItemRequestDTO syndicateCartItemRequestDTO, Task<?> task) {
        if (task.isCancelled() || task.isFaulted()) {
            // The task can finish after the fragment has been detached or its view destroyed; then
            // there is nothing to show or redraw, so the result is dropped.
            if (getActivity() == null || getView() == null) {
                return null;
            }
            Toast.makeText(getActivity(), R.string.global_general_error_page_generic_error_message, Toast.LENGTH_SHORT)
                 .show();
            // updatePrice calls showAmount on the button again after the failed add.
            updatePrice();
        } else {
            AnalyticsUtil.trackLotteryAddToCart(AnalyticsUtil.AddToCartAnalyticsData.Companion.from(offer,
                                                                                      syndicateCartItemRequestDTO,
                                                                                      AnalyticsUtil.AddToCartSource.TICKET_CREATION.toString()));
            // Every AddToCartListener that FragmentLookup returns for this fragment is told, so
            // more than one enclosing screen can react to the same add.
            for (TicketCreationFragment.AddToCartListener f : FragmentLookup.getAll(TicketCreationFragment.AddToCartListener.class, this)) {
                f.onAddToCartSuccess();
            }
        }
        return null;
    }

    /**
     * A null title is returned for this screen.
     */
    @Override
    public String getToolbarTitle() {
        return null;
    }
}
