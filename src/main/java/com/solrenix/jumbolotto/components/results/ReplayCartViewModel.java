/*
 * Replays a past order into the cart and reports the outcome. addToCart records the key in
 * addedOrderIds as in progress and asks the cart manager to replay it. onReplayResult then clears
 * the key and posts a success or failure event through a SingleLiveEvent. Events are consumed
 * through a visitor, so a handler deals with both outcomes.
 */
package com.solrenix.jumbolotto.components.results;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Continuation;
import bolts.Task;

import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.services.dto.ReplayCartItemRequestDTO;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;

public class ReplayCartViewModel extends ViewModel {

    /**
     * Holds the keys whose replay is still running, which addToCart checks to ignore repeat
     * requests.
     */
    private final MutableLiveData<ImmutableList<String>> addedOrderIds = new MutableLiveData<>();
    private final SingleLiveEvent<ReplayCartEvent> cartEvents = new SingleLiveEvent<>();

    private final CartManager cartManager;

    ReplayCartViewModel(CartManager cartManager) {
        this.cartManager = cartManager;
    }

    public LiveData<ReplayCartEvent> getCartEvents() {
        return cartEvents;
    }

    public LiveData<ImmutableList<String>> getAddedOrderIds() {
        return addedOrderIds;
    }

    public void addToCart(String productKey, ProductAddedSource source) {
        ImmutableList<String> current = this.addedOrderIds.getValue();
        // A second request for the same key while its replay is running returns here, so at most
        // one cart call per key is in flight.
        if (current != null && current.contains(productKey)) {
            return;
        }
        this.addedOrderIds.setValue(ImmutableList.append(current, productKey));
        // Replays a single order tagged with the REPLAY add-to-cart source and the caller's
        // product source. The continuation runs on the main executor, which is what allows
        // onReplayResult to use setValue.
        cartManager.replayCartItem(productKey, ReplayCartItemRequestDTO.OrderType.SINGLE, AnalyticsUtil.AddToCartSource.REPLAY.toString(), new CartManager.ProductAddedExtras(null, source.toValue()))
                .continueWith(task ->
                        onReplayResult(productKey, task), HandlerExecutor.getMainExecutor());
    }

    /**
     * Runs on the main thread, so the ids are updated with setValue. The id is removed whether the replay
     * succeeds or fails.
     */
    private Object onReplayResult(String orderId, Task<?> task) {
        addedOrderIds.setValue(ImmutableList.without(addedOrderIds.getValue(), orderId));
        if (task.isCancelled() || task.isFaulted()) {
            cartEvents.postValue(new ReplayCartEvent.ReplayCartFailed(orderId));
        } else {
            cartEvents.postValue(new ReplayCartEvent.ReplayCartSuccess());
        }
        return null;
    }

    /**
     * Each event's accept calls the matching visit method, so adding an event type means adding a
     * method to ReplayCartEventVisitor.
     */
    public interface ReplayCartEvent {

        void accept(ReplayCartEventVisitor visitor);

        class ReplayCartSuccess implements ReplayCartEvent {
            @Override
            public void accept(ReplayCartEventVisitor visitor) {
                visitor.visitSuccess(this);
            }
        }

        class ReplayCartFailed implements ReplayCartEvent {
            /**
             * Holds the key passed to addToCart. The constructor names it orderId, but it is the
             * same string.
             */
            final String productKey;

            ReplayCartFailed(String orderId) {
                this.productKey = orderId;
            }

            @Override
            public void accept(ReplayCartEventVisitor visitor) {
                visitor.visitFailure(this);
            }

            public String getProductKey() {
                return productKey;
            }

        }

        interface ReplayCartEventVisitor {
            void visitSuccess(ReplayCartSuccess event);

            void visitFailure(ReplayCartFailed event);
        }
    }
}
