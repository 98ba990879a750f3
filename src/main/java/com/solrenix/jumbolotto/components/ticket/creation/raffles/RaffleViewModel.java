/*
 * Holds the state for buying a raffle ticket for one product and draw: it loads the product offer,
 * exposes it as a RaffleOffer paired with the requested draw, and sends add-to-cart requests.
 * Loading and cart calls follow the same path: a busy flag blocks overlapping calls, the manager's
 * task runs, and a continuation clears the flag and posts a ResultOrError to LiveData.
 * Cart-success analytics read back the last loaded offer from resultLiveData, so they fire only
 * after a successful loadOffers. Branding LiveData and a selected-tab event are also exposed for
 * the screens.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.lottery.MessageUtils;

import bolts.Task;

import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.jumbolottolibrary.utils.lifecycle.LiveBoolean;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.dto.RaffleCartItemRequestDTO;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import java.util.List;

public class RaffleViewModel extends ViewModel {

    /**
     * Sent as the lottery API name in cart requests, and used to fetch the offer and the branding.
     */
    final String productId;

    /**
     * The draw the screen wants. If the loaded offer has no such draw, its first draw is used
     * instead, while cart analytics look this key up again with no fallback.
     */
    final String drawKey;

    final MutableLiveData<ResultOrError<RaffleOffer, ImmutableList<MessageDTO>>> resultLiveData =
            new MutableLiveData<>();

    /**
     * Set to true on the calling thread before a load and posted back to false when the load ends;
     * while it is true, loadOffers returns at once.
     */
    final LiveBoolean loadingFlag = new LiveBoolean(false);

    final LiveBoolean addingToCartFlag = new LiveBoolean(false);

    final SingleLiveEvent<ResultOrError<Void, List<MessageDTO>>> cartResult =
            new SingleLiveEvent<>();

    final SingleLiveEvent<TicketCreationRaffleTicketFragment.RaffleTab> selectedTab = new SingleLiveEvent<>();

    final CartManager cartManager;

    final ProductOffersManager productOffers;

    final BrandingManager ticketRepository;

    public RaffleViewModel(
            ProductOffersManager productOffers,
            BrandingManager ticketRepository,
            CartManager cartManager,
            String productId,
            String drawKey) {
        this.productOffers = productOffers;
        this.ticketRepository = ticketRepository;
        this.cartManager = cartManager;
        this.productId = productId;
        this.drawKey = drawKey;
    }

    /**
     * Runs as the task continuation, possibly off the main thread, so every update uses postValue.
     * On success it also sends charity add-to-cart analytics, but only if a loaded offer is
     * available. The ticket book is looked up by offerKey in the draw for drawKey and is passed as
     * null when that draw is missing.
     */
    private Object onCartAdded(final String offerKey, Task<?> task) {
        addingToCartFlag.postValue(false);

        if (task.isFaulted() || task.isCancelled()) {
            cartResult.postValue(ResultOrError.error(MessageUtils.extractMessages(task.getError())));
        } else {
            cartResult.postValue(ResultOrError.result(null));
            AnalyticsUtil.AddToCartAnalyticsData.Companion companion = AnalyticsUtil.AddToCartAnalyticsData.Companion;
            ResultOrError<RaffleOffer, ImmutableList<MessageDTO>> value = resultLiveData.getValue();
            ProductOfferRaffleTicketDTO raffleOffer = value != null && value.getResult() != null ? value.getResult().getOffer() : null;
            if (raffleOffer != null) {
                RaffleDrawDTO raffleDraw = raffleOffer.findDraw(drawKey);
                AnalyticsUtil.INSTANCE.trackCharityAddToCart(companion.from(raffleOffer,
                        raffleDraw != null ? raffleDraw.findOfferByKey(offerKey) : null,
                        AnalyticsUtil.AddToCartSource.TICKET_CREATION.toString()));
            }
        }
        return null;
    }

    private Object onOfferLoaded(Task<?> task) {
        loadingFlag.postValue(false);

        if (task.isFaulted() || task.isCancelled()) {
            resultLiveData.postValue(ResultOrError.error(MessageUtils.extractMessages(task.getError())));
        } else {
            // Only a non-null offer of type RaffleTicket becomes a result; a null or any other
            // product type posts an error with no messages.
            ProductOfferDTO base = (ProductOfferDTO) task.getResult();
            if (base != null && base.getProductType() == ProductType.RaffleTicket) {
                ProductOfferRaffleTicketDTO raffleOffer = base.asRaffleTicket();

                RaffleDrawDTO raffleDraw = raffleOffer.findDrawOrDefault(drawKey, raffleOffer.getFirstDraw());
                RaffleOffer offer = RaffleOffer.of(raffleOffer, raffleDraw);
                resultLiveData.postValue(ResultOrError.result(offer));
            } else {
                resultLiveData.postValue(ResultOrError.error(ImmutableList.empty()));
            }

        }
        return null;
    }

    /**
     * Ignores the call while an earlier add is still in flight. Otherwise it builds a cart request
     * from productId and the given offer key, draw number and recurring options, marks the flag
     * busy, and leaves the outcome to onCartAdded, which reports it through cartResult.
     */
    public void addToCart(final String offerKey,
                          String drawNumber,
                          RecurringPurchaseOptionsDTO recurringPurchaseOptions) {
        // Don't double post add to cart
        if (Boolean.TRUE.equals(addingToCartFlag.getValue())) {
            return;
        }

        RaffleCartItemRequestDTO request =
                RaffleCartItemRequestDTO.newBuilder()
                        .setLotteryApiName(productId)
                        .setRaffleOffer(offerKey)
                        .setDrawNumber(drawNumber)
                        .setRecurringPurchase(recurringPurchaseOptions)
                        .build();

        // Set before the request starts, so a second tap during the call hits the guard above.
        addingToCartFlag.set(true);

        cartManager.addItem(request,
                new CartManager.ProductAddedExtras(null,
                        ProductAddedSource.RAFFLE_BUY.toValue()))
                .continueWith((task) -> this.onCartAdded(offerKey, task));
    }

    public LiveData<ResultOrError<Void, List<MessageDTO>>> getCartResult() {
        return cartResult;
    }

    /**
     * Both methods ask the branding manager for live branding keyed by a product id, passing this
     * ViewModel; this one uses the id the model was built with.
     */
    public LiveData<BrandTheme> getProductOffer() {
        return ticketRepository.liveBranding(productId, this);
    }

    public LiveData<BrandTheme> getProductOfferById(String productId) {
        return ticketRepository.liveBranding(productId, this);
    }

    public LiveData<Boolean> isAddingToCart() {
        return addingToCartFlag;
    }

    public LiveData<Boolean> isLoading() {
        return loadingFlag;
    }

    public LiveData<ResultOrError<RaffleOffer, ImmutableList<MessageDTO>>> getOfferResult() {
        return resultLiveData;
    }

    public String getProductId() {
        return productId;
    }

    public LiveData<TicketCreationRaffleTicketFragment.RaffleTab> getSelectedTab() {
        return selectedTab;
    }

    /**
     * Ignored while a load is running. The outcome arrives through getOfferResult, and isLoading
     * reports progress.
     */
    public void loadOffers(boolean skipCache) {
        if (Boolean.TRUE.equals(loadingFlag.getValue())) {
            return;
        }

        loadingFlag.set(true);

        productOffers
                .getProductOffer(
                        skipCache
                                ? CachingTaskCall.CacheBehavior.IfAvailable
                                : CachingTaskCall.CacheBehavior.Skip,
                        productId, false)
                .continueWith((task) -> RaffleViewModel.this.onOfferLoaded(task));
    }

    public void selectTab(TicketCreationRaffleTicketFragment.RaffleTab tab) {
        selectedTab.setValue(tab);
    }

    /**
     * Lets callers supply the product id and draw key at runtime, while the managers come from
     * injection.
     */
    public interface RaffleViewModelFactory {

        RaffleViewModel create(String productId, String drawKey);
    }

    /**
     * Pairs a loaded offer with the chosen draw. of() always builds a RaffleOfferData, which
     * rejects null parts.
     */
    public static abstract class RaffleOffer {

        public abstract ProductOfferRaffleTicketDTO getOffer();
        public abstract RaffleDrawDTO getDraw();

        public static RaffleOffer of(ProductOfferRaffleTicketDTO offer, RaffleDrawDTO draw) {
            return new RaffleOfferData(offer, draw);
        }
    }
}
