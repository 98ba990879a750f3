/*
 * Holds the state of one spend limit edit: the period being edited (or none when adding) and the
 * status of the submit task. Periods and errors are read from the shared LimitsViewModel's spend
 * limit state. submitLimit sends the amount through JumboApi inside the session's
 * runSpendLimitTask, then maps the task's outcome back onto the status LiveData that the dialog
 * observes.
 */
package com.solrenix.jumbolotto.components.limits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import bolts.Task;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.utils.lifecycle.SingleLiveData;
import com.solrenix.services.dto.limit.SpendLimitPeriodDTO;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;

import java.math.BigDecimal;
import java.util.List;

public class SpendLimitViewModel extends ViewModel {

    final JumboApi repository;
    /**
     * Starts Idle, moves to Running on submit, then to Completed on success or back to Idle on a
     * fault or cancel.
     */
    final MutableLiveData<TaskStatus> statusLiveData = new MutableLiveData<>();
    final Mode mode;
    final LimitsViewModel sessionManager;
    final SpendLimitPeriodDTO period;

    /**
     * Constructor.
     *
     * @param period_optional optional when mode is {@link Mode#Add}. Required when the mode is {@link Mode#Edit}
     */
    SpendLimitViewModel(
            JumboApi repository, SpendLimitPeriodDTO period_optional,
            LimitsViewModel listSessionViewModel
    ) {
        this.repository = repository;
        this.sessionManager = listSessionViewModel;
        this.statusLiveData.setValue(TaskStatus.Idle);
        this.period = period_optional;
        // The mode follows only from whether a period was passed.
        this.mode = period_optional == null ? Mode.Add : Mode.Edit;
    }

    /**
     * Each call builds a new LiveData. In Add mode it yields null until the state is loaded or
     * when loading failed, an empty list when loaded with no periods, and otherwise the available
     * periods. In Edit mode it holds only the given period.
     */
    public LiveData<List<SpendLimitPeriodDTO>> getPeriods() {
        if (this.mode == Mode.Add) {
            return Transformations.map(
                    this.sessionManager.getSpendLimitState(), (_state) -> {
                        if (_state == null || !_state.isLoaded()) {
                            return null;
                        }
                        if (_state.getLoadingError() != null) {
                            return null;
                        }
                        return _state.getAvailablePeriods() == null ? ImmutableList.empty() : _state.getAvailablePeriods();
                    }
            );
        }
        return new SingleLiveData<>(ImmutableList.singleton(this.period));
    }

    /**
     * Emits the state's loading error, or null when there is no state or no error.
     */
    public LiveData<Exception> getError() {
        return Transformations.map(this.sessionManager.getSpendLimitState(),
                (_state)->{
                    return _state == null ? null : _state.getLoadingError();
                });
    }

    public LiveData<Exception> getLoadError() {
        return this.sessionManager.getSpendLimitError();
    }

    public LiveData<TaskStatus> getTaskStatus() {
        return this.statusLiveData;
    }

    /**
     * Runs on the main executor. Going back to Idle after a fault or cancel lets the user retry,
     * while Completed makes the dialog dismiss; the null return only satisfies continueWith.
     */
    private Object onTaskResult(Task<?> task_) {
        if (task_.isFaulted() || task_.isCancelled()) {
            this.statusLiveData.setValue(TaskStatus.Idle);
        } else {
            this.statusLiveData.setValue(TaskStatus.Completed);
        }
        return null;
    }

    /**
     * Running is set before the request starts, so the dialog locks its controls at once. Add
     * calls setSpendLimit and Edit calls updateSpendLimit. The continuation runs on the main
     * executor because MutableLiveData.setValue must be called on the main thread.
     */
    public void submitLimit(BigDecimal limit_, String periodId_) {
        statusLiveData.setValue(TaskStatus.Running);
        this.sessionManager.runSpendLimitTask(
                this.mode == Mode.Add ? this.repository.setSpendLimit(periodId_, limit_) : this.repository.updateSpendLimit(periodId_, limit_),
                periodId_
        ).continueWith((_task)-> this.onTaskResult(_task), HandlerExecutor.getMainExecutor());
    }

    public enum Mode {
        // the user is setting a new limit on a period that they don't have a limit for
        Add,
        // the user is updating a limit for the period
        Edit
    }

    /**
     * Idle enables input, Running locks it, and Completed closes the dialog.
     */
    public enum TaskStatus {
        Idle,
        Running,
        Completed
    }

    /**
     * The caller supplies the optional period and the session view model; the implementation adds
     * JumboApi.
     */
    public interface Factory {
        SpendLimitViewModel create(SpendLimitPeriodDTO period_optional, LimitsViewModel listSessionViewModel);
    }
}
