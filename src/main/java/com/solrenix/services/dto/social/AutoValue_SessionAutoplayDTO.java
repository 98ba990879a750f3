/*
 * Immutable autoplay entry holding a status and a share count, read from JSON through the
 * annotated getters and passed between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same field order and null markers. The nested Builder
 * builds this class directly.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.moshi.Json;

/**
 * SessionCustomerDataDTO parcels its autoplay list element by element, so this value is Parcelable.
 */
final class AutoValue_SessionAutoplayDTO extends SessionAutoplayDTO implements Parcelable {

    private final AutoplayStatus status;
    private final Integer numberOfShares;

    /**
     * Both arguments may be null; null is kept as is and survives a Parcel round trip through the
     * markers.
     */
    AutoValue_SessionAutoplayDTO(AutoplayStatus status,
            Integer numberOfShares) {
        this.status = status;
        this.numberOfShares = numberOfShares;
    }

    @Override
    @Json(name = "status")
    public AutoplayStatus getStatus() {
        return status;
    }

    @Override
    @Json(name = "number_of_shares")
    public Integer getNumberOfShares() {
        return numberOfShares;
    }

    @Override
    public String toString() {
        return "SessionAutoplayDTO{"
                + "status=" + status + ", "
                + "numberOfShares=" + numberOfShares
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionAutoplayDTO) {
            SessionAutoplayDTO that = (SessionAutoplayDTO) o;
            return (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
                    && (this.numberOfShares == null ? that.getNumberOfShares() == null : this.numberOfShares.equals(that.getNumberOfShares()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (status == null) ? 0 : this.status.hashCode();
        h$ *= 1000003;
        h$ ^= (numberOfShares == null) ? 0 : this.numberOfShares.hashCode();
        return h$;
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<AutoValue_SessionAutoplayDTO> CREATOR = new Parcelable.Creator<AutoValue_SessionAutoplayDTO>() {
        @Override
        public AutoValue_SessionAutoplayDTO createFromParcel(Parcel parcel) {
            // Each field is a marker (0 = value follows, 1 = null) then the value; status by name.
            return new AutoValue_SessionAutoplayDTO(
                    parcel.readInt() == 0 ? AutoplayStatus.valueOf(parcel.readString()) : null,
                    parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        @Override
        public AutoValue_SessionAutoplayDTO[] newArray(int size) {
            return new AutoValue_SessionAutoplayDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Example: status Active with 3 shares writes 0, "Active", 0, 3, while a null status with
        // 2 shares writes 1, 0, 2.
        if (status == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // The constant's name is stored, and reading goes through AutoplayStatus.valueOf,
            // which throws IllegalArgumentException for a name no longer in the enum.
            parcel.writeString(status.name());
        }
        if (numberOfShares == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // Unboxing here cannot fail because the null case is handled above.
            parcel.writeInt(numberOfShares);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written.
        return 0;
    }

    /**
     * Setters overwrite, so the last value set wins.
     */
    static final class Builder extends SessionAutoplayDTO.Builder {
        private AutoplayStatus status;
        private Integer numberOfShares;

        Builder() {
        }

        @Override
        public SessionAutoplayDTO.Builder setStatus(AutoplayStatus status) {
            this.status = status;
            return this;
        }

        @Override
        public SessionAutoplayDTO.Builder setNumberOfShares(Integer numberOfShares) {
            this.numberOfShares = numberOfShares;
            return this;
        }

        @Override
        public SessionAutoplayDTO build() {
            return new AutoValue_SessionAutoplayDTO(
                    this.status,
                    this.numberOfShares);
        }
    }
}
