/*
 * Gates push messaging on a config flag and on Google Play Services. It keeps this device's push
 * token registered with the server and saved in preferences, and reads or replaces the customer's
 * alerts through JumboApi. Every public operation except the token getter checks isAvailable
 * first. getAlerts registers for push first when no token is stored, then fetches alerts with or
 * without the cache. updateAlerts stamps each alert with the stored token and customer id, posts
 * them as JSON, then invalidates the cached getAlerts call. All network work runs as Bolts tasks
 * chained on success.
 */
package com.solrenix.jumbolottolibrary.components.pushmessaging;

import app.api.JumboApi;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.utils.PlayServicesUtil;
import com.solrenix.services.dto.AlertDTO;
import com.solrenix.services.result.AlertListResult;
import com.solrenix.util.misc.ObjectUtils;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import timber.log.Timber;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class PushMessagingManager {

    /**
     * Config switch: when false, isAvailable returns false whatever the Play Services state.
     */
    private final boolean enabled;

    private final JumboApi api;

    private final PlayServicesUtil playServices;

    private final PushTokenPreference pushToken;

    private final CustomerDataManager customerData;

    /**
     * Passed with clientId to updateDevice when the token is registered with the server.
     */
    private final boolean sandbox;

    private final String clientId;

    private final Moshi moshi;

    PushMessagingManager(
        boolean enabled,
        JumboApi api,

        PlayServicesUtil playServices,
        PushTokenPreference pushToken,
        CustomerDataManager customerData,
        boolean sandbox,
        String clientId,
        Moshi moshi
        )
    {
        this.enabled = enabled;
        this.api = api;
        this.playServices = playServices;
        this.pushToken = pushToken;
        this.customerData = customerData;
        this.sandbox = sandbox;
        this.clientId = clientId;
        this.moshi = moshi;
    }

    /**
     * Picks the cache behaviour, IfAvailable when useCache is true and Skip otherwise, and runs
     * the request in the background.
     */
    private Task<TaskResult<AlertListResult>> buildAlertsCall(boolean useCache, Task<?> dependentTask) {
        return api.getAlerts()
            .withBehavior(useCache ? CachingTaskCall.CacheBehavior.IfAvailable : CachingTaskCall.CacheBehavior.Skip)
            .background();
    }

    /**
     * Runs after a successful setAlerts. It invalidates the cached getAlerts call so the old alert
     * list is not served again, then hands the setAlerts result on unchanged as the chain's
     * result.
     */
    private Task<TaskResult<AlertListResult>> clearCacheAndPass(Task<TaskResult<AlertListResult>> dependentTask) {
        api.getAlerts().invalidate();
        return Task.forResult(dependentTask.getResult());
    }

    /**
     * Sends the token from the original token task to the server, together with the fixed true
     * flag, the sandbox flag and the client id.
     */
    private Task registerPushToken(Task<String> task, Task<?> dependentTask) {
        return api.updateDevice(task.getResult(), true, sandbox, clientId).background();
    }

    /**
     * Saves the token from the original token task, not the dependent task's result, and returns
     * null to fit the onSuccess continuation.
     */
    private Void storePushToken(Task<String> task, Task<?> dependentTask) {
        pushToken.set(task.getResult());
        return null;
    }

    /**
     * Serialises the stamped alerts with the given adapter, posts them, and on success clears the
     * alerts cache. An empty list is posted as an empty JSON array.
     */
    private Task<TaskResult<AlertListResult>> postAlerts(JsonAdapter<List<AlertDTO>> adapter, Task<List<AlertDTO>> dependentTask) {
        return api.setAlerts(adapter.toJson(dependentTask.getResult())).background().onSuccessTask(task -> clearCacheAndPass(task));
    }

    /**
     * Checks the availability of Google Play Services.
     */
    public PlayServicesUtil.ServiceCheckResult getPlayServicesStatus() {
        return playServices.checkPlayServices();
    }

    /**
     * If no token is stored, registration runs first. registerForPush logs and swallows its own
     * failures, so its task still succeeds and the alerts fetch goes ahead even when registration
     * failed. If push is unavailable, the call fails with IllegalStateException without touching
     * the network.
     */
    public Task<TaskResult<AlertListResult>> getAlerts(boolean useCache) {
        if (isAvailable()) {

            Task<Void> tokenTask = ObjectUtils.isNullOrEmpty(pushToken.get()) ?
                registerForPush() :
                Task.forResult(null);

            return tokenTask
                .onSuccessTask(task -> buildAlertsCall(useCache, task));
        } else {
            return Task.forError(new IllegalStateException("Push messaging not available"));
        }

    }

    public String getPushToken() {
        return pushToken.get();
    }

    public boolean isAvailable() {
        return enabled && getPlayServicesStatus().isAvailable();
    }

    /**
     * Push is available and a token has been registered and stored.
     */
    public boolean isSubscribed() {
        return isAvailable() && getPushToken() != null;
    }

    /**
     * Retrieves the push token, registers it with the server and stores it.
     * Registration errors are logged, not passed on.
     */
    public Task<Void> registerForPush() {
        if (!isAvailable()) {
            return Task.forError(new PushMessagingUnavailableException());
        }

        Task<String> tokenTask = playServices.getFirebaseToken();

        // The order matters: the token is stored only after the server accepted it, so a failed
        // registration leaves nothing stored and the next getAlerts tries again. Any fault skips
        // the later onSuccess steps and reaches continueWith, which logs it at debug level and
        // completes with null rather than failing.
        return tokenTask
            .onSuccessTask(task -> registerPushToken(tokenTask, task))
            .onSuccess(task -> storePushToken(tokenTask, task))
            .continueWith(task -> {
                if (task.isFaulted()) {
                    Timber.d(task.getError(), "Error registering push token");
                }
                return null;
            });
    }

    public Task<TaskResult<AlertListResult>> updateAlerts(List<AlertDTO> alerts) {
        if (!isAvailable()) {
            return Task.forError(new IllegalStateException("Push messaging not available"));
        }

        // Adapter for List<AlertDTO>; serializeNulls writes null fields as JSON null instead of
        // leaving them out.
        ParameterizedType type = Types.newParameterizedType(List.class, AlertDTO.class);
        JsonAdapter<List<AlertDTO>> adapter = moshi.<List<AlertDTO>>adapter(type).serializeNulls();

        // The token and customer id are read once on the calling thread and captured by the
        // background lambda. If either is null or empty, the call fails before any network
        // request.
        String pushToken = this.pushToken.get();
        String customerId = customerData.getCustomerId();

        if (ObjectUtils.isNullOrEmpty(pushToken) || ObjectUtils.isNullOrEmpty(customerId)) {
            return Task.forError(new IllegalStateException("Push token or customer id null or empty"));
        } else {
            return Task.callInBackground(() -> {
                // Each alert is sent with this device's push token and the current customer id
                List<AlertDTO> out = new ArrayList<>(alerts);
                // Works on a copy, so the caller's list keeps its original elements. Each slot is
                // replaced by an alert rebuilt through its builder.
                for (int i = 0, n = out.size(); i < n; i++) {
                    AlertDTO original = out.get(i);

                    AlertDTO.Builder builder = original.toBuilder();
                    builder.setDeviceToken(pushToken);
                    builder.setCustomerID(customerId);
                    out.set(i, builder.build());
                }
                return out;
            }).onSuccessTask((task) -> postAlerts(adapter, task));
        }
    }

    /**
     * Raised only by registerForPush when push is unavailable; getAlerts and updateAlerts report
     * the same case with IllegalStateException.
     */
    public static class PushMessagingUnavailableException extends Exception { }
}
