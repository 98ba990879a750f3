/*
 * Immutable value that holds the group, the session and the forExistingGroup flag for
 * SessionCreatedEvent.create(). The constructor rejects a null group or session, so equals,
 * hashCode and toString use both fields with no null checks.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model;

import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;

import java.util.Objects;

final class SessionCreatedEventModel extends SessionCreatedEvent {
    private final GroupDTO group;
    private final SessionDetailsDTO createdSession;
    private final boolean forExistingGroup;

    SessionCreatedEventModel(GroupDTO group, SessionDetailsDTO createdSession, boolean forExistingGroup) {
        // Each check throws a NullPointerException with the given message, for example "Null
        // group", before anything is stored.
        Objects.requireNonNull(group, "Null group");
        this.group = group;
        Objects.requireNonNull(createdSession, "Null createdSession");
        this.createdSession = createdSession;
        this.forExistingGroup = forExistingGroup;
    }

    @Override
    public SessionDetailsDTO getCreatedSession() {
                return createdSession;
            }

    @Override
    public boolean isForExistingGroup() {
                return forExistingGroup;
            }

    @Override
    public GroupDTO getGroup() {
                return group;
            }

    @Override
    public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                // Matches any SessionCreatedEvent through its getters, not only this class. A null
                // o fails the instanceof test and falls through to false.
                if (o instanceof SessionCreatedEvent) {
                    SessionCreatedEvent that = (SessionCreatedEvent) o;
                    return (this.group.equals(that.getGroup()))
                            && (this.createdSession.equals(that.getCreatedSession()))
                            && (this.forExistingGroup == that.isForExistingGroup());
        }
        return false;
    }

    @Override
    public int hashCode() {
                // Uses the same multiply-by-1000003-then-XOR scheme as the other models, over
                // exactly the fields that equals compares, with 1231 or 1237 for the flag.
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= group.hashCode();
                h$ *= 1000003;
                h$ ^= createdSession.hashCode();
                h$ *= 1000003;
                h$ ^= forExistingGroup ? 1231 : 1237;
                return h$;
            }

    @Override
    public String toString() {
                return "SessionCreatedEventModel{"
                    + "group=" + group + ", "
                    + "createdSession=" + createdSession + ", "
                    + "forExistingGroup=" + forExistingGroup
                    + "}";
            }
}
