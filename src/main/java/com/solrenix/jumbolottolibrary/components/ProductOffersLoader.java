/*
 * Loads product offers asynchronously and picks one for a caller. loadProductOffers takes a task
 * from productOffersManager, filters its offers in a success continuation, then reports on the
 * main executor through a ProductOffersCallback. With no title it keeps every purchasable offer of
 * the wanted types, sorted by expiry; with a title it keeps at most the first offer whose title
 * matches, ignoring case. The callback receives the first kept offer together with the full
 * unfiltered list, or an error. productOffersManager must be set by member injection before any
 * load, and TaskProductOffersCallback turns the callback into a Bolts Task.
 */
package com.solrenix.jumbolottolibrary.components;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.solrenix.jumbolottolibrary.module.LotteryCreationConfig;
import com.solrenix.jumbolottolibrary.utils.comparator.DateComparator;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.result.ProductOffersResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProductOffersLoader {

    ProductOffersManager productOffersManager;

    /**
     * Lottery tickets defer to the creation config for their lottery, raffle tickets only need a
     * lottery set, and every other product type falls through to false.
     */
    protected static boolean canPurchase(ProductOfferDTO productOfferDTO) {
        switch (productOfferDTO.getProductType()) {
            case LotteryTicket:
                return LotteryCreationConfig.forLottery(productOfferDTO.asLotteryTicket().getLottery()).canCreateTicket();
            case RaffleTicket:
                return productOfferDTO.asRaffleTicket().getLottery() != null;
        }
        return false;
    }

    /**
     * A null or empty type list means no filtering, so every offer matches; with a list of
     * [LotteryTicket], only lottery tickets pass.
     */
    protected static boolean matchesProductTypes(List<ProductType> productTypes, ProductOfferDTO productOfferDTO) {
        return productTypes == null
                || productTypes.size() == 0
                || productTypes.contains(productOfferDTO.getProductType());
    }

    public void loadProductOffers(final String productOfferTitle,
                                           final List<ProductType> productTypes, final ProductOffersCallback<ProductOfferDTO> productOffersCallback) {

        final Task<TaskResult<ProductOffersResult>> productOffersTask = productOffersManager.getProductOffers();

        Task<List<ProductOfferDTO>> loadProductTask = productOffersTask.onSuccess(task -> {
            Date now = new Date();
            // A null result value is treated as an empty list, but getOffers itself may still
            // return null, which is why both branches below check offers for null.
            List<ProductOfferDTO> offers = task.getResult().getValue() != null ? task.getResult().getValue().getOffers() : Collections.emptyList();
            List<ProductOfferDTO> resultOffers = new ArrayList<>();

            if (productOfferTitle == null && offers != null) {
                for (ProductOfferDTO productOfferDTO : offers) {
                    if (canPurchase(productOfferDTO) && matchesProductTypes(productTypes, productOfferDTO)) {
                        resultOffers.add(productOfferDTO);
                    }
                }

                // Offers that already expired are sorted as if they had no expiry date
                Collections.sort(resultOffers, (offerLhs, offerRhs) -> {
                    // now is captured once before sorting, so every comparison uses the same
                    // instant and the ordering stays consistent. For example, an offer that
                    // expired yesterday compares as if it had no expiry date. Where null sorts
                    // relative to real dates is decided by DateComparator.EARLY_FIRST.
                    Date lhs = offerLhs.getExpiryDate();
                    Date rhs = offerRhs.getExpiryDate();

                    if (lhs != null && lhs.compareTo(now) < 0) {
                        lhs = null;
                    }

                    if (rhs != null && rhs.compareTo(now) < 0) {
                        rhs = null;
                    }

                    return DateComparator.EARLY_FIRST.compare(lhs, rhs);
                });
            } else if (offers != null) {
                for (ProductOfferDTO productOfferDTO : offers) {
                    // The scan stops at the first title match even when that offer fails the
                    // purchase or type check. A later offer with the same title is then never
                    // chosen and the result is empty. Calling equalsIgnoreCase needs a non-null
                    // title on each offer that is checked.
                    if (productOfferDTO.getTitle().equalsIgnoreCase(productOfferTitle)) {
                        if (canPurchase(productOfferDTO) && matchesProductTypes(productTypes, productOfferDTO)) {
                            resultOffers.add(productOfferDTO);
                        }
                        break;
                    }
                }
            }

            return resultOffers;
        });

        loadProductTask.continueWith(task -> {
            // The full list is read again from the original fetch task, so both callbacks get
            // every offer rather than only the filtered ones. When the fetch failed, getResult is
            // null and the guard falls back to an empty list.
            final List<ProductOfferDTO> offers = productOffersTask.getResult() != null && productOffersTask.getResult().getValue() != null ? productOffersTask.getResult().getValue().getOffers() : Collections.emptyList();

            // Bolts onSuccess passes faults and cancellation straight through, so a failed fetch
            // and an exception thrown in the filter both end up here. For a cancelled task,
            // getError is null.
            if (task.isFaulted() || task.isCancelled()) {
                productOffersCallback.onError(offers, task.getError());
                return null;
            }

            List<ProductOfferDTO> products = task.getResult();
            // An empty filtered list, because nothing matched or nothing could be bought, is
            // reported as an error. When no title was given, %s prints "null".
            if (products.size() <= 0 || products.get(0) == null) {
                productOffersCallback.onError(offers,
                        new IllegalStateException(String.format(Locale.US, "Product offers empty (product offer %s)", productOfferTitle)));
            } else {
                // Only the first kept offer is delivered; in the untitled case that is the first
                // one under the expiry ordering.
                productOffersCallback.onSuccess(products.get(0), offers == null ? Collections.emptyList() : offers);
            }
            return null;
        }, HandlerExecutor.getMainExecutor());
    }

    public interface ProductOffersCallback<ProductOfferType extends ProductOfferDTO> {

        void onSuccess(ProductOfferType productOffer, List<ProductOfferDTO> products);

        void onError(List<ProductOfferDTO> products, Exception cause);

        class TaskProductOffersCallback<ProductOfferType extends ProductOfferDTO>
                implements ProductOffersCallback<ProductOfferType> {

            /**
             * A Bolts TaskCompletionSource can complete only once, and a second setResult or
             * setError throws, so each instance must receive exactly one callback.
             */
            private final TaskCompletionSource<Pair<ProductOfferType, List<ProductOfferDTO>>> taskSource =
                    new TaskCompletionSource<>();


            @Override
            public void onError(List<ProductOfferDTO> products, Exception cause) {
                // A null cause, such as the one from a cancelled load, becomes a RuntimeException,
                // so the task always ends faulted with a non-null error.
                if (cause != null) {
                    taskSource.setError(cause);
                } else {
                    taskSource.setError(new RuntimeException("Unknown cause"));
                }
            }

            @Override
            public void onSuccess(ProductOfferType productOffer, List<ProductOfferDTO> products) {
                taskSource.setResult(Pair.create(productOffer, products));
            }

            public Task<Pair<ProductOfferType, List<ProductOfferDTO>>> getTask() {
                return taskSource.getTask();
            }
        }
    }
}
