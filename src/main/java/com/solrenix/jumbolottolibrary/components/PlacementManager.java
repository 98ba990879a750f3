/*
 * Supplies recommendation placements for the cart and receipt screens and records placement
 * dismissals. Placements come from PlacementsFetcher, keyed by the logged-in customer id or,
 * failing that, the anonymous cart token, together with the branding region and a placement tag. A
 * listener registered with CartManager at construction clears the fetcher's placement cache on
 * every cart change. The cart LiveData also adds its own listener while it is observed, so it
 * refetches when the cart differs. Feature gating is exposed separately through
 * isPlacementsEnabled, and neither fetch method checks it.
 */
package com.solrenix.jumbolottolibrary.components;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import bolts.Continuation;
import bolts.Task;

import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue;
import com.solrenix.jumbolottolibrary.components.session.AnonCartTokenStore;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.cart.CartDTO;
import com.solrenix.services.dto.jet.RumblePlacementDismissed;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.services.result.CartResult;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import dagger.Lazy;

import java.util.Collections;
import java.util.List;
import timber.log.Timber;

public class PlacementManager {
    private final PlacementsFetcher placementsApi;
    private final SessionManager sessionManager;
    private final CartManager cartManager;
    private final CustomerDataManager customerDataManager;
    private final SegmentManager segmentManager;
    /**
     * Resolved only on the first get, which happens only when an anonymous cart token is needed.
     */
    private final Lazy<AnonCartTokenStore> sessionProvider;
    private final Lazy<EventQueue> eventQueueProvider;
    private final SubvariantManager subvariantManager;
    /**
     * Runs on any cart change, even a null result, and drops cache entries under the placements
     * tag.
     */
    private final CartManager.CartChangeListener cartListener = new CartManager.CartChangeListener() {
        @Override
        public void onCartChanged(@Nullable CartResult cartResult) {
            placementsApi.clearCache();
        }
    };

    public PlacementManager(
            PlacementsFetcher placementsApi,
            SessionManager sessionManager,
            CartManager cartManager,
            SegmentManager segmentManager,
            CustomerDataManager customerDataManager,
            Lazy<AnonCartTokenStore> sessionProvider,
            Lazy<EventQueue> eventQueueProvider,
            SubvariantManager subvariantManager
    ) {
        this.placementsApi = placementsApi;
        this.sessionManager = sessionManager;
        this.cartManager = cartManager;
        this.segmentManager = segmentManager;
        this.customerDataManager = customerDataManager;
        // Registered at construction; nothing in this class removes it.
        cartManager.addCartListener(cartListener);
        this.sessionProvider = sessionProvider;
        this.eventQueueProvider = eventQueueProvider;
        this.subvariantManager = subvariantManager;
    }

    public boolean isPlacementsEnabled() {
        return segmentManager.canUse(AppFeature.PLACEMENTS);
    }

    /**
     * The timestamp is taken at call time. The first call also resolves the lazy EventQueue.
     */
    public void trackDismissed(String key) {
        eventQueueProvider.get().sendEventAt(RumblePlacementDismissed.create(key), System.currentTimeMillis());
    }

    /**
     * Each call returns a new LiveData with its own listener and last-seen cart, so observers of
     * separate calls trigger separate fetches.
     */
    public LiveData<List<Placement>> cartPlacements() {
        return new LiveData<List<Placement>>() {
            Continuation<TaskResult<List<Placement>>, Void> continuation = task -> {
                return handleCartPlacements(task);
            };
            CartManager.CartChangeListener listener = new CartManager.CartChangeListener() {
                // The cart that placements were last loaded for. Null means no load has happened
                // yet or the latest result had no cart, and either case forces a reload on the
                // next callback.
                CartDTO lastCart = null;

                @Override
                public void onCartChanged(@Nullable CartResult cartResult) {
                    // Reload only on the first result or when the cart has changed
                    if (lastCart == null || (cartResult != null && cartResult.getCart() != null && !cartResult.getCart().equals(lastCart))) {
                        // Clears the previous list at once, so observers don't show placements for
                        // the old cart while the fetch runs. setValue must run on the main thread.
                        setValue(Collections.emptyList());
                        if (sessionManager.isLoggedIn() && customerDataManager.getCustomerId() != null) {
                            // Passing true for warmCache makes the fetcher skip the cache for this
                            // read.
                            placementsApi.fetchPlacements(customerDataManager.getCustomerId(), subvariantManager.getBrandingRegion(), "cart_inline_item", true).continueWith(continuation);
                        } else {
                            String cartToken = sessionProvider.get().getToken();
                            if (!TextUtils.isEmpty(cartToken)) {
                                placementsApi.fetchPlacements(cartToken, subvariantManager.getBrandingRegion(), "cart_inline_item", true).continueWith(continuation);
                            } else {
                                // With no customer id and no cart token there is nothing to fetch,
                                // so the empty list stands.
                                setValue(Collections.emptyList());
                            }
                        }
                        lastCart = cartResult != null ? cartResult.getCart() : null;
                    }
                }
            };

            @Override
            protected void onActive() {
                super.onActive();
                // The listener is attached only while the LiveData has active observers, and
                // onInactive detaches it. The true flag is passed to CartManager as is.
                cartManager.subscribeCartListener(true, listener);
            }

            @Override
            protected void onInactive() {
                cartManager.removeCartListener(listener);
                super.onInactive();
            }

            // This runs as the Bolts continuation, possibly off the main thread, which is why it
            // uses postValue. A cancelled or failed fetch is logged and publishes an empty list,
            // so observers get a list rather than an error.
            private Void handleCartPlacements(Task<TaskResult<List<Placement>>> task) {
                if (task.isCancelled() || task.isFaulted()) {
                    Timber.d(task.getError(), "Error loading cart placements");
                    postValue(Collections.emptyList());
                } else {
                    postValue(task.getResult().getValue());
                }
                return null;
            }
        };
    }

    public LiveData<List<Placement>> receiptPlacements() {
        return new LiveData<List<Placement>>() {
            {
                // The fetch starts once, when the LiveData is built, not when it becomes active.
                // Without a customer id no value is ever set, so observers receive nothing.
                if (customerDataManager.getCustomerId() != null) {
                    // Passing false for warmCache lets the fetcher answer from its cache when it
                    // can.
                    placementsApi.fetchPlacements(customerDataManager.getCustomerId(), subvariantManager.getBrandingRegion(), "cart_success_inline_item", false).continueWith(task -> {
                        return handleReceiptPlacements(task);
                    });
                }
            }

            // Follows the same rules as handleCartPlacements: failure or cancellation yields an
            // empty list, and success posts the fetched list.
            private Object handleReceiptPlacements(Task<TaskResult<List<Placement>>> task) {
                if (task.isFaulted() || task.isCancelled()) {
                    Timber.d(task.getError(), "Error loading receipt placements");
                    postValue(Collections.emptyList());
                } else {
                    postValue(task.getResult().getValue());
                }
                return null;
            }
        };
    }
}
