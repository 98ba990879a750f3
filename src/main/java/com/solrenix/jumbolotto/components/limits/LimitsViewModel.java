/*
 * Holds two separately loaded pieces of screen state, spend limits and the pre-commitment, each as
 * an immutable snapshot in LiveData that is created lazily and starts loading on its first read.
 * Loads and updates run as Bolts tasks whose continuations are posted to the main executor. Every
 * change to either snapshot goes through a read-modify-write helper that copies the current value
 * into a builder, applies a lambda and publishes the result. An update marks the state as updating
 * (pre-commitment) or adds a busy period (spend limits); on completion it clears that mark, then
 * either reloads with force false or emits the failure on a one-shot error event.
 */
package com.solrenix.jumbolotto.components.limits;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.services.dto.CustomerDTO;
import com.solrenix.services.dto.limit.PreCommitmentDTO;
import com.solrenix.services.dto.limit.PreCommitmentsDTO;
import com.solrenix.services.dto.limit.SpendLimitDTO;
import com.solrenix.services.dto.limit.SpendLimitPeriodDTO;
import com.solrenix.services.dto.limit.SpendLimitsDTO;
import com.solrenix.services.result.SpendLimitsResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.networking.retrofit.tasks.TaskCall;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import app.api.JumboApi;
import app.function.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

public class LimitsViewModel extends ViewModel {

    /**
     * Assigned only inside getSpendLimitState, so code that reads this field directly relies on
     * the getter having run first.
     */
    MutableLiveData<SpendLimitState> spendLimitState = null;
    /**
     * One-shot events for failed spend limit updates; failed loads go into the state's
     * loadingError instead.
     */
    final SingleLiveEvent<Exception> spendLimitError = new SingleLiveEvent<>();
    /**
     * Assigned only inside getPreCommitmentState, with the same first-read rule as
     * spendLimitState.
     */
    MutableLiveData<PreCommitmentState> preCommitmentState = null;
    /**
     * One-shot events for failed pre-commitment updates; failed loads are stored in the state's
     * loadingError.
     */
    final SingleLiveEvent<Exception> preCommitmentError = new SingleLiveEvent<>();
    final JumboApi api;
    final SessionManager sessionManager;
    final CustomerDataManager customerDataManager;
    LimitsViewModel(
            JumboApi api,
            SessionManager sessionManager,
            CustomerDataManager customerDataManager) {
        this.api = api;
        this.sessionManager = sessionManager;
        this.customerDataManager = customerDataManager;
    }

    /**
     * Runs on the main thread. In the first branch it clears loading and stores task.getError() as the
     * loading error, keeping the earlier lists. Otherwise it reads a SpendLimitsResult from
     * task.getResult(); a null result still counts as loaded, with empty lists.
     */
    private Object handleSpendLimitsResult(Task<?> task) {
        if (task.isFaulted() || task.isCancelled()) {
            updateSpendLimitState(b -> {
                b.setLoading(false);
                b.setLoadingError(task.getError());
            });
        } else {
            // Relies on getSpendLimits completing with a TaskResult whose value is a
            // SpendLimitsResult.
            SpendLimitsResult pair = (SpendLimitsResult) ((TaskResult) task.getResult()).getValue();
            SpendLimitsDTO spendLimits = pair == null ? null : pair.getResult();
            updateSpendLimitState(b -> applySpendLimits(spendLimits, b));
        }
        return null;
    }


    /**
     * Read-modify-write on the current value, starting from empty() when there is none. The getter
     * call creates preCommitmentState first, so setValue never runs on null. setValue needs the
     * main thread, which is why callbacks use HandlerExecutor.getMainExecutor().
     */
    private void updatePreCommitmentState(ValueConsumer<PreCommitmentState.PreCommitmentStateBuilder> updater) {
        PreCommitmentState.PreCommitmentStateBuilder builder =
                getPreCommitmentState().getValue() == null ? PreCommitmentState.empty()
                        : getPreCommitmentState().getValue().toBuilder();
        updater.accept(builder);
        preCommitmentState.setValue(builder.build());
    }

