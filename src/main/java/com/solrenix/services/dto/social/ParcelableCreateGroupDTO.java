/*
 * Parcels a group-creation request, whose only field is the group name, as one string that
 * createFromParcel reads back.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableCreateGroupDTO extends $AutoValue_CreateGroupDTO {


    ParcelableCreateGroupDTO(String groupName) {
        super(groupName);
    }

    public static final Parcelable.Creator<ParcelableCreateGroupDTO> CREATOR = new Parcelable.Creator<ParcelableCreateGroupDTO>() {
        @Override
        public ParcelableCreateGroupDTO createFromParcel(Parcel in) {
            return new ParcelableCreateGroupDTO(in.readString());
        }

        @Override
        public ParcelableCreateGroupDTO[] newArray(int size) {
            return new ParcelableCreateGroupDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No presence marker is written. Parcel.writeString accepts null and readString returns
        // it, so a null name still round-trips.
        dest.writeString(getGroupName());
    }
}
