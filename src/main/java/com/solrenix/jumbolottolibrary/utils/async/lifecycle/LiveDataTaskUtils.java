/*
 * Connects Bolts tasks to LiveData so observers receive a task's outcome. setLiveDataResult builds
 * a continuation that turns a finished task into a ResultOrError, mapping failures through
 * toError, and writes it into a target. toLiveData attaches that continuation to a new LiveData
 * through HandlerExecutor's main executor. toLiveLoadable instead maps a task that yields a
 * TaskResult to Loadable states, with loading first and then success or failure.
 */
package com.solrenix.jumbolottolibrary.utils.async.lifecycle;

import android.os.Looper;

import java.util.concurrent.CancellationException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bolts.Continuation;
import bolts.Task;

import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;

import androidx.arch.core.util.Function;
import timber.log.Timber;

public class LiveDataTaskUtils {
    private LiveDataTaskUtils() {
    }

    public static <T, E> Continuation<T, ResultOrError<T, E>> setLiveDataResult(final Function<Exception, E> toError, final MutableLiveData<ResultOrError<T, E>> target) {
        return new Continuation<T, ResultOrError<T, E>>() {
            public ResultOrError<T, E> then(Task<T> task) {
                ResultOrError<T, E> resultOrError = null;
                // In Bolts a faulted or cancelled task also reports isCompleted, so these checks
                // must come before the completed check, or failures would be stored as null
                // results.
                if (task.isFaulted()) {
                    Timber.e(task.getError(), "Setting error for ResultOrError from exception");
                    resultOrError = ResultOrError.error(toError.apply(task.getError()));
                } else if (task.isCancelled()) {
                    // A cancelled task carries no error, so a new CancellationException is passed
                    // to toError in its place.
                    resultOrError = ResultOrError.error(toError.apply(new CancellationException()));
                } else if (task.isCompleted()) {
                    resultOrError = ResultOrError.result(task.getResult());
                }
                if (resultOrError != null) {
                    // setValue is only allowed on the main thread; post from anywhere else
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        target.setValue(resultOrError);
                    } else {
                        target.postValue(resultOrError);
                    }
                }
                // The outcome reaches callers only through target. The continuation's own task
                // result is null.
                return null;
            }
        };
    }

    public static <T, E> LiveData<ResultOrError<T, E>> toLiveData(Task<T> task, Function<Exception, E> toError) {
        // Nothing is set before the task ends, so observers receive no value until then.
        MutableLiveData liveData = new MutableLiveData();
        // When this executor runs the continuation on the main looper, setLiveDataResult uses
        // setValue rather than postValue.
        task.continueWith(setLiveDataResult(toError, liveData), HandlerExecutor.getMainExecutor());
        return liveData;
    }

    public static <T> LiveData<Loadable<T>> toLiveLoadable(Task<TaskResult<T>> task) {
        final MutableLiveData liveData = new MutableLiveData();
        // Loading is posted only when task.isCompleted() is false. Several postValue calls made before the
        // main thread dispatches collapse to the last one, so observers may never see loading.
        if (!task.isCompleted()) {
            liveData.postValue(Loadable.loading());
        }
        // No executor is given, so every write in the continuation uses postValue, which is
        // accepted from any thread.
        task.continueWith(new Continuation<TaskResult<T>, Void>() {
            public Void then(Task<TaskResult<T>> task) {
                if (task.isFaulted() || task.isCancelled()) {
                    // a faulted or cancelled task carries no result
                    if (task.getResult() == null) {
                        liveData.postValue(Loadable.failure(null));
                    } else {
                        liveData.postValue(Loadable.failure(task.getResult().getValue()));
                    }
                } else if (task.isCompleted()) {
                    // Success always reports isFromCache as false here, whatever the TaskResult
                    // holds.
                    liveData.postValue(Loadable.success(task.getResult().getValue(), false));
                }
                return null;
            }
        });
        return liveData;
    }
}
