/*
 * Feeds the results screen with paged past-draw results and with the product offers for its
 * product key. At construction it creates a paged handler whose fetch function loads either draws
 * across all products or only the draws for one product key. loadNextPage and refreshResults drive
 * that handler, and getResults exposes its LiveData. getErrors runs a separate product-offer load
 * and turns its task into LiveData that carries either the offers or messages extracted from a
 * failure.
 */
package com.solrenix.jumbolotto.components.results;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.ProductOffersLoader;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.LiveDataTaskUtils;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import app.api.JumboApi;
import app.lottery.MessageUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ResultsListViewModel extends ViewModel {

    private final ProductOffersLoader productOffersLoader;
    private final List<ProductType> productTypes;
    private final JumboApi api;
    private final SessionManager sessionManager;
    private final String productKey;
    /**
     * Not private, so other classes in this package can use the handler directly, beyond the
     * LiveData the getters expose.
     */
    final PagedApiTaskHandler<DrawDTO> resultsHandler;

    ResultsListViewModel(ProductOffersLoader productOffersLoader, JumboApi api, SessionManager sessionManager,
                         String productKey) {
        this.productOffersLoader = productOffersLoader;
        // Product types shown in the results
        productTypes = new ArrayList<ProductType>() {{
            this.add(ProductType.LotteryTicket);
            this.add(ProductType.RaffleTicket);
        }};
        this.api = api;
        this.sessionManager = sessionManager;
        this.productKey = productKey;

        // Must run after productKey is assigned, because createHandler chooses the fetch function
        // from it.
        resultsHandler = createHandler();
    }

    private PagedApiTaskHandler<DrawDTO> createHandler() {
        // A null key selects draws across all products. Any non-null key, even an empty one,
        // queries that product's draws only.
        if (null == productKey) {
            return new PagedApiTaskHandler<>(14,
                                             (isRefresh, offset, limit) -> fetchDraws(isRefresh,
                                                                                      offset,
                                                                                      limit));
        } else {
            return new PagedApiTaskHandler<>(14,
                                             (isRefresh, offset, limit) -> fetchDrawsByProductKey(
                                                     isRefresh,
                                                     offset,
                                                     limit));
        }
    }

    /**
     * CacheBehavior.IfAvailable is chosen only when forceReload is true and offset is 0; every
     * other request uses Skip. For example, offset 0 without force, or offset 14 with force, both
     * use Skip. The response is unwrapped to getResult().getValue() on success.
     */
    private Task fetchDraws(boolean forceReload,
                            int offset,
                            int pageSize) {
        // Sign-in state is read on every page request, so a login or logout between pages switches
        // between the customer's list and the public list.
        return (sessionManager.isLoggedIn() ? api.getCustomerPastDrawsList(offset,
                                                                           pageSize,
                                                                           Boolean.TRUE)
                                            : api.getAllPastDraws(offset, pageSize))
                .withBehavior(forceReload && offset == 0
                              ? CachingTaskCall.CacheBehavior.IfAvailable
                              : CachingTaskCall.CacheBehavior.Skip)
                .background().onSuccess(
                        t -> t.getResult().getValue());
    }

    /**
     * Same cache choice and unwrapping as fetchDraws, but always queries by the stored productKey,
     * whatever the sign-in state.
     */
    private Task fetchDrawsByProductKey(boolean forceReload,
                                        int offset,
                                        int pageSize) {
        return api.getPastDraws(productKey, offset, pageSize)
                .withBehavior(forceReload && offset == 0
                              ? CachingTaskCall.CacheBehavior.IfAvailable
                              : CachingTaskCall.CacheBehavior.Skip)
                .background().onSuccess(
                        t -> t.getResult().getValue());
    }

    public LiveData<PagedApiTaskHandler.PagedResult<DrawDTO>> getResults() {
        return resultsHandler.getResults();
    }

    /**
     * Each call starts a new product-offer load and returns new LiveData, so calling it twice
     * loads twice. On failure, MessageUtils.extractMessages turns the task's error into the
     * message list.
     */
    public LiveData<ResultOrError<Pair<ProductOfferDTO, List<ProductOfferDTO>>, List<MessageDTO>>> getErrors() {
        ProductOffersLoader.ProductOffersCallback.TaskProductOffersCallback<ProductOfferDTO> callback =
                new ProductOffersLoader.ProductOffersCallback.TaskProductOffersCallback<>();
        productOffersLoader.loadProductOffers(productKey, productTypes, callback);
        return LiveDataTaskUtils.toLiveData(callback.getTask(), MessageUtils::extractMessages);
    }

    public void loadNextPage() {
        resultsHandler.request();
    }

    public void refreshResults(boolean forceRefresh) {
        resultsHandler.refresh(forceRefresh);
    }


    /**
     * Lets callers supply the product key at creation time while the implementation provides the
     * other dependencies.
     */
    public interface ViewModelFactory {
        ResultsListViewModel create(String productKey);
    }

}
