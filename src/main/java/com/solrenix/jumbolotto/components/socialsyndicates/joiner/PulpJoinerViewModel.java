/*
 * Holds the state of one poster join request. join sets a loading flag and asks
 * PulpJoinerUriProvider for a Uri asynchronously. onJoinResponse runs on the main thread, clears
 * the flag and publishes a JoinResult. The fragment reads both through the LiveData getters.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.joiner;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.socialsyndicates.PulpPageSize;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.PulpJoinerUriProvider;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.jumbolottolibrary.utils.lifecycle.LiveBoolean;
import com.solrenix.util.async.handler.HandlerExecutor;

public class PulpJoinerViewModel extends ViewModel {

    private final PulpJoinerUriProvider service;
    private final LiveBoolean loading = new LiveBoolean(false);
    private final SingleLiveEvent<PulpJoinerViewModel.JoinResult> result = new SingleLiveEvent<>();

    PulpJoinerViewModel(PulpJoinerUriProvider service) {
        this.service = service;
    }

    /**
     * Treats a faulted task, a cancelled task, or a null Uri all as failure. It returns null only
     * because continueWith needs a continuation value.
     */
    private Object onJoinResponse(Task<Uri> task) {
        // Loading is cleared before the result is published, so by the time observers see the
        // result, a new join is already accepted.
        this.loading.set(false);
        if (task.isFaulted() || task.isCancelled() || task.getResult() == null) {
            this.result.setValue(JoinResult.of(false, null));
        } else {
            this.result.setValue(JoinResult.of(true, task.getResult()));
        }
        return null;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<JoinResult> getResult() {
        return result;
    }

    public void join(String groupName, String joinToken, PulpPageSize pulpPageSize) {
        // Ignores repeated calls while a request is in flight; for example, a second tap before
        // the response arrives does nothing.
        if (Boolean.TRUE.equals(this.loading.getValue())) {
            return;
        }
        loading.set(true);

        this.service.buildJoinerUriAsync(groupName, joinToken, pulpPageSize)
                .continueWith(this::onJoinResponse, HandlerExecutor.getMainExecutor());
    }

    public static abstract class JoinResult {
        public abstract boolean isSuccessful();
        public abstract Uri getUri();

        protected static JoinResult of(boolean successful, Uri uri) {
            return new DownloadRequestResultValue(successful, uri);
        }
    }
}
