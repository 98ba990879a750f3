/*
 * Parcels a joiner. The id, display name, initials and email MD5 are written as plain strings. The
 * purchased share count, the only nullable Integer, is preceded by a 0/1 marker.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableJoinerDTO extends $AutoValue_JoinerDTO {


    ParcelableJoinerDTO(String id, String displayName, String initials, Integer sharesPurchasedInternal, String emailMD5) {
        super(id, displayName, initials, sharesPurchasedInternal, emailMD5);
    }

    public static final Parcelable.Creator<ParcelableJoinerDTO> CREATOR = new Parcelable.Creator<ParcelableJoinerDTO>() {
        @Override
        public ParcelableJoinerDTO createFromParcel(Parcel in) {
            // Read order matches writeToParcel, with the share-count marker and value fourth and
            // the email MD5 string last.
            return new ParcelableJoinerDTO(in.readString(),
                    in.readString(),
                    in.readString(),
                    (in.readInt() == 0) ? Integer.valueOf(in.readInt()) : null,
                    in.readString()
            );
        }

        @Override
        public ParcelableJoinerDTO[] newArray(int size) {
            return new ParcelableJoinerDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getId());
        parcel.writeString(getDisplayName());
        parcel.writeString(getInitials());
        if (getSharesPurchasedInternal() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // Unboxing happens only after the null check, so a missing count never reaches
            // writeInt.
            parcel.writeInt(getSharesPurchasedInternal());
        }
        parcel.writeString(getEmailMD5());
    }
}
