/*
 * Loads pricing info for one product offer and exposes the outcome as live data for the info
 * screen. load starts a request only when there is no state yet or the last attempt failed, and
 * sets Loading. The result is handled on the main executor. A failure sets Failed and posts a
 * message event; a success sets Loaded plus whichever game type and division lists are present.
 */
package com.solrenix.jumbolotto.components.ticket.creation.info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.ProductPricingInfoDTO;
import com.solrenix.services.dto.ProductPricingInfoDivision;
import com.solrenix.services.dto.ProductPricingInfoGameTypeDTO;
import com.solrenix.services.dto.ProductPricingLotteryInfoDTO;
import com.solrenix.services.result.ProductPricingInfoResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import app.lottery.MessageUtils;

import java.util.List;

import timber.log.Timber;

public class LotteryInformationViewModel extends ViewModel {

    private final ProductOffersManager offersManager;

    public enum State {
        Loading,
        Failed,
        Loaded
    }

    final MutableLiveData<State> stateData = new MutableLiveData<>();
    /**
     * Failure messages travel apart from the state, so the fragment can show them as a toast while
     * the cover shows the error view.
     */
    final SingleLiveEvent<List<MessageDTO>> messagesEvent = new SingleLiveEvent<>();

    final MutableLiveData<ImmutableList<ProductPricingInfoGameTypeDTO>> gameTypesData = new MutableLiveData<>();
    final MutableLiveData<ImmutableList<ProductPricingInfoDivision>> divisionsData = new MutableLiveData<>();

    LotteryInformationViewModel(ProductOffersManager offersManager) {
        this.offersManager = offersManager;
    }

    /**
     * Returns null because the continuation's own result is not used.
     */
    private Object handlePricingResult(Task<TaskResult<ProductPricingInfoResult>> task) {
        // Any task taking this branch is logged, marked Failed and its messages posted. The other
        // branch counts as Loaded even when the result holds no pricing info.
        if (task.isFaulted() || task.isCancelled()) {
            Timber.e(task.getError(), "Error loading product pricing info");
            stateData.setValue(State.Failed);
            messagesEvent.setValue(MessageUtils.extractMessages(task.getError()));
        } else {
            stateData.setValue(State.Loaded);
            // A missing result value gives null info; the state still becomes Loaded but no list
            // is set, so the screen stays empty.
            ProductPricingInfoDTO pricingInfo = task.getResult()
                .getValue() != null ? task.getResult().getValue().getResult() : null;

            if (pricingInfo != null && pricingInfo.getLotteryTicketInfo() != null) {
                ProductPricingLotteryInfoDTO lotteryTicketInfo = pricingInfo.getLotteryTicketInfo();
                // Each list is set only when non-null, so a null list leaves any earlier value in
                // place.
                if (lotteryTicketInfo.getGameTypeInfoList() != null) {
                    gameTypesData.setValue(pricingInfo.getLotteryTicketInfo().getGameTypeInfoList());
                }
                if (lotteryTicketInfo.getDivisionInfoList() != null) {
                    divisionsData.setValue(pricingInfo.getLotteryTicketInfo().getDivisionInfoList());
                }
            }
        }

        return null;
    }

    public LiveData<ImmutableList<ProductPricingInfoDivision>> getDivisions() {
        return divisionsData;
    }

    public LiveData<ImmutableList<ProductPricingInfoGameTypeDTO>> getGameTypes() {
        return gameTypesData;
    }

    public LiveData<State> getState() {
        return stateData;
    }

    public LiveData<List<MessageDTO>> getMessages() {
        return messagesEvent;
    }

    public void load(String productOfferId) {
        // While Loading or after Loaded, further calls do nothing; only a Failed state allows a
        // retry.
        if (stateData.getValue() == null || stateData.getValue() == State.Failed) {
            stateData.setValue(State.Loading);
            // The continuation runs on the main executor because handlePricingResult uses
            // setValue, which has to be called on the main thread.
            offersManager.getProductPricingInfo(CachingTaskCall.CacheBehavior.IfAvailable, productOfferId).continueWith(this::handlePricingResult, HandlerExecutor.getMainExecutor());
        }
    }
}
