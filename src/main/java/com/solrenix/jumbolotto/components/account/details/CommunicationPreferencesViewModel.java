/*
 * Loads the customer's communication preferences into a three-entry list and toggles one entry at
 * a time through the API, exposing state, preferences and error messages as LiveData. A toggle
 * first republishes the list with that entry marked changing, then sends the update. The result,
 * handled on the main executor, replaces the entry with its final value and clears the changing
 * flag. Each published list is a fresh immutable copy, so an old list is never altered in place.
 */
package com.solrenix.jumbolotto.components.account.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.CommunicationPreferencesDTO;
import com.solrenix.services.dto.UpdateCommunicationPreferencesDTO;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;

import app.api.JumboApi;
import app.lottery.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CommunicationPreferencesViewModel extends ViewModel {

    /**
     * Stays null until load first runs; load treats both null and Failed as needing a fetch.
     */
    final MutableLiveData<State> state = new MutableLiveData<>();
    final SingleLiveEvent<List<MessageDTO>> messages = new SingleLiveEvent<>();
    final MutableLiveData<List<CommunicationsSetting>> preferences = new MutableLiveData<>();
    final JumboApi api;
    final CustomerDataManager customerDataManager;

    CommunicationPreferencesViewModel(JumboApi api, CustomerDataManager customerDataManager) {
        this.api = api;
        this.customerDataManager = customerDataManager;
    }

    public LiveData<List<CommunicationsSetting>> getPreferences() {
        return preferences;
    }

    public LiveData<State> getState() {
        return state;
    }

    public LiveData<List<MessageDTO>> getMessages() {
        return messages;
    }

    public void load() {
        // A Loading or Loaded state skips the request, so repeated calls do not start parallel
        // loads.
        if (state.getValue() == null || state.getValue() == State.Failed) {
            state.setValue(State.Loading);
            api.getCommunicationPreferences(customerDataManager.getCustomerIdOrEmpty())
                .background()
                .onSuccess(r -> {
                    // An exception thrown inside onSuccess faults the task, and
                    // onPreferencesLoaded turns that into the Failed state.
                    CommunicationPreferencesDTO pref = r.getResult().getBodyOrNull().getResult();
                    List<CommunicationsSetting> result = new ArrayList<>();
                    // 0 = promotions, 1 = newsletter, 2 = lottery results
                    result.add(CommunicationsSetting.create(1, false, pref.isNewsletter()));
                    result.add(CommunicationsSetting.create(0, false, pref.isPromotions()));
                    result.add(CommunicationsSetting.create(2, false, pref.isLotteryResults()));
                    return ImmutableList.copyOf(result);
                })
                .continueWith(this::onPreferencesLoaded, HandlerExecutor.getMainExecutor());
        }
    }

    /**
     * Runs on the main executor, because setValue requires the main thread.
     */
    private Object onPreferencesLoaded(Task<? extends List<CommunicationsSetting>> t) {
        if (t.isFaulted() || t.isCancelled()) {
            Timber.e(t.getError(), "Error loading communications preferences");
            state.setValue(State.Failed);
        } else {
            state.setValue(State.Loaded);
            preferences.setValue(t.getResult());
        }
        return null;
    }

    public void togglePreference(int id) {
        // Toggles are ignored before preferences have loaded, for an unknown id, and while that id
        // is already changing.
        List<CommunicationsSetting> prefs = preferences.getValue();
        if (prefs == null) {
            return;
        }
        CommunicationsSetting setting = null;
        for (CommunicationsSetting item : prefs) {
            if (item.getId() != id) {
                continue;
            }
            if (item.isChanging()) {
                return;
            }
            setting = item;
            break;
        }
        if (setting == null) {
            return;
        }

        boolean isSet = setting.isSet();
        UpdateCommunicationPreferencesDTO.UpdateCommunicationPreferencesBuilder builder = UpdateCommunicationPreferencesDTO.builder();
        switch (id) {
        case 1:
            builder.setNewsletter(!isSet);
            break;
        case 0:
            builder.setPromotions(!isSet);
            break;
        case 2:
            builder.setLotteryResults(!isSet);
            break;
        default:
            return;
        }

        // The marked entry keeps its old isSet, and the fragment shows the negation of it while
        // the entry is changing.
        List<CommunicationsSetting> marked = new ArrayList<>();
        for (CommunicationsSetting item : prefs) {
            marked.add(item.getId() == id ? CommunicationsSetting.create(id, true, isSet) : item);
        }
        preferences.setValue(ImmutableList.copyOf(marked));

        // isSet and id are captured for the callback, because the list may change before the
        // response arrives.
        api.updateCommunicationPreferences(customerDataManager.getCustomerIdOrEmpty(), builder.build())
            .background()
            .continueWith(t -> onPreferenceUpdated(isSet, id, t), HandlerExecutor.getMainExecutor());
    }

    private Object onPreferenceUpdated(boolean isSet, int id, Task<?> t) {
        if (t.isFaulted() || t.isCancelled()) {
            messages.setValue(MessageUtils.extractMessages(t.getError()));
        } else {
            // If we succeeded in setting the setting then return to the existing negated value, otherwise leave the value the same
            isSet = !isSet;
        }

        // Example: the entry starts with isSet true. Success flips it to false, while failure
        // keeps it true after posting the messages. Either way, changing goes back to false.
        CommunicationsSetting updated = CommunicationsSetting.create(id, false, isSet);
        List<CommunicationsSetting> result = new ArrayList<>();
        // Rebuilds from the current list, so an entry changed by another toggle in the meantime
        // keeps its own state.
        for (CommunicationsSetting item : preferences.getValue()) {
            if (item.getId() == updated.getId()) {
                result.add(updated);
            } else {
                result.add(item);
            }
        }
        preferences.setValue(ImmutableList.copyOf(result));
        return null;
    }

    /**
     * Loading while fetching, Failed after a faulted or cancelled fetch, and Loaded once
     * preferences are set.
     */
    public enum State {
        Loading,
        Failed,
        Loaded,
    }
}
