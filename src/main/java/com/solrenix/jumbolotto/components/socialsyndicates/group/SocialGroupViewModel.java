package com.solrenix.jumbolotto.components.socialsyndicates.group;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bolts.Task;

import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.async.PagedApiTaskHandler;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.ModifyGroupRequestDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.result.social.SocialSyndicatesResult;
import com.solrenix.util.async.handler.HandlerExecutor;
import com.solrenix.util.misc.OneTimeEvent;
import com.solrenix.util.misc.OneTimeFlag;

import app.lottery.MessageUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds one social group's details, its members and sessions pagers, the member selection and
 * one-shot UI events. The group id is fixed by the first setGroup or setGroupId call and never
 * changes after that. Task callbacks all run on the main executor, so they may use setValue.
 */
public class SocialGroupViewModel extends ViewModel implements InviteTipsDialogViewModel.GroupRequest
{
    final MutableLiveData<ResultOrError<GroupDTO, List<MessageDTO>>> mGroupResult = new MutableLiveData<>();
    PagedApiTaskHandler<SessionDetailsDTO> mSessionHandler;
    String mGroupId;
    SocialSyndicatesManager mSyndicatesManager;
    private boolean mImmediateCreate;
    final SingleLiveEvent<ResultOrError<Object, List<MessageDTO>>> mActionResult = new SingleLiveEvent<>();
    final MutableLiveData<GroupState> mRequestState = new MutableLiveData<>();
    final MutableLiveData<OneTimeFlag> mCreatedEvent = new MutableLiveData<>();
    PagedApiTaskHandler<SessionDetailsDTO> mMemberHandler;

    String mSessionId;
    final SingleLiveEvent<List<MessageDTO>> mErrorMessages = new SingleLiveEvent<>();
    SessionManager mSessionManager;
    final SingleLiveEvent<GroupDTO> mGroupUpdates = new SingleLiveEvent<>();
    final SingleLiveEvent<GroupDTO> mGroupChanges = new SingleLiveEvent<>();
    final SingleLiveEvent<Boolean> mRefreshEvent = new SingleLiveEvent<>();
    final AtomicBoolean mRefreshPending = new AtomicBoolean(false);
    final MutableLiveData<Set<String>> mSelectedMembers = new MutableLiveData<>();

    public SocialGroupViewModel(SocialSyndicatesManager syndicatesManager, SessionManager sessionManager)
    {
        this.mSyndicatesManager = syndicatesManager;
        this.mSessionManager = sessionManager;

        // Starts with an immutable empty set so selectMember and deselectMember always have a
        // value to copy.
        mSelectedMembers.setValue(Collections.emptySet());
    }

    private Void onGroupFetched(Task<SocialSyndicatesResult<GroupDTO>> task)
    {
        if (task.isFaulted())
        {
            // Error
            mGroupResult.setValue(ResultOrError.error(MessageUtils.extractMessages(task.getError())));
        }
        else if (task.isCompleted())
        {
            // Result
            mGroupResult.setValue(ResultOrError.result(task.getResult().getResult()));
        }
        return null;
    }

    /**
     * Handles a group looked up by code. A logged-in user opening an Open group is joined to it
     * first; otherwise the group is just published.
     */
    private Void onGroupLoaded(String id, Task<SocialSyndicatesResult<GroupDTO>> task)
    {
        if (task.isFaulted())
        {
            // Error
            mGroupResult.setValue(ResultOrError.error(MessageUtils.extractMessages(task.getError())));
        }
        else if (task.isCompleted())
        {
            final GroupDTO group = task.getResult().getResult();

            // id is the code given to loadSyndicate, and it is reused for the join request.
            if (mSessionManager.isLoggedIn() && group.getStatus().equals(GroupDTO.Status.Open))
            {
                // Open group - attempt to join it
                mSyndicatesManager.fetchGroupForMember(id).continueWith(t -> onOpenGroupJoin(group, t), HandlerExecutor.getMainExecutor());
            }
            else
            {
                setGroup(group);
            }
        }
        return null;
    }

