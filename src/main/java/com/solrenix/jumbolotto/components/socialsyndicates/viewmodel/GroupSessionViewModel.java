/*
 * View model holding the current group and session as one LiveData pair, replaced whenever
 * setGroupAndSession is called.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;

import androidx.core.util.Pair;

public class GroupSessionViewModel extends ViewModel {

    private MutableLiveData<Pair<GroupDTO, SessionDetailsDTO>> liveData = new MutableLiveData<>();

    public GroupSessionViewModel() {
        super();
        // Seeds the LiveData with a pair of nulls so it always holds a Pair, never a null value.
        this.setGroupAndSession(null, null);
    }

    public void setGroupAndSession(GroupDTO group, SessionDetailsDTO session) {
        // Each call creates a new Pair. setValue requires the main thread, which includes the
        // constructor.
        this.liveData.setValue(new Pair<>(group, session));
    }

}
