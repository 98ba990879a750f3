/*
 * JSON request value holding a single group name; create wraps the name through the builder in one
 * call.
 */
package com.solrenix.services.dto.social;

import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Request body for creating a social syndicate group.
 */
@JsonClass(generateAdapter = true)
public abstract class CreateGroupDTO implements Parcelable {

    @Json(name = "group_name")
    public abstract String getGroupName();

    public static CreateGroupDTO create(String groupName) {
        return new $AutoValue_CreateGroupDTO.CreateGroupDTOBuilder()
                .setGroupName(groupName)
                .build();
    }

    /**
     * Implemented by $AutoValue_CreateGroupDTO.CreateGroupDTOBuilder, which both create and the
     * JSON adapter instantiate.
     */
    public abstract static class CreateGroupDTOBuilder {

        public abstract CreateGroupDTOBuilder setGroupName(String groupName);

        public abstract CreateGroupDTO build();
    }
}
