/*
 * Polls whether a social syndicate session is ready and reports progress through LiveData.
 * observeSession builds a SessionCheck around a fresh MutableLiveData, then starts a chain in
 * which scheduleCheck waits, afterDelay fetches, and onSessionChecked either posts COMPLETE or
 * schedules the next wait with the remaining delays. The chain stops at COMPLETE, TIMEOUT or
 * CANCELLED. The cancelled flag is shared by every chain this model has started.
 */
package com.solrenix.jumbolotto.components.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.services.dto.social.SessionDetailsDTO;

import app.function.Producer;

import java.util.Arrays;

public class WaitingViewModel extends ViewModel {

    /**
     * Milliseconds to wait before each successive check. That gives at most four checks and
     * 1000+2000+4000+8000 = 15000 ms of waiting before TIMEOUT.
     */
    static int[] RETRY_DELAYS = new int[]{1000, 2000, 4000, 8000};

    SocialSyndicatesManager manager;
    /**
     * Read only when a delay ends or a check fails, so cancel takes effect at the next of those
     * points and does not interrupt a fetch in flight.
     */
    private boolean cancelled = false;

    public WaitingViewModel(SocialSyndicatesManager manager) {
        this.manager = manager;
    }

    /**
     * One readiness attempt, which yields true when the session is ready, together with the
     * LiveData that receives the outcome.
     */
    interface SessionCheck extends Producer<Task<Boolean>> {

        MutableLiveData<LoadingState> getData();

        class SocialSessionCheck implements SessionCheck {

            private SocialSyndicatesManager manager;
            private String sessionId;
            private MutableLiveData<LoadingState> data;

            public SocialSessionCheck(MutableLiveData<LoadingState> data, SocialSyndicatesManager manager, String sessionId) {
                this.sessionId = sessionId;
                this.manager = manager;
                this.data = data;
            }

            @Override
            public Task<Boolean> produce() {
                return manager
                    .fetchGroupDetails(sessionId, false)
                    .continueWithTask(t -> {
                        // Failures are folded into false, so onSessionChecked always sees a
                        // completed, successful task, and an error leads to a retry.
                        if (t.isCancelled() || t.isFaulted()) {
                            return Task.forResult(false);
                        }

                        // The session counts as ready only when every level of the result is
                        // present, a status exists and it is not initialising.
                        if (t.getResult() == null || t.getResult().getResult() == null || t.getResult().getResult().getStatus() == null || t.getResult().getResult().isInitialising()) {
                            return Task.forResult(false);
                        } else {
                            return Task.forResult(true);
                        }
                    });
            }

            @Override
            public MutableLiveData<LoadingState> getData() {
                return data;
            }
        }
    }

    /**
     * Drops the head delay, for example {2000,4000,8000} becomes {4000,8000} and {8000} becomes an
     * empty array. An empty input throws.
     */
    public static int[] withoutFirst(final int[] array) {
        if (array.length == 0) {
            throw new IllegalArgumentException("Array cannot be empty");
        }
        return Arrays.copyOfRange(array, 1, array.length);
    }

    private Void onSessionChecked(final SessionCheck sessionCheck, final int[] retryDelays, Task<Boolean> sessionCheckTask) {
        // Check if done
        if ((!sessionCheckTask.isFaulted() && !sessionCheckTask.isCancelled()) && (!sessionCheckTask.isCompleted() || sessionCheckTask.getResult())) {
            sessionCheck.getData().postValue(LoadingState.COMPLETE);
        } else {
            if (cancelled) {
                sessionCheck.getData().postValue(LoadingState.CANCELLED);
            } else {
                if (retryDelays.length > 0) {
                    // retryDelays still holds the delay just waited, so it is dropped here. After
                    // the 8000 ms check fails, the list {8000} becomes empty and scheduleCheck
                    // posts TIMEOUT.
                    scheduleCheck(sessionCheck, WaitingViewModel.withoutFirst(retryDelays));
                } else {
                    sessionCheck.getData().postValue(LoadingState.TIMEOUT);
                }
            }
        }
        return null;
    }

    private Object afterDelay(final SessionCheck sessionCheck, final int[] retryDelays, Task<Void> delayTask) {
        if (cancelled) {
            sessionCheck.getData().postValue(LoadingState.CANCELLED);
            return null;
        }
        sessionCheck
            .produce()
            .continueWith(t -> {
                onSessionChecked(sessionCheck, retryDelays, t);
                return null;
            });
        return null;
    }

    private void scheduleCheck(final SessionCheck sessionCheck, final int[] retryDelays) {
        if (retryDelays.length == 0) {
            sessionCheck.getData().postValue(LoadingState.TIMEOUT);
            return;
        }

        // onSuccess means afterDelay runs only if the delay task completes normally.
        Task
            .delay((long) retryDelays[0])
            .onSuccess(t -> this.afterDelay(sessionCheck, retryDelays, t));
    }

    public LiveData<LoadingState> observeSession(String sessionId) {
        cancelled = false;
        SessionCheck check = new SessionCheck.SocialSessionCheck(new MutableLiveData<>(), manager, sessionId);
        scheduleCheck(check, RETRY_DELAYS);
        // setValue takes effect at once on the calling thread, which must be the main thread.
        // Every later state arrives through postValue.
        check.getData().setValue(LoadingState.LOADING);
        return check.getData();
    }

    /**
     * Does not stop a pending delay or fetch. The chain sees the flag and posts CANCELLED at its
     * next step.
     */
    public void cancel() {
        cancelled = true;
    }


    /**
     * LOADING is set once at the start. The other three values end a chain.
     */
    enum LoadingState {
        LOADING,
        COMPLETE,
        TIMEOUT,
        CANCELLED
    }

}
