/*
 * Parcels a session-creation request with eight fields. The draw id list goes first through a
 * string list converter. It is followed by the nullable fields, each behind a 0/1 presence marker,
 * then the invite flag as 1 or 0, and finally the two game strings written directly.
 * createFromParcel reads in exactly this order, so both methods must be changed together.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;

import app.parcel.StringListParcelizer;

final class ParcelableCreateSessionDTO extends $AutoValue_CreateSessionDTO {

    /**
     * Shared converter for the draw id list. It is used first in both directions.
     */
    private static final StringListParcelizer stringListConverter = new StringListParcelizer();

    ParcelableCreateSessionDTO(ImmutableList<String> drawIds, String groupId, Integer maxShareSizeInternal, MonetaryAmountDTO amountPerShare, boolean inviteAllExistingMembers, AutosessionStatus autosessionStatus, String gameOfferKey, String gameTypeId) {
        super(drawIds, groupId, maxShareSizeInternal, amountPerShare, inviteAllExistingMembers, autosessionStatus, gameOfferKey, gameTypeId);
    }

    public static final Parcelable.Creator<ParcelableCreateSessionDTO> CREATOR = new Parcelable.Creator<ParcelableCreateSessionDTO>() {
        @Override
        public ParcelableCreateSessionDTO createFromParcel(Parcel in) {
            // Arguments are read left to right in write order. For example, a null group id leaves
            // only marker 1, so the next readInt is already the share-size marker.
            return new ParcelableCreateSessionDTO(stringListConverter.read(in),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? (MonetaryAmountDTO) in.readSerializable() : null,
                    in.readInt() == 1,
                    (in.readInt() == 0) ? Enum.valueOf(AutosessionStatus.class, in.readString()) : null,
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public ParcelableCreateSessionDTO[] newArray(int size) {
            return new ParcelableCreateSessionDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The draw id list has no outer presence marker here, unlike the nullable fields below.
        stringListConverter.write(getDrawIds(), dest);
        if (getGroupId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getGroupId());
        }
        if (getMaxShareSizeInternal() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getMaxShareSizeInternal());
        }
        if (getAmountPerShare() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The amount is written with Java serialization and read back with readSerializable
            // and a cast.
            dest.writeSerializable(getAmountPerShare());
        }
        dest.writeInt(getInviteAllExistingMembers() ? 1 : 0);
        if (getAutosessionStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAutosessionStatus().name());
        }
        // The game offer key and game type id go without markers. writeString and readString carry
        // null as is.
        dest.writeString(getGameOfferKey());
        dest.writeString(getGameTypeId());
    }
}