    /**
     * Same read-modify-write as updatePreCommitmentState, but the copy comes from
     * toBuilderWithBusyLimits. That call also fills the builder's busyPeriodList with the current
     * busy periods, so addBusyLimitPeriod and removeBusyLimitPeriod start from them.
     */
    private void updateSpendLimitState(ValueConsumer<SpendLimitState.SpendLimitStateBuilder> updater) {
        SpendLimitState.SpendLimitStateBuilder builder =
                getSpendLimitState().getValue() == null ? SpendLimitState.empty()
                        : getSpendLimitState().getValue().toBuilderWithBusyLimits();
        updater.accept(builder);
        spendLimitState.setValue(builder.build());
    }

    /**
     * Handle a task finishing that performs an update on the pre-commitment state. If the task is
     * successful, the pre-commitment state will be reloaded, otherwise the error is broadcast to the
     * error event.
     * @param task The task that may have completed.
     */
    private Void onPreCommitmentTaskComplete(Task<?> task) {
        // Updating is cleared first, whatever the outcome, so another update can start as soon as
        // this one ends.
        updatePreCommitmentState(b -> b.setUpdating(false));
        if (task.isFaulted() || task.isCancelled()) {
            // The failure goes to the one-shot event, not loadingError, so the loaded data on
            // screen stays as it was.
            preCommitmentError.setValue(task.getError());
        } else {
            // Reloads with force false; if a load is already in flight this call does nothing and
            // returns false.
            loadPreCommitmentState(false);
        }
        return null;
    }

    /**
     * Spend limit counterpart of onPreCommitmentTaskComplete, keyed by period. The period leaves
     * the busy list whatever the outcome, then the error is emitted or the limits are reloaded.
     */
    private Void onSpendLimitTaskComplete(String spendLimitPeriod, Task<?> task) {
        updateSpendLimitState(b -> b.removeBusyLimitPeriod(spendLimitPeriod));
        if (task.isFaulted() || task.isCancelled()) {
            spendLimitError.setValue(task.getError());
        } else {
            // loadSpendLimitState maps false to CacheBehavior.Skip, so this reload does not take a
            // cached response.
            loadSpendLimitState(false);
        }
        return null;
    }

    /**
     * Marks the state loaded and stores the three lists, using empty lists when the DTO is null,
     * so this path never leaves a list null. loadingError is left alone here; loadSpendLimitState
     * clears it when a load starts.
     */
    private void applySpendLimits(SpendLimitsDTO spendLimits, SpendLimitState.SpendLimitStateBuilder builder) {
        builder.setLoaded(true);
        builder.setAvailablePeriodsFrom(spendLimits == null ? ImmutableList.empty() : spendLimits.getAvailablePeriods());
        builder.setCustomerSpendLimitsFrom(spendLimits == null ? ImmutableList.empty() : spendLimits.getCustomerLimits());
        builder.setSystemSpendLimitsFrom(spendLimits == null ? ImmutableList.empty() : spendLimits.getSystemLimits());
        builder.setLoading(false);
        // Follows the customer held by customerDataManager; with no customer the flag is false.
        builder.setSpendLimitRequired(customerDataManager.getCustomer() != null ? customerDataManager.getCustomer().isSpendLimitEnforced() : false);
    }

    /**
     * On success it sets loaded, takes the availability flag from getHasPreCommitment, and keeps
     * the deposit limit only when the customer has a PreCommitmentsDTO, otherwise null. On failure
     * it stops loading and stores the error, keeping the earlier values.
     */
    private Object onPreCommitmentsLoaded(Task<CustomerDTO> task) {
        if (task.isFaulted() || task.isCancelled()) {
            updatePreCommitmentState(b -> {
                b.setLoading(false);
                b.setLoadingError(task.getError());
            });
        } else {
            PreCommitmentsDTO preCommitments = task.getResult().getPreCommitment();
            updatePreCommitmentState(b -> {
                b.setLoaded(true);
                b.setLoading(false);
                b.setPreCommitmentAvailable(task.getResult().getHasPreCommitment());
                b.setPreCommitment(preCommitments != null ? preCommitments.getDepositLimit() : null);
            });
        }
        return null;
    }

