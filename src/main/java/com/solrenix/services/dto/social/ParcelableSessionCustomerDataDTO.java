/*
 * Parcels session customer data, whose only field is the autoplay list, as a 0/1 null marker
 * followed by the list written through a shared converter. It extends the caching class, so the
 * active share total is not parcelled, and the rebuilt object computes it again on its first call.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.util.collections.ImmutableList;

final class ParcelableSessionCustomerDataDTO extends CachedSessionCustomerDataDTO {

    /**
     * Shared converter used to write and read the autoplay list.
     */
    private static final SessionAutoplayDTO.SessionAutoplayDTOTypeToken autoplayConverter = new SessionAutoplayDTO.SessionAutoplayDTOTypeToken();


    ParcelableSessionCustomerDataDTO(ImmutableList<SessionAutoplayDTO> autoplays) {
        super(autoplays);
    }

    public static final Parcelable.Creator<ParcelableSessionCustomerDataDTO> CREATOR = new Parcelable.Creator<ParcelableSessionCustomerDataDTO>() {
        @Override
        public ParcelableSessionCustomerDataDTO createFromParcel(Parcel in) {
            // Marker 0 means a list follows and 1 means null.
            return new ParcelableSessionCustomerDataDTO((in.readInt() == 0) ? autoplayConverter.read(in) : null
            );
        }

        @Override
        public ParcelableSessionCustomerDataDTO[] newArray(int size) {
            return new ParcelableSessionCustomerDataDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getAutoplays() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The list is written only after marker 0, which createFromParcel checks before
            // calling read.
            autoplayConverter.write(getAutoplays(), dest);
        }
    }
}
