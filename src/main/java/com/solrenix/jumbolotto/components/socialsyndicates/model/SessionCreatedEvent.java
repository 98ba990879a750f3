/*
 * Public face of a session-created event, carrying the group, the created session and a flag for
 * an existing group. create() returns a SessionCreatedEventModel, which rejects a null group or
 * session with a NullPointerException.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model;

import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;

/**
 * Represents a session which has just been created, together with its group
 */
public abstract class SessionCreatedEvent {
    public static SessionCreatedEvent create(GroupDTO group, SessionDetailsDTO createdSession, boolean forExistingGroup) {
        return new SessionCreatedEventModel(group, createdSession, forExistingGroup);
    }

    public abstract GroupDTO getGroup();

    public abstract SessionDetailsDTO getCreatedSession();

    public abstract boolean isForExistingGroup();
}
