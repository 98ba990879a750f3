/*
 * Immutable session update carrying an estimated joiner count and an autosession status, both
 * nullable, with JSON names on the getters and value-based equals and hashCode. The nested Builder
 * fills the two fields, and autoBuild turns them into an UpdateSessionDTOParcel.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.Json;

abstract class $AutoValue_UpdateSessionDTO extends UpdateSessionDTO {

    /**
     * Boxed Integer, so an unset size stays null rather than 0; equals compares it by value, not
     * by reference.
     */
    private final Integer estimatedJoinerSize;
    private final AutosessionStatus autosessionStatus;

    $AutoValue_UpdateSessionDTO(Integer estimatedJoinerSize,
            AutosessionStatus autosessionStatus) {
        this.estimatedJoinerSize = estimatedJoinerSize;
        this.autosessionStatus = autosessionStatus;
    }

    @Override
    @Json(name = "estimated_joiner_size")
    public Integer getEstimatedJoinerSize() {
        return estimatedJoinerSize;
    }

    @Override
    @Json(name = "autosession_status")
    public AutosessionStatus getAutosessionStatus() {
        return autosessionStatus;
    }

    @Override
    public String toString() {
        return "UpdateSessionDTO{"
                + "estimatedJoinerSize=" + estimatedJoinerSize + ", "
                + "autosessionStatus=" + autosessionStatus
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateSessionDTO) {
            UpdateSessionDTO that = (UpdateSessionDTO) o;
            // Only UpdateSessionDTO instances can be equal, and each field pair matches when both
            // are null or equals holds.
            return (this.estimatedJoinerSize == null ? that.getEstimatedJoinerSize() == null : this.estimatedJoinerSize.equals(that.getEstimatedJoinerSize()))
                    && (this.autosessionStatus == null ? that.getAutosessionStatus() == null : this.autosessionStatus.equals(that.getAutosessionStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // For two null fields the hash is 1000003 squared, which wraps in int arithmetic to
        // -721379959.
        h$ ^= (estimatedJoinerSize == null) ? 0 : this.estimatedJoinerSize.hashCode();
        h$ *= 1000003;
        h$ ^= (autosessionStatus == null) ? 0 : this.autosessionStatus.hashCode();
        return h$;
    }

    static final class Builder extends UpdateSessionDTO.Builder {
        private Integer estimatedJoinerSize;
        private AutosessionStatus autosessionStatus;

        Builder() {
        }

        @Override
        public UpdateSessionDTO.Builder setEstimatedJoinerSize(Integer estimatedJoinerSize) {
            this.estimatedJoinerSize = estimatedJoinerSize;
            return this;
        }

        /**
         * Package-private here, and an override cannot narrow access, so the status can only be
         * set from inside this package.
         */
        @Override
        UpdateSessionDTO.Builder setAutosessionStatus(AutosessionStatus autosessionStatus) {
            this.autosessionStatus = autosessionStatus;
            return this;
        }

        @Override
        UpdateSessionDTO autoBuild() {
            return new UpdateSessionDTOParcel(
                    this.estimatedJoinerSize,
                    this.autosessionStatus);
        }
    }
}
