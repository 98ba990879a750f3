/*
 * Parcels a draw with nine fields. The id and lottery key go as plain strings. The seven nullable
 * fields follow, each behind a 0/1 marker, with dates and the prize pool as Serializable objects
 * and the status by its constant name. createFromParcel mirrors the write order one for one, so
 * the two sequences must stay aligned when a field is added or moved.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.social.DrawDTO.DrawStatus;

import java.util.Date;

final class ParcelableDrawDTO extends AbstractDrawDTO {

    ParcelableDrawDTO(String id, String lotteryKey, String name, String lotteryName, String number, Date drawDate, Date stopDate, DrawStatus status, MonetaryAmountDTO prizePool) {
        super(id, lotteryKey, name, lotteryName, number, drawDate, stopDate, status, prizePool);
    }

    public static final Parcelable.Creator<ParcelableDrawDTO> CREATOR = new Parcelable.Creator<ParcelableDrawDTO>() {
        @Override
        public ParcelableDrawDTO createFromParcel(Parcel in) {
            // Reads follow the write order exactly. For example, if the name was null the parcel
            // holds id, key and then marker 1 with no string, so the next readInt is the
            // lottery-name marker.
            return new ParcelableDrawDTO(in.readString(),
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? (Date) in.readSerializable() : null,
                    (in.readInt() == 0) ? (Date) in.readSerializable() : null,
                    (in.readInt() == 0) ? Enum.valueOf(DrawStatus.class, in.readString()) : null,
                    (in.readInt() == 0) ? (MonetaryAmountDTO) in.readSerializable() : null
            );
        }

        @Override
        public ParcelableDrawDTO[] newArray(int size) {
            return new ParcelableDrawDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The id and lottery key have no presence marker. A null is still carried by writeString
        // and readString.
        parcel.writeString(getId());
        parcel.writeString(getLotteryKey());

        if (getName() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getName());
        }
        if (getLotteryName() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getLotteryName());
        }
        if (getNumber() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getNumber());
        }
        if (getDrawDate() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeSerializable(getDrawDate());
        }
        if (getStopDate() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeSerializable(getStopDate());
        }
        if (getStatus() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // Only the enum name is written, so renaming a DrawStatus constant changes how it
            // reads back.
            parcel.writeString(getStatus().name());
        }
        if (getPrizePool() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeSerializable(getPrizePool());
        }
    }
}
