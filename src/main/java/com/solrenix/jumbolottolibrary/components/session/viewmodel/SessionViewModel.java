package com.solrenix.jumbolottolibrary.components.session.viewmodel;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager.SessionListener;
import com.solrenix.jumbolottolibrary.components.session.SessionManager.SessionListener.SessionChange;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.services.dto.CustomerDTO;

/**
 * Exposes session and customer state to the UI. The constructor registers a listener with
 * SessionManager that forwards each SessionChange into a SingleLiveEvent, and onCleared
 * unregisters it. Customer data and refreshes are passed straight through to CustomerDataManager.
 */
public class SessionViewModel extends ViewModel {

    final CustomerDataManager customerDataManager;

    final SessionManager sessionManager;

    /**
     * Stored in a field so that onCleared removes the same object the constructor registered.
     * Field initializers run before the constructor body, so this listener is already set when
     * addSessionListener is called.
     */
    final SessionListener sessionListener = change -> handleSessionChange(change);

    final SingleLiveEvent<SessionChange> sessionChanges = new SingleLiveEvent<>();

    public SessionViewModel(SessionManager sessionManager, CustomerDataManager customerDataManager) {
        this.sessionManager = sessionManager;
        this.customerDataManager = customerDataManager;
        // Registration happens during construction, so changes are captured from the moment the
        // ViewModel exists, even before any observer attaches.
        sessionManager.addSessionListener(sessionListener);
    }

    private void handleSessionChange(SessionChange change) {
        // setValue is only allowed on the main thread; other threads must post
        if (Looper.getMainLooper() == Looper.myLooper()) {
            sessionChanges.setValue(change);
        } else {
            sessionChanges.postValue(change);
        }
    }

    public SingleLiveEvent<SessionChange> getSessionChanges() {
        return sessionChanges;
    }

    public LiveData<CustomerDTO> getCustomer() {
        return customerDataManager.getCustomerLiveData();
    }

    public LiveData<String> getCustomerState() {
        // Returns the customer-id LiveData from CustomerDataManager, not a separate state stream.
        return customerDataManager.getCustomerIdLiveData();
    }

    /**
     * Delegates to refreshCustomerWithCache, passing force unchanged, and returns its Task.
     */
    public Task<CustomerDTO> refreshCustomer(boolean force) {
        return customerDataManager.refreshCustomerWithCache(force);
    }

    @Override
    protected void onCleared() {
        // Unregistering before super.onCleared stops SessionManager from holding this listener,
        // and through it this ViewModel, after it is cleared.
        sessionManager.removeSessionListener(sessionListener);
        super.onCleared();
    }
}
