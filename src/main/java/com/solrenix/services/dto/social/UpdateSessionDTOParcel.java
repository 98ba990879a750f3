/*
 * Parcels a session update with two optional fields, an estimated joiner count and an autosession
 * status. Each is preceded by an int flag that is 0 when a value follows and 1 when the field is
 * null, and CREATOR checks the flags in the same order they are written.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateSessionDTOParcel extends $AutoValue_UpdateSessionDTO {
    public static final Parcelable.Creator<UpdateSessionDTOParcel> CREATOR = new Parcelable.Creator<UpdateSessionDTOParcel>() {

        @Override
        public UpdateSessionDTOParcel createFromParcel(Parcel parcel) {
            // The count read as an int is boxed to Integer so that null can fill the slot when the
            // flag is 1. The status travels as its enum name and is restored with valueOf, which
            // throws IllegalArgumentException for a name that AutosessionStatus does not define.
            return new UpdateSessionDTOParcel(
                parcel.readInt() == 0 ? parcel.readInt() : null, 
                parcel.readInt() == 0 ? AutosessionStatus.valueOf(parcel.readString()) : null
            );
        }

        @Override
        public UpdateSessionDTOParcel[] newArray(int size) {
            return new UpdateSessionDTOParcel[size];
        }

    };

    UpdateSessionDTOParcel(Integer estimatedJoinerSize, AutosessionStatus autosessionStatus) {
        super(estimatedJoinerSize, autosessionStatus);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (getEstimatedJoinerSize() == null) {
            parcel.writeInt(1); // nullity flag
        } else {
            parcel.writeInt(0); // nullity flag
            parcel.writeInt(getEstimatedJoinerSize());
        }
        if (getAutosessionStatus() == null) {
            parcel.writeInt(1); // nullity flag
        } else {
            parcel.writeInt(0); // nullity flag
            parcel.writeString(getAutosessionStatus().name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
