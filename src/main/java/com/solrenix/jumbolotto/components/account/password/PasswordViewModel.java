/*
 * Holds the request state shared by both password dialogs and exposes it as three LiveData
 * streams. Each request sets loading, runs the API call in the background, and continues on the
 * main executor. There handleResult clears loading and publishes either error messages or success.
 * While loading is true, a second request is dropped.
 */
package com.solrenix.jumbolotto.components.account.password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import bolts.Continuation;
import bolts.Task;

import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.jumbolottolibrary.utils.lifecycle.LiveBoolean;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.PasswordRecoveryRequestDTO;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;

import app.api.JumboApi;
import app.lottery.MessageUtils;

public class PasswordViewModel extends ViewModel {
    private final JumboApi api;
    private final SingleLiveEvent<ImmutableList<MessageDTO>> messages = new SingleLiveEvent<>();
    private final LiveBoolean loading = new LiveBoolean(false);
    /**
     * Starts false and is only ever set to true here, so after one success it stays true for this
     * model's life.
     */
    private final LiveBoolean success = new LiveBoolean(false);

    PasswordViewModel(JumboApi api) {
        this.api = api;
    }

    public LiveData<ImmutableList<MessageDTO>> messages() {
        return messages;
    }

    public LiveData<Boolean> loading() {
        return loading;
    }

    public LiveData<Boolean> success() {
        return success;
    }

    public void requestPasswordReset(String email) {
        // Drops the call if a request is already in flight.
        if (Boolean.TRUE.equals(loading.getValue())) {
            return;
        }
        loading.setValue(true);

        PasswordRecoveryRequestDTO recoveryRequestDTO = PasswordRecoveryRequestDTO.create(email);
        // makeVoid discards the response body. The continuation runs on the main executor because
        // LiveData.setValue must be called on the main thread.
        api.resetPassword(recoveryRequestDTO).background().makeVoid().continueWith(createContinuation(), HandlerExecutor.getMainExecutor());
    }

    public void changePassword(String newPassword) {
        if (Boolean.TRUE.equals(loading.getValue())) {
            return;
        }
        loading.setValue(true);

        // Follows the same background-then-main-thread path as requestPasswordReset.
        api.forceChangePassword(newPassword)
                .background()
                .makeVoid()
                .continueWith(createContinuation(), HandlerExecutor.getMainExecutor());
    }

    private Continuation<Void, Void> createContinuation() {
        return task -> handleResult(task);
    }

    // Publishes either the error messages or the success flag once the request has finished.
    private Void handleResult(Task<Void> task) {
        // Loading is cleared before the outcome is published, so observers re-enable the inputs
        // first. A cancelled task is treated as a failure, just like a faulted one.
        loading.setValue(false);
        if (task.isFaulted() || task.isCancelled()) {
            messages.setValue(MessageUtils.extractMessages(task.getError()));
        } else {
            success.setValue(true);
        }
        return null;
    }

}
