/*
 * Tracks one deposit limit request at a time through a TaskStatus LiveData that starts as Idle.
 * setLimitAmount and setNoLimit act only when Idle: they switch to Running and hand the repository
 * task to LimitsViewModel.runPreCommitmentTask. A continuation then sets Completed on success, or
 * Idle again on failure or cancellation. Errors are not kept here; getError exposes
 * LimitsViewModel's error LiveData.
 */
package com.solrenix.jumbolotto.components.limits;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import app.api.JumboApi;

import com.solrenix.util.async.handler.HandlerExecutor;

import java.math.BigDecimal;

public class PreCommitmentViewModel extends ViewModel {

    public enum TaskStatus {Idle, Running, Completed}

    final JumboApi repository;

    final LimitsViewModel executor;

    final MutableLiveData<TaskStatus> status = new MutableLiveData<>();

    /**
     * Package-private; instances come from ViewModelFactory, which supplies the LimitsViewModel.
     */
    PreCommitmentViewModel(
            JumboApi repository,
            LimitsViewModel executor
                     ) {
        this.repository = repository;
        this.executor = executor;

        status.setValue(TaskStatus.Idle);
    }

    @Nullable
    private Object onAmountSetCompleted(Task task) {
        // A faulted or cancelled task returns the status to Idle, so the controls re-enable for
        // another try.
        if (task.isFaulted() || task.isCancelled()) {
            status.setValue(TaskStatus.Idle);
        } else {
            status.setValue(TaskStatus.Completed);
        }
        return null;
    }

    @Nullable
    private Object onCancelCompleted(Task task) {
        if (task.isFaulted() || task.isCancelled()) {
            status.setValue(TaskStatus.Idle);
        } else {
            status.setValue(TaskStatus.Completed);
        }
        return null;
    }

    public void setNoLimit() {
        if (status.getValue() == TaskStatus.Idle) {
            status.setValue(TaskStatus.Running);
            // The continuation runs on the main executor because LiveData.setValue must be called
            // on the main thread.
            executor
                .runPreCommitmentTask(repository.deletePrecommitment())
                .continueWith(this::onCancelCompleted, HandlerExecutor.getMainExecutor());
        }
    }

    public LiveData<Exception> getError() {
        return executor.getPreCommitmentError();
    }

    public LiveData<TaskStatus> getStatus() {
        return status;
    }

    public void setLimitAmount(BigDecimal limitAmount) {
        if (status.getValue() == TaskStatus.Idle) {
            status.setValue(TaskStatus.Running);
            executor
                .runPreCommitmentTask(repository.setPrecommitment(limitAmount))
                .continueWith(this::onAmountSetCompleted, HandlerExecutor.getMainExecutor());
        }
    }

    public interface ViewModelFactory {

        PreCommitmentViewModel create(LimitsViewModel lViewModel);
    }
}