    /**
     * Load the pre-commitment state from the customer data.
     * @param force Passed on to the customer data refresh.
     * @return True if loading has started, false if not logged in or loading was already in progress.
     */
    public boolean loadPreCommitmentState(boolean force) {

        // A logged-out session returns before the state is touched, so a first read while logged
        // out leaves the LiveData value null.
        if (!sessionManager.isLoggedIn()) {
            return false;
        }

        // Blocks a second load while one is in flight; a null value means nothing has loaded yet,
        // so a load may start.
        if (getPreCommitmentState().getValue() == null
                || !getPreCommitmentState().getValue().isLoading()) {
            // Loading is set before the request starts, so the guard above holds from this point,
            // and any old error is cleared.
            updatePreCommitmentState(b -> {
                b.setLoading(true);
                b.setLoadingError(null);
            });
            customerDataManager.refreshCustomerWithCache(force)
                    .continueWith(this::onPreCommitmentsLoaded, HandlerExecutor.getMainExecutor());
            return true;
        }
        return false;
    }

    /**
     * Load the spending limit state.
     * @param force If true, a cached value will be used if available, otherwise the state will
     *              always be loaded from the API.
     * @return True if loading has started, false if loading was already in progress.
     */
    public boolean loadSpendLimitState(boolean force) {
        // Same in-flight guard as the pre-commitment load, but with no login check.
        if (getSpendLimitState().getValue() == null
                || !getSpendLimitState().getValue().isLoading()) {
            updateSpendLimitState(b -> {
                b.setLoading(true);
                b.setLoadingError(null);
            });
            // Example: the first read through getSpendLimitState passes true, which selects
            // IfAvailable, so a cached response may be shown; the reload after an update passes
            // false, which selects Skip. background() runs the call off the main thread.
            api.getSpendLimits()
                    .withBehavior(force ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
                    .background()
                    .continueWith(this::handleSpendLimitsResult, HandlerExecutor.getMainExecutor());
            return true;
        }
        return false;
    }

    /**
     * Runs the deletePrecommitment call under the single-update guard. Its task is not returned,
     * so callers see the outcome only through getPreCommitmentState and getPreCommitmentError.
     */
    public void refreshPreCommitment() {
        runPreCommitmentTask(api.deletePrecommitment());
    }

    /**
     * Runs deleteSpendLimit for periodName under the per-period guard; the outcome shows up in the
     * spend limit state and getSpendLimitError.
     */
    public void changeSpendLimit(String periodName) {
        runSpendLimitTask(api.deleteSpendLimit(periodName), periodName);
    }

    /**
     * Run a task that performs an update on the pre-commitment data. Prevents multiple requests.
     * @param call Task to run.
     * @return A task that completes when the update task completes.
     */
    Task<Void> runPreCommitmentTask(TaskCall<?> call) {
        if (getPreCommitmentState().getValue() == null || !getPreCommitmentState().getValue().isUpdating()) {
            updatePreCommitmentState(b -> b.setUpdating(true));
            return call.background().continueWith(t -> LimitsViewModel.this.onPreCommitmentTaskComplete(t), HandlerExecutor.getMainExecutor());
        }
        // When refused, the call is never started and the returned task is already faulted with an
        // IllegalStateException; nothing is posted to preCommitmentError.
        return Task.forError(new IllegalStateException());
    }

    /**
     * Run a task that performs an update on the spending limit data. Prevents multiple requests per period.
     * @param call Task to run.
     * @param spendLimitPeriod The period that the update affects.
     * @return A task that completes when the update task completes.
     */
    Task<Void> runSpendLimitTask(TaskCall<?> call, String spendLimitPeriod) {
        // Only a period already in getBusyLimitPeriods is refused, so updates to different periods
        // may run at the same time.
        if (getSpendLimitState().getValue() == null
                || !getSpendLimitState().getValue().getBusyLimitPeriods().contains(spendLimitPeriod)) {
            updateSpendLimitState(b -> b.addBusyLimitPeriod(spendLimitPeriod));
            return call.background().continueWith(t -> LimitsViewModel.this.onSpendLimitTaskComplete(spendLimitPeriod, t), HandlerExecutor.getMainExecutor());
        }
        // A refused period never starts the call and gets an already faulted task; spendLimitError
        // is not touched.
        return Task.forError(new IllegalStateException());
    }

    /**
     * The field is assigned before loadPreCommitmentState runs, because that method calls this
     * getter again. The second call finds the field set and does not recurse. The first read
     * passes force true.
     */
    public LiveData<PreCommitmentState> getPreCommitmentState() {
        if (preCommitmentState == null) {
            preCommitmentState = new MutableLiveData<>();
            loadPreCommitmentState(true);
        }
        return preCommitmentState;
    }

    public LiveData<Exception> getPreCommitmentError() {
        return preCommitmentError;
    }

    public LiveData<Exception> getSpendLimitError() {
        return spendLimitError;
    }

    /**
     * Same lazy pattern as getPreCommitmentState; the first read passes true, which selects
     * CacheBehavior.IfAvailable.
     */
    public LiveData<SpendLimitState> getSpendLimitState() {
        if (spendLimitState == null) {
            spendLimitState = new MutableLiveData<>();
            loadSpendLimitState(true);
        }
        return spendLimitState;
    }

    /**
     * Immutable snapshot of the spend limit state, implemented by SpendLimitStateValue. The three
     * DTO lists are null until the first successful load, and busyLimitPeriods is never null in a
     * built value.
     */
    public static abstract class SpendLimitState {

        /**
         * Returns a builder rather than a state, with every required property already set so
         * build() succeeds as is; the lists start null and the busy periods empty.
         */
        public static SpendLimitState.SpendLimitStateBuilder empty() {
            SpendLimitState.SpendLimitStateBuilder builder = new SpendLimitStateValue.SpendLimitStateValueBuilder();
            builder.setLoaded(false);
            builder.setLoading(false);
            builder.setSpendLimitRequired(false);
            builder.setAvailablePeriods(null);
            builder.setCustomerSpendLimits(null);
            builder.setSystemSpendLimits(null);
            builder.setBusyLimitPeriods(ImmutableList.empty());
            builder.setLoadingError(null);
            return builder;
        }

        public abstract ImmutableList<SpendLimitPeriodDTO> getAvailablePeriods();

        public abstract ImmutableList<String> getBusyLimitPeriods();

        public abstract ImmutableList<SpendLimitDTO> getCustomerSpendLimits();

        public abstract Exception getLoadingError();

        public abstract ImmutableList<SpendLimitDTO> getSystemSpendLimits();

        public abstract boolean isLoaded();

        public abstract boolean isLoading();

        public abstract boolean isSpendLimitRequired();

        abstract SpendLimitState.SpendLimitStateBuilder toBuilder();

        /**
         * Copies the snapshot and also appends its busy periods to the builder's busyPeriodList,
         * which is the list that addBusyLimitPeriod and removeBusyLimitPeriod work on.
         */
        public SpendLimitState.SpendLimitStateBuilder toBuilderWithBusyLimits() {
            SpendLimitState.SpendLimitStateBuilder retval = toBuilder();
            retval.busyPeriodList.addAll(getBusyLimitPeriods());
            return retval;
        }

        public static abstract class SpendLimitStateBuilder {
            // Limit periods with an update in progress.
            List<String> busyPeriodList = new ArrayList<>();
            public abstract LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setLoaded(boolean loaded);
            public abstract LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setLoading(boolean loading);
            public abstract LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setLoadingError(Exception loadingError);
            public abstract LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setSpendLimitRequired(boolean spendLimitRequired);
            abstract LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setAvailablePeriods(ImmutableList<SpendLimitPeriodDTO> availablePeriods);
            abstract LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setCustomerSpendLimits(ImmutableList<SpendLimitDTO> customerSpendLimits);
            abstract LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setSystemSpendLimits(ImmutableList<SpendLimitDTO> systemSpendLimits);
            abstract LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setBusyLimitPeriods(ImmutableList<String> busyLimitPeriods);
            public abstract LimitsViewModel.SpendLimitState build();
            /**
             * Adds a period only if it is absent, so each period appears in the list at most once.
             */
            public LimitsViewModel.SpendLimitState.SpendLimitStateBuilder addBusyLimitPeriod(String busyLimitPeriod) {
                if (!busyPeriodList.contains(busyLimitPeriod)) {
                    busyPeriodList.add(busyLimitPeriod);
                }
                return this;
            }
            public LimitsViewModel.SpendLimitState.SpendLimitStateBuilder removeBusyLimitPeriod(String busyLimitPeriod) {
                // List.remove(Object) drops one matching entry; a period that is not in the list
                // is ignored.
                busyPeriodList.remove(busyLimitPeriod);
                return this;
            }
            /**
             * The From setters wrap a plain List with ImmutableList.from before passing it to the
             * package-private setter.
             */
            public LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setAvailablePeriodsFrom(List<SpendLimitPeriodDTO> availablePeriods) {
                setAvailablePeriods(ImmutableList.from(availablePeriods));
                return this;
            }
            public LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setCustomerSpendLimitsFrom(List<SpendLimitDTO> customerSpendLimits) {
                setCustomerSpendLimits(ImmutableList.from(customerSpendLimits));
                return this;
            }
            public LimitsViewModel.SpendLimitState.SpendLimitStateBuilder setSystemSpendLimitsFrom(List<SpendLimitDTO> systemSpendLimits) {
                setSystemSpendLimits(ImmutableList.from(systemSpendLimits));
                return this;
            }
        }
    }

    /**
     * Immutable snapshot of the pre-commitment state, implemented by PreCommitmentStateValue.
     * updating is true while a runPreCommitmentTask call is running and is kept separate from
     * loading.
     */
    public static abstract class PreCommitmentState {

        /**
         * Returns a builder with the four required booleans set to false, so build() succeeds;
         * preCommitment and loadingError stay null.
         */
        public static PreCommitmentState.PreCommitmentStateBuilder empty() {
            PreCommitmentState.PreCommitmentStateBuilder builder = new PreCommitmentStateValue.PreCommitmentStateValueBuilder();
            builder.setLoaded(false);
            builder.setUpdating(false);
            builder.setLoading(false);
            builder.setPreCommitmentAvailable(false);
            builder.setLoadingError(null);
            builder.setPreCommitment(null);
            return builder;
        }

        public abstract Exception getLoadingError();

        public abstract PreCommitmentDTO getPreCommitment();

        public abstract boolean isLoaded();

        public abstract boolean isLoading();

        public abstract boolean isPreCommitmentAvailable();

        public abstract boolean isUpdating();

        public abstract PreCommitmentState.PreCommitmentStateBuilder toBuilder();

        public static abstract class PreCommitmentStateBuilder {
            public abstract PreCommitmentState build();
            public abstract PreCommitmentState.PreCommitmentStateBuilder setLoaded(boolean loaded);
            public abstract PreCommitmentState.PreCommitmentStateBuilder setUpdating(boolean updating);
            public abstract PreCommitmentState.PreCommitmentStateBuilder setLoading(boolean loading);
            public abstract PreCommitmentState.PreCommitmentStateBuilder setPreCommitmentAvailable(boolean preCommitmentAvailable);
            public abstract PreCommitmentState.PreCommitmentStateBuilder setPreCommitment(PreCommitmentDTO preCommitment);
            public abstract PreCommitmentState.PreCommitmentStateBuilder setLoadingError(Exception loadingError);
        }
    }
}