    /**
     * Publishes the given group, or fetches it by mGroupId when group is null, then refreshes
     * members either way. mMemberHandler must already exist; setGroup and setGroupId create it
     * whenever they set mGroupId.
     */
    private void loadGroup(boolean forceRefresh, GroupDTO group)
    {
        if (group == null)
        {
            mSyndicatesManager.fetchGroup(mGroupId, forceRefresh).continueWith(this::onGroupFetched, HandlerExecutor.getMainExecutor());
        }
        else
        {
            mGroupResult.setValue(ResultOrError.result(group));
        }

        this.mMemberHandler.refresh(forceRefresh);
    }

    private Void onGroupDeleted(Task<? extends SocialSyndicatesResult<?>> task)
    {
        if (task.isFaulted())
        {
            // Error
            mActionResult.setValue(ResultOrError.error(MessageUtils.extractMessages(task.getError())));
        }
        else if (task.isCompleted())
        {
            // Result
            AnalyticsUtil.INSTANCE.trackSocialGroupDeleted();
            mActionResult.setValue(ResultOrError.result(task.getResult().getResult()));
        }
        return null;
    }

    private Void onJoinResult(Task<SocialSyndicatesResult<GroupDTO>> task)
    {
        if (task.isFaulted() || task.isCancelled())
        {
            // Messages
            mErrorMessages.setValue(MessageUtils.extractMessages(task.getError()));
        }
        else
        {
            AnalyticsUtil.INSTANCE.trackSocialGroupJoined();
            setGroup(task.getResult().getResult());
        }
        return null;
    }

    private Void onGroupLeft(Task<? extends SocialSyndicatesResult<?>> task)
    {
        if (task.isFaulted())
        {
            // Error
            mActionResult.setValue(ResultOrError.error(MessageUtils.extractMessages(task.getError())));
        }
        else if (task.isCompleted())
        {
            // Result
            AnalyticsUtil.INSTANCE.trackSocialGroupLeft();
            mActionResult.setValue(ResultOrError.result(task.getResult().getResult()));
        }
        return null;
    }

    private Void onGroupModified(Task<SocialSyndicatesResult<GroupDTO>> task)
    {
        if (task.isFaulted())
        {
            mRequestState.setValue(new GroupState.Error(new OneTimeEvent<>(task.getError(), false)));
        }
        else if (task.isCompleted())
        {
            // A null request state means the last modification succeeded. A fresh OneTimeFlag is
            // set each time, so every success is a distinct value for observers.
            mRequestState.setValue(null);
            mCreatedEvent.setValue(new OneTimeFlag());
            mGroupResult.setValue(ResultOrError.result(task.getResult().getResult()));
        }
        return null;
    }

    /**
     * If joining fails, the group is still loaded by id and the error messages are shown alongside
     * it.
     */
    private Void onOpenGroupJoin(GroupDTO group, Task<SocialSyndicatesResult<GroupDTO>> task)
    {
        if (task.isFaulted() || task.isCancelled())
        {
            // This refetches the group by id with a forced refresh. It does nothing if a group is
            // already set.
            setGroupId(group.getId());
            mErrorMessages.setValue(MessageUtils.extractMessages(task.getError()));
        }
        else
        {
            AnalyticsUtil.INSTANCE.trackSocialGroupJoined();
            setGroup(task.getResult().getResult());
        }
        return null;
    }

    public void leaveGroup(String id)
    {
        mSyndicatesManager.leaveGroup(id).continueWith(this::onGroupLeft, HandlerExecutor.getMainExecutor());
    }

    /**
     * Load the next set of group sessions.
     */
    public void loadMoreSessions()
    {
        // The sessions pager is created lazily by getSessionResults, so this does nothing until
        // that has been called.
        if (this.mGroupId == null || this.mSessionHandler == null)
        {
            return;
        }
        mSessionHandler.request();
    }

