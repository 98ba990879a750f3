/*
 * Exposes in-app notifications and the set of notification ids the user has acted on.
 * getNotifications follows the current customer id through switchMap, so each new id starts a
 * fresh, cache-skipping background fetch and drops the previous LiveData source. markActionClicked
 * adds the id to an immutable set published through tagsLiveData. It then queues a click event
 * stamped with the current time.
 */
package com.solrenix.jumbolottolibrary.components;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.api.JumboApi;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.LiveDataTaskUtils;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.dto.jet.NotificationActionClick;
import com.solrenix.services.result.herdalert.NotificationsResult;
import com.solrenix.util.collections.ImmutableSet;

import androidx.collection.ArraySet;

import java.util.Set;

public class InAppNotificationManager {
    final JumboApi apiService;
    final CustomerDataManager customerDataManager;
    final EventQueue eventQueue;
    /**
     * Starts with an empty set, so observers receive a value before any click is recorded.
     */
    final MutableLiveData<Set<String>> tagsLiveData = new MutableLiveData<>(ImmutableSet.empty());
    /** Latest set handed to tagsLiveData, guarded by this. */
    private Set<String> latestTags = ImmutableSet.empty();

    InAppNotificationManager(JumboApi apiService, EventQueue eventQueue, SessionManager sessionManager, CustomerDataManager customerDataManager) {
        this.apiService = apiService;
        this.eventQueue = eventQueue;
        this.customerDataManager = customerDataManager;
    }

    private LiveData<ResultOrError<NotificationsResult, Exception>> fetchNotifications(String customerId) {
        // The task result is unwrapped from the API response, and a failed task's exception
        // reaches the LiveData unchanged.
        return LiveDataTaskUtils.toLiveData(this.apiService.getNotifications(customerId).skipCache().background().onSuccess(task -> task.getResult().getValue()), ExceptionPassthroughFunction.INSTANCE);
    }

    public LiveData<Set<String>> getTags() {
        return this.tagsLiveData;
    }

    public LiveData<ResultOrError<NotificationsResult, Exception>> getNotifications() {
        LiveData<String> customerIdLiveData = this.customerDataManager.getCustomerIdLiveData();
        return Transformations.switchMap(customerIdLiveData, customerId -> fetchNotifications(customerId));
    }

    public Task<Void> markActionClicked(String id, String actionId) {
        synchronized (this) {
            // Copies before adding, so a set that has already been posted is never changed. An id
            // that is already present leaves the contents the same but still posts a new set.
            ArraySet<String> newTags = new ArraySet<>(this.latestTags);
            newTags.add(id);
            this.latestTags = ImmutableSet.wrap(newTags);
            // postValue may be called from any thread, and observers may see only the last of
            // several quick posts.
            this.tagsLiveData.postValue(this.latestTags);
        }
        // The event is queued outside the lock, so the tag is already published whatever happens
        // to the event.
        return this.eventQueue.sendEventAt(NotificationActionClick.create(id, actionId), System.currentTimeMillis());
    }
}
