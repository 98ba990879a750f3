/*
 * Drives the add-credit-card screen through a single EntryState value: load gateways, then
 * tokenize a card, then submit the token to the API. While a step runs, the state moves away from
 * Entry, and it returns to Entry when the step ends. This lets the guards in tokenizeCard and
 * submitCard drop calls made while another step is in flight. Results reach the screen through
 * LiveData: errors as message lists, a created fund, or a Braintree result left for the screen to
 * handle. Callbacks run on the main executor because setValue must run on the main thread.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import app.api.JumboApi;
import app.lottery.MessageUtils;

import com.solrenix.jumbolottolibrary.components.wallet.payment.CardDetails;
import com.solrenix.jumbolottolibrary.components.wallet.payment.CardTokenizer;
import com.solrenix.jumbolottolibrary.components.wallet.payment.TokenizedCard;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.payment.CreditCardGateway;
import com.solrenix.services.dto.payment.FundDTO;
import com.solrenix.util.async.handler.HandlerExecutor;

import dagger.Lazy;

import java.util.List;

public class AddCreditCardViewModel extends ViewModel {

    /**
     * Loading and Failed belong to the gateway fetch. Entry is the only state in which tokenize or
     * submit proceeds. Tokenizing and Submitting mark work in flight.
     */
    public enum EntryState {
        Loading,
        Failed,
        Entry,
        Tokenizing,
        Submitting
    }

    /**
     * Lazy, so the tokenizer and the API are fetched only on first use.
     */
    private final Lazy<CardTokenizer> cardTokenizerProvider;
    private final Lazy<JumboApi> apiProvider;

    private final SingleLiveEvent<CardTokenizer.TokenizationResult.BraintreeResult> tokenizationEvents =
            new SingleLiveEvent<>();
    private final SingleLiveEvent<List<MessageDTO>> errors = new SingleLiveEvent<>();
    private final SingleLiveEvent<FundDTO> fundCreated = new SingleLiveEvent<>();

    /**
     * Starts with no value, which loadGateways reads as not loaded yet.
     */
    private final MutableLiveData<EntryState> entryState = new MutableLiveData<>();

    AddCreditCardViewModel(Lazy<CardTokenizer> cardTokenizerProvider, Lazy<JumboApi> apiProvider) {
        this.cardTokenizerProvider = cardTokenizerProvider;
        this.apiProvider = apiProvider;
    }

    public LiveData<CardTokenizer.TokenizationResult.BraintreeResult> getTokenizationEvents() {
        return tokenizationEvents;
    }

    public LiveData<EntryState> getEntryState() {
        return entryState;
    }

    public LiveData<List<MessageDTO>> getErrors() {
        return errors;
    }

    public LiveData<FundDTO> getFundCreated() {
        return fundCreated;
    }

    public void loadGateways() {
        // Loads only on the first call or after a failure; calls made while Loading or after
        // success do nothing.
        if (entryState.getValue() == null || entryState.getValue() == EntryState.Failed) {
            entryState.setValue(EntryState.Loading);
            Task<CardTokenizer.CardGatewaysResult> gatewaysTask = cardTokenizerProvider.get().loadGateways();
            gatewaysTask.continueWith((task) -> {
                if (task.isFaulted() || task.isCancelled()) {
                    entryState.setValue(EntryState.Failed);
                } else {
                    CardTokenizer.CardGatewaysResult result = task.getResult();
                    // Any result other than Available counts as failure, so the screen can call
                    // loadGateways again to retry.
                    switch (result) {
                        case Available:
                            entryState.setValue(EntryState.Entry);
                            break;
                        default:
                            entryState.setValue(EntryState.Failed);
                            break;
                    }
                }
                return null;
            }, HandlerExecutor.getMainExecutor());
        }
    }

    /**
     * Submit a tokenized card to an API endpoint.
     */
    public void submitCard(TokenizedCard card) {
        // Ignored unless the state is Entry, which blocks a second submission while one is
        // running.
        if (entryState.getValue() != EntryState.Entry) {
            return;
        }

        entryState.setValue(EntryState.Submitting);

        card.submit(apiProvider.get()).background().continueWith((task) -> {
            // Back to Entry before reporting, so the user can retry after an error.
            entryState.setValue(EntryState.Entry);

            // A response with no data or no result is reported through errors as well, with the
            // messages its body carries.
            if (task.isFaulted() || task.isCancelled() || task.getResult().getBodyOrNull() == null || task.getResult().getBodyOrNull().getResult() == null) {
                // Body messages are used only when a body exists. A faulted, cancelled or bodiless
                // response falls back to messages extracted from the task's error.
                List<MessageDTO> bodyMessages = task.isFaulted() || task.isCancelled() || task.getResult().getBodyOrNull() == null ? null : task.getResult().getBodyOrNull().getMessages();
                errors.setValue(bodyMessages != null ? bodyMessages : MessageUtils.extractMessages(task.getError()));
            } else {
                fundCreated.setValue(task.getResult().getBodyOrNull().getResult());
                // invalidate the payment method cache
                apiProvider.get().getDepositPaymentMethods().invalidate();
                // The withdraw list is cleared along with the deposit list, so both reload and
                // include the new fund.
                apiProvider.get().getWithdrawPaymentMethods().invalidate();
            }
            return null;
        }, HandlerExecutor.getMainExecutor());
    }

    /**
     * Tokenize the card, using the given gateway when one is set.
     *
     * @param cardDetails the card information
     */
    public void tokenizeCard(CardDetails cardDetails, CreditCardGateway gateway) {
        if (entryState.getValue() != EntryState.Entry) {
            return;
        }

        entryState.setValue(EntryState.Tokenizing);

        Task<CardTokenizer.TokenizationResult> task;
        // A null gateway uses the tokenizer's plain tokenize call.
        if (gateway == null) {
            task = this.cardTokenizerProvider.get().tokenize(cardDetails);
        } else {
            task = this.cardTokenizerProvider.get().tokenizeUsing(cardDetails, gateway);
        }

        task.continueWith((tokenizationResultTask) -> {
            // The state must be Entry again before the visitor runs, because onSuccess calls
            // submitCard, which returns early in any other state.
            entryState.setValue(EntryState.Entry);

            if (tokenizationResultTask.isFaulted() || tokenizationResultTask.isCancelled()) {
                errors.setValue(MessageUtils.extractMessages(tokenizationResultTask.getError()));
            } else {
                tokenizationResultTask.getResult().accept(new CardTokenizer.TokenizationResult.TokenizationResultVisitor() {
                    @Override
                    public void onSuccess(CardTokenizer.TokenizationResult.SuccessResult result) {
                        submitCard(result.getTokenizedCard());
                    }

                    @Override
                    public void onBraintree(CardTokenizer.TokenizationResult.BraintreeResult result) {
                        // postValue hands the result over through the main thread's queue instead
                        // of setting it at once.
                        tokenizationEvents.postValue(result);
                    }
                });
            }
            return null;
        }, HandlerExecutor.getMainExecutor());
    }
}