    /**
     * Load the next set of group members.
     */
    public void loadMoreMembers()
    {
        // The members pager is created together with mGroupId, so the id check alone covers it.
        if (this.mGroupId == null)
        {
            return;
        }
        mMemberHandler.request();
    }

    /**
     * Modify an existing group.
     *
     * @param groupId   The id of the group to modify.
     * @param requestDto The new attributes of the group.
     */
    public void modifyGroup(String groupId, ModifyGroupRequestDTO requestDto)
    {
        // Empty marks a modification in flight until onGroupModified replaces it with null or an
        // error.
        this.mRequestState.setValue(GroupState.Empty.INSTANCE);
        mSyndicatesManager.modifyGroup(groupId, requestDto).continueWith(this::onGroupModified, HandlerExecutor.getMainExecutor());
    }

    /**
     * Refresh the current group details and its members.
     *
     * @param forceRefresh {@code true} to force a refresh.
     */
    public void refreshGroup(boolean forceRefresh)
    {
        if (this.mGroupId == null)
        {
            return;
        }
        loadGroup(forceRefresh, null);
    }

    /**
     * Refresh the sessions list.
     */
    public void refreshSessions()
    {
        if (this.mGroupId == null || mSessionHandler == null)
        {
            return;
        }
        mSessionHandler.refresh(true);
    }

    public void selectMember(String id)
    {
        // Copies before adding, so the LiveData gets a new set instance and the initial immutable
        // empty set is never modified. Adding an id that is already present still emits.
        Set<String> members = new HashSet<>(this.mSelectedMembers.getValue());
        members.add(id);
        mSelectedMembers.setValue(members);
    }

    /**
     * Set the underlying group DTO that this object is managing. This method must be called before calling the
     * {@code get...Results()} methods.
     * <p>
     * The group result is then updated with the given group and the members are refreshed.
     *
     * @param group The {@link GroupDTO} object instance to manage this state for.
     */
    public void setGroup(GroupDTO group)
    {
        // Only the first group fixes the id and creates the members pager. A later group with
        // another id is published, but members are still paged for the first id.
        if (this.mGroupId == null)
        {
            this.mGroupId = group.getId();
            this.mMemberHandler = mSyndicatesManager.createGroupSessionsPager(this.mGroupId, 10);
        }
        // forceRefresh here only affects the members refresh, because a non-null group is
        // published without fetching.
        loadGroup(true, group);
    }

    /**
     * Set the ID of the group that this object is managing. This method must be called before calling the
     * {@code get...Results()} methods.
     * <p>
     * If the group is already set, this does nothing.
     *
     * @param id The ID of the group to manage this state for.
     */
    public void setGroupId(String id)
    {
        if (this.mGroupId == null)
        {
            mGroupId = id;
            this.mMemberHandler = mSyndicatesManager.createGroupSessionsPager(this.mGroupId, 10);
            refreshGroup(true);
        }
    }

    public void loadSyndicate(String id)
    {
        // Only the first code is looked up. Later calls are ignored, even with a different code.
        if (this.mSessionId == null)
        {
            this.mSessionId = id;
            mSyndicatesManager.fetchGroupByCode(id, false).continueWith(t -> onGroupLoaded(mSessionId, t),
                    HandlerExecutor.getMainExecutor());
        }
    }

    public void requestRefresh()
    {
        // postValue allows calls from any thread. Several posts before the main thread runs
        // deliver only the last value.
        mRefreshEvent.postValue(true);
    }

    public void deselectMember(String id)
    {
        Set<String> members = new HashSet<>(this.mSelectedMembers.getValue());
        members.remove(id);
        mSelectedMembers.setValue(members);
    }

    public void setImmediateCreate(boolean immediateCreate)
    {
        mImmediateCreate = immediateCreate;
    }

