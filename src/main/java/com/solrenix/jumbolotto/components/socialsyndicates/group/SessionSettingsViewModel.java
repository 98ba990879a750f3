/*
 * Loads one social syndicate session and works out whether the current customer administers its
 * group. It exposes that result together with branding, busy and error signals and a paged list of
 * autoplays. loadSession chains the session and group fetches into sessionResult, and reading
 * getSessionResult while no value exists starts that load. getAutoplayResults maps the session's
 * parent session id to a paged autoplay handler and passes through that handler's results.
 * setRecurring and toggleAutoplay send updates, track in-flight state in busy and processingIds,
 * and fold the server's answer back into the loaded state on the main thread.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.AutoplayManager;
import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.LiveDataTaskUtils;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.jumbolottolibrary.utils.lifecycle.DistinctFunction;
import com.solrenix.jumbolottolibrary.utils.lifecycle.LiveBoolean;
import com.solrenix.jumbolottolibrary.utils.lifecycle.SingleLiveData;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.dto.social.UpdateSessionDTO;
import com.solrenix.services.result.AutoplayResult;
import com.solrenix.services.result.social.SocialSyndicatesResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableSet;
import com.solrenix.util.misc.ObjectUtils;

import app.lottery.MessageUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class SessionSettingsViewModel extends ViewModel {


    final String sessionId;
    final SocialSyndicatesManager socialSyndicatesManager;

    final BrandingManager brandingManager;

    final AutoplayManager autoplayManager;
    final CustomerDataManager customerDataManager;
    /**
     * Emits failures from recurring and autoplay updates; the fragment shows them in a snackbar.
     */
    final SingleLiveEvent<Exception> errors = new SingleLiveEvent<>();
    /**
     * True while a recurring-setting update is running; setRecurring ignores calls while it is
     * set.
     */
    final LiveBoolean busy = new LiveBoolean(false);
    final MutableLiveData<ResultOrError<SessionSettingsState, ImmutableList<MessageDTO>>> sessionResult = new MutableLiveData<>();

    /**
     * Autoplay ids with a toggle request in flight; replaced with a new immutable set on every
     * change.
     */
    final MutableLiveData<Set<String>> processingIds = new MutableLiveData<>();
    /**
     * Null until getAutoplayResults first runs. After that it is a LiveData whose value is the
     * handler for the current parent session id, or null when there is none.
     */
    @Nullable
    LiveData<PagedApiTaskHandler<AutoplayDTO>> autoplayHandler;

    SessionSettingsViewModel(
            String sessionId,
            SocialSyndicatesManager socialSyndicatesManager,
            BrandingManager brandingManager,
            com.solrenix.jumbolottolibrary.components.session.SessionManager sessionManager,
            AutoplayManager autoplayManager,
            CustomerDataManager customerDataManager) {
        this.sessionId = sessionId;
        this.socialSyndicatesManager = socialSyndicatesManager;
        this.brandingManager = brandingManager;
        this.autoplayManager = autoplayManager;
        this.customerDataManager = customerDataManager;
    }


    /**
     * Returns null for a null or empty parent session id. Otherwise it creates the paged handler
     * and requests its first page right away, so the first page is loading before anyone asks for
     * more.
     */
    private PagedApiTaskHandler<AutoplayDTO> createAutoplayHandler(String input) {
        if (ObjectUtils.isNullOrEmpty(input)) {
            Timber.tag("getAutoPlays").d("No parent auto session id, returning empty");
            return null;
        }
        Timber.tag("getAutoPlays").d("Parent auto session id change to %s, returning paged task handler", input);
        final PagedApiTaskHandler<AutoplayDTO> handler = autoplayManager.productAutoplayPages(input);
        handler.request();
        return handler;
    }


    /**
     * With no loaded session the default theme is used; otherwise branding comes from the
     * session's lottery key.
     */
    private BrandTheme mapBrandTheme(ResultOrError<SessionSettingsState, ImmutableList<MessageDTO>> result) {
        if (result == null || result.getResult() == null) {
            return BrandTheme.defaultBuilder().build();
        } else {
            return brandingManager.getBranding(result.getResult().getSession().getLotteryKey());
        }
    }

    /**
     * Pairs the session details with the admin flag that the group reports for the current
     * customer id.
     */
    private SessionSettingsState combineSessionAndGroup(Task<SocialSyndicatesResult<GroupDTO>> groupResult, Task<SocialSyndicatesResult<SessionDetailsDTO>> sessionResult) {
        return SessionSettingsState.create(sessionResult.getResult().getResult(), groupResult.getResult().getResult().isAdmin(customerDataManager.getCustomerId()));
    }

    /**
     * Runs only after the session fetch succeeded, and uses the session's group id to fetch the
     * group.
     */
    private Task<SessionSettingsState> fetchGroupForSession(Task<SocialSyndicatesResult<SessionDetailsDTO>> sessionResult) {
        return socialSyndicatesManager.fetchGroup(sessionResult.getResult().getResult().getGroupId(), true)
                .onSuccess(loaded -> combineSessionAndGroup(loaded, sessionResult));
    }

    /**
     * Merges the updated autoplay into the loaded pages at the entry whose autoplay id matches, so
     * the list reflects the new state without a refetch. The task result is passed on unchanged.
     */
    private AutoplayResult mergeAutoplayUpdate(Task<AutoplayResult> autoplayResultTask) {
        AutoplayDTO autoplay = autoplayResultTask.getResult() != null ?
                autoplayResultTask.getResult().getResult() : null;
        if (autoplay != null) {
            final PagedApiTaskHandler<AutoplayDTO> handler = autoplayHandler.getValue();
            if (handler != null) {
                handler.mergeUpdate(
                        autoplay,
                        (r) -> ObjectsCompat.equals(r.getAutoplayId(), autoplay.getAutoplayId()));
            }
        }
        return autoplayResultTask.getResult();
    }

    /**
     * Runs on the main executor whether the toggle succeeded or not. The id leaves processingIds
     * first so the row becomes usable again, and a failed or cancelled task posts its error.
     */
    private Object onAutoplayToggled(String autouplayId, final Task<AutoplayResult> autoplayResultTask) {
        updateProcessingIds(autouplayId, false);
        if (autoplayResultTask.isFaulted() || autoplayResultTask.isCancelled()) {
            errors.setValue(autoplayResultTask.getError());
        }
        return null;
    }

    /**
     * Clears busy, then either posts the error or applies the updated session. When there is no
     * loaded state or the response carries no session, the whole session is reloaded. Otherwise
     * the new details replace the old ones and the known admin flag is kept. Autoplays are
     * refreshed after any success.
     */
    private Object onSessionUpdated(Task<SocialSyndicatesResult<SessionDetailsDTO>> sessionTask) {
        busy.set(false);
        if (sessionTask.isFaulted() || sessionTask.isCancelled()) {
            errors.setValue(sessionTask.getError());
        } else {
            final ResultOrError<SessionSettingsState, ImmutableList<MessageDTO>> current = sessionResult.getValue();
            if (current == null || current.getResult() == null || sessionTask.getResult().getResult() == null) {
                loadSession(false);
            } else {
                this.sessionResult.setValue(ResultOrError.result(SessionSettingsState.create(sessionTask.getResult().getResult(), current.getResult().isAdmin())));
            }
            refreshAutoplays(false);
        }
        return null;
    }


    /**
     * Whatever the outcome, continueWith hands the task to setLiveDataResult, which fills
     * sessionResult with either the state or the messages extracted from the error.
     */
    public void loadSession(boolean retry) {
        // Loads the session, then its group to find out whether the customer is an admin.
        socialSyndicatesManager.fetchGroupDetails(sessionId, retry)
                .onSuccessTask(t -> fetchGroupForSession(t))
                .continueWith(LiveDataTaskUtils.setLiveDataResult(
                        MessageUtils::extractMessages,
                        this.sessionResult));
        // Autoplays are refreshed alongside the session load, and only if a handler already
        // exists.
        refreshAutoplays(retry);
    }

    void refreshAutoplays(boolean retry) {
        if (this.autoplayHandler != null && this.autoplayHandler.getValue() != null) {
            this.autoplayHandler.getValue().refresh(retry);
        }
    }

    /**
     * Copies the current set, adds or removes the id and publishes an immutable copy. For example,
     * {a} with add b gives {a, b}; removing an absent id republishes the same contents.
     */
    void updateProcessingIds(String autoplayId, boolean add) {
        Set<String> hash = new HashSet<>(this.processingIds.getValue() == null ? Collections.emptySet() : this.processingIds.getValue());
        if (add) {
            hash.add(autoplayId);
        } else {
            hash.remove(autoplayId);
        }
        processingIds.setValue(ImmutableSet.copyOf(hash));
    }

    /**
     * Ignored while a request for the same id is running. setPaused receives the inverse of on, so
     * enabling means unpausing. A fault in setPaused skips the merge step but still reaches
     * onAutoplayToggled.
     */
    public void toggleAutoplay(String autoplayId, boolean on) {
        if (this.isProcessing(autoplayId)) {
            return;
        }
        Task<AutoplayResult> task = this.autoplayManager.setPaused(autoplayId, !on);
        updateProcessingIds(autoplayId, true);
        task.onSuccess(this::mergeAutoplayUpdate)
                .continueWith(t -> onAutoplayToggled(autoplayId, t), HandlerExecutor.getMainExecutor());
    }

    /**
     * Ignored while busy, so only one session update runs at a time.
     */
    public void setRecurring(boolean isOn) {
        if (Boolean.TRUE.equals(busy.getValue())) {
            return;
        }
        final UpdateSessionDTO updateSessionDTO = UpdateSessionDTO
                .newBuilder()
                .setAutosessionOn(isOn)
                .build();

        busy.set(true);
        this.socialSyndicatesManager.updateSession(sessionId, updateSessionDTO)
                .continueWith(this::onSessionUpdated, HandlerExecutor.getMainExecutor());
    }


    public LiveData<PagedApiTaskHandler.PagedResult<AutoplayDTO>> getAutoplayResults() {
        // The handler chain is built once and cached; later calls reuse it but return a new
        // switchMap around it.
        if (this.autoplayHandler == null) {
            LiveData<String> parentIds = Transformations.map(this.getSessionResult(),
                    r -> r != null && r.isResultType() && r.getResult() != null ? r
                            .getResult()
                            .getSession()
                            .getParentSessionId() : null);
            LiveData<PagedApiTaskHandler<AutoplayDTO>> d = Transformations.map(parentIds, DistinctFunction.distinct(this::createAutoplayHandler));
            this.autoplayHandler = d;
        }
        // When there is no handler, a LiveData holding null is returned, which the fragment reads
        // as an empty list.
        return Transformations.switchMap(this.autoplayHandler, h -> {
            if (h == null) {
                return new SingleLiveData<>(null);
            } else {
                return h.getResults();
            }
        });
    }

    public LiveData<BrandTheme> getBrandTheme() {
        return Transformations.map(getSessionResult(), this::mapBrandTheme);
    }

    public LiveData<Set<String>> getProcessingIds() {
        return processingIds;
    }

    /**
     * Reading the session result starts the first load, with retry on, if no value is present yet.
     */
    public LiveData<ResultOrError<SessionSettingsState, ImmutableList<MessageDTO>>> getSessionResult() {
        if (this.sessionResult.getValue() == null) {
            this.loadSession(true);
        }
        return sessionResult;
    }

    public LiveData<Exception> getErrors() {
        return errors;
    }

    public LiveData<Boolean> getBusy() {
        return busy;
    }

    /**
     * A missing set counts as not processing.
     */
    boolean isProcessing(String autoplayId) {
        return this.processingIds.getValue() != null && this.processingIds.getValue().contains(autoplayId);
    }

    /**
     * Asks the current handler for the next page; does nothing before a handler exists.
     */
    public void requestMoreAutoplays() {
        if (this.autoplayHandler != null && this.autoplayHandler.getValue() != null) {
            this.autoplayHandler.getValue().request();
        }
    }

    /**
     * Builds a view model for a given session id; the fragment's custom ViewModelProvider factory
     * calls it.
     */
    public interface SessionSettingsViewModelFactory {
        SessionSettingsViewModel create(String sessionId);
    }

    /**
     * Loaded state pairing the session details with whether the customer administers its group.
     */
    public static abstract class SessionSettingsState {
        static SessionSettingsState create(SessionDetailsDTO session, boolean isAdmin) {
            return new SessionGroupDetailDataValue(session, isAdmin);
        }

        public abstract SessionDetailsDTO getSession();

        public abstract boolean isAdmin();
    }
}
