/*
 * Turns a group request into invite-tips state for a dialog. setRequest pushes a request into a
 * mutable source, and getTipsData chains two switchMaps: first to the request's group result, then
 * to a source derived from that result. A new request or result therefore replaces the previous
 * downstream source. A null result maps to Loading and an error or null group maps to Failed, each
 * emitted through SingleLiveData. A loaded group maps to an InviteTipsLiveData built from this
 * model and the group.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.jumbolottolibrary.utils.lifecycle.SingleLiveData;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.LocalizedText;

import java.util.List;

public class InviteTipsDialogViewModel extends ViewModel {

    /**
     * Created on the first getTipsData call and reused afterwards, so all observers share one
     * chain.
     */
    private LiveData<InviteTipsData> tipsData;

    SegmentManager segmentManager;

    SocialSyndicatesManager syndicatesManager;

    private MutableLiveData<GroupRequest> groupRequest;

    InviteTipsDialogViewModel(SocialSyndicatesManager syndicatesManager, SegmentManager segmentManager) {
        this.groupRequest = new MutableLiveData<>();
        this.syndicatesManager = syndicatesManager;
        this.segmentManager = segmentManager;
    }

    public LiveData<InviteTipsData> getTipsData() {
        if (tipsData == null) {
            tipsData = Transformations.switchMap(groupRequest, this::loadGroup);
        }
        return tipsData;
    }

    public void setRequest(GroupRequest groupRequest) {
        // The comparison is by reference, so setting the same request object again is ignored and
        // its group result isn't re-subscribed.
        if (this.groupRequest.getValue() != groupRequest) {
            this.groupRequest.setValue(groupRequest);
        }
    }

    private LiveData loadGroup(GroupRequest request) {
        return Transformations.switchMap(request.getGroupResult(), this::mapGroupResult);
    }

    private LiveData mapGroupResult(ResultOrError<GroupDTO, List<MessageDTO>> resultOrError) {
        // Null is treated as still loading, before the group result has produced a value.
        if (resultOrError == null) {
            return new SingleLiveData<>(InviteTipsData.create(InviteTipsData.State.Loading, null));
        } else if (!resultOrError.isResultType() || resultOrError.getResult() == null) {
            return new SingleLiveData<>(InviteTipsData.create(InviteTipsData.State.Failed, null));
        }
        GroupDTO group = resultOrError.getResult();
        return new InviteTipsLiveData(this, group);
    }

    public abstract static class InviteTipsData {

        /**
         * A null tip list becomes an empty list, so items built here are never null.
         */
        static InviteTipsData create(State state, ImmutableList<Tip> items) {
            return new InviteTipsDataValue(state, items == null ? ImmutableList.empty() : items);
        }

        public abstract State getState();

        public abstract ImmutableList<Tip> getItems();

        public abstract static class Tip {

            static Tip ofText(LocalizedText text) {
                // Plain tips carry a null action, so callers must check getAction before calling
                // perform.
                return ofTextWithAction(text, null);
            }

            static Tip ofTextWithAction(LocalizedText text, TipAction action) {
                return new InviteTipValue(text, action);
            }

            public abstract LocalizedText getText();

            public abstract TipAction getAction();

            interface TipAction {

                /**
                 * The listener is passed in at perform time, so a tip holds no reference to the
                 * dialog.
                 */
                void perform(InviteTipsListener listener);

            }

        }

        public enum State {
            Loading, Loaded, Failed
        }

    }

    public interface InviteTipsListener {

        void onShareInvite(String groupName, String inviteBodyText);

        void onInviteLinkCopied(String inviteBodyText);

        void onGroupShared(GroupDTO group);

        void onDismiss();

    }

    /**
     * Supplies the group lookup as LiveData holding either a group or error messages; the model
     * switches to this source each time a different request is set.
     */
    public interface GroupRequest {

        LiveData<ResultOrError<GroupDTO, List<MessageDTO>>> getGroupResult();

    }
}