    public void setRefreshPending(boolean refreshPending)
    {
        mRefreshPending.set(refreshPending);
    }

    /**
     * Get the current result of the group that this view model is referencing.
     *
     * @return A live data object representing the current state of the group.
     */
    @Override
    public LiveData<ResultOrError<GroupDTO, List<MessageDTO>>> getGroupResult()
    {
        return mGroupResult;
    }

    /**
     * Delete the given group.
     *
     * @param id The ID of the group to delete.
     */
    public void deleteGroup(String id)
    {
        mSyndicatesManager.deleteGroup(id).continueWith(this::onGroupDeleted, HandlerExecutor.getMainExecutor());
    }

    public LiveData<Set<String>> getSelectedMembers()
    {
        return mSelectedMembers;
    }

    public boolean consumeRefreshRequest()
    {
        // Returns true at most once per setRefreshPending(true) and clears the flag atomically.
        return mRefreshPending.getAndSet(false);
    }

    public SingleLiveEvent<Boolean> getRefreshEvent()
    {
        return mRefreshEvent;
    }

    public SingleLiveEvent<GroupDTO> getGroupChanges()
    {
        return mGroupChanges;
    }

    public SingleLiveEvent<GroupDTO> getGroupUpdates()
    {
        return mGroupUpdates;
    }

    public SingleLiveEvent<List<MessageDTO>> getErrorMessages()
    {
        return mErrorMessages;
    }

    public SingleLiveEvent<ResultOrError<Object, List<MessageDTO>>> getActionResult()
    {
        return mActionResult;
    }

    /**
     * Get the state of the last modification request.
     *
     * @return A live data object holding the {@link GroupState} of the request, or {@code null} once it has succeeded.
     */
    public LiveData<GroupState> getRequestState()
    {
        return mRequestState;
    }

    /**
     * Get the live data object that receives a new {@link OneTimeFlag} each time a group modification succeeds.
     *
     * @return A live data object containing {@link OneTimeFlag}s related to the modification request.
     */
    public LiveData<OneTimeFlag> getJoinedEvent()
    {
        return mCreatedEvent;
    }

    /**
     * Get the live data object representing sessions joined as part of the given group.
     *
     * @return A live data object that will notify on results from paging sessions.
     */
    public LiveData<PagedApiTaskHandler.PagedResult<SessionDetailsDTO>> getSessionResults()
    {
        if (this.mGroupId == null)
        {
            throw new IllegalStateException("Call setGroup(..) before retrieving live data");
        }
        if (mSessionHandler == null)
        {
            // Created on the first request and reused afterwards.
            mSessionHandler = this.mSyndicatesManager.createSessionsPager(this.mGroupId, 10);
        }
        return mSessionHandler.getResults();
    }

    /**
     * Get the live data object representing viewing members in the given group.
     *
     * @return A live data object that will notify on results from paging members.
     */
    public LiveData<PagedApiTaskHandler.PagedResult<SessionDetailsDTO>> getMemberResults()
    {
        if (this.mGroupId == null)
        {
            throw new IllegalStateException("Call setGroup(..) before retrieving live data");
        }
        return mMemberHandler.getResults();
    }

    public void postGroupChange(GroupDTO group)
    {
        // Uses postValue, so group changes and updates may be posted from any thread.
        this.mGroupChanges.postValue(group);
    }

    public void postGroupUpdate(GroupDTO group)
    {
        this.mGroupUpdates.postValue(group);
    }

    /**
     * Join the given group.
     *
     * @param code The join code for the group to join.
     */
    public void joinGroup(String code)
    {
        // The code goes to the same fetchGroupForMember call that loadSyndicate uses to join open
        // groups.
        mSyndicatesManager.fetchGroupForMember(code).continueWith(this::onJoinResult, HandlerExecutor.getMainExecutor());
    }
}
