/*
 * Carries one required group name, keyed group_name in JSON. The constructor and the builder
 * setter both reject null, and build throws if the name was never set.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.Json;

abstract class $AutoValue_CreateGroupDTO extends CreateGroupDTO {

    private final String groupName;

    $AutoValue_CreateGroupDTO(
            String groupName) {
        if (groupName == null) {
            throw new NullPointerException("Null groupName");
        }
        this.groupName = groupName;
    }

    @Override
    @Json(name = "group_name")
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String toString() {
        return "CreateGroupDTO{"
                + "groupName=" + groupName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CreateGroupDTO) {
            CreateGroupDTO that = (CreateGroupDTO) o;
            // No null check is needed because the constructor guarantees groupName is non-null.
            return this.groupName.equals(that.getGroupName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For a group name of a, whose hash is 97, this gives 1000003 XOR 97, which is 999970.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.groupName.hashCode();
        return h$;
    }

    static class CreateGroupDTOBuilder extends CreateGroupDTO.CreateGroupDTOBuilder {
        private String groupName;
        /**
         * Throws at once on null, so build's missing check fires only when this setter was never
         * called.
         */
        @Override
        public CreateGroupDTO.CreateGroupDTOBuilder setGroupName(String groupName) {
            if (groupName == null) {
                throw new NullPointerException("Null groupName");
            }
            this.groupName = groupName;
            return this;
        }

        @Override
        public CreateGroupDTO build() {
            // Each missing property is appended with a leading space, so an unset name yields
            // Missing required properties: groupName.
            String missing = "";
            if (this.groupName == null) {
                missing += " groupName";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableCreateGroupDTO(
                    this.groupName);
        }
    }

}
