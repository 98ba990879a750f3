/*
 * Parcels a syndicate player as four strings (id, display name, initials and emailMD5), written
 * and read in that same order. There are no null flags because Parcel strings can already hold
 * null. Reading relies on constructor arguments being evaluated left to right, so swapping two
 * writes would silently swap those two fields on the reading side.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

final class SyndicatePlayerDTOParcel extends $AutoValue_SyndicatePlayerDTO {
    public static final Parcelable.Creator<SyndicatePlayerDTOParcel> CREATOR = new Parcelable.Creator<SyndicatePlayerDTOParcel>() {

        @Override
        public SyndicatePlayerDTOParcel createFromParcel(Parcel parcel) {
            return new SyndicatePlayerDTOParcel(
                parcel.readString(), 
                parcel.readString(), 
                parcel.readString(), 
                parcel.readString()
            );
        }

        @Override
        public SyndicatePlayerDTOParcel[] newArray(int size) {
            return new SyndicatePlayerDTOParcel[size];
        }

    };

    SyndicatePlayerDTOParcel(String id, String displayName, String initials, String emailMD5) {
        super(id, displayName, initials, emailMD5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getId());
        parcel.writeString(getDisplayName());
        parcel.writeString(getInitials());
        parcel.writeString(getEmailMD5());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
