/*
 * Parcels product configuration: the offer key, minimum and maximum price per share, and the list
 * of share increments, each behind a 0/1 presence marker. Prices travel as Serializable objects
 * and the increment list goes through a shared converter. createFromParcel reads the four fields
 * in the same order, so edits must be made on both sides.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;

final class ParcelableProductConfigDTO extends $AutoValue_ProductConfigDTO {

    /**
     * One converter instance both writes the increment list and reads it back.
     */
    private static final ShareIncrementDTO.Factory shareIncrementConverter = new ShareIncrementDTO.Factory();

    ParcelableProductConfigDTO(String offerKey, MonetaryAmountDTO minPricePerShare, MonetaryAmountDTO maxPricePerShare, ImmutableList<ShareIncrementDTO> serverShareIncrements) {
        super(offerKey, minPricePerShare, maxPricePerShare, serverShareIncrements);
    }

    public static final Parcelable.Creator<ParcelableProductConfigDTO> CREATOR = new Parcelable.Creator<ParcelableProductConfigDTO>() {
        @Override
        public ParcelableProductConfigDTO createFromParcel(Parcel in) {
            // For example, a parcel of 1, 0, price, 0, price, 1 gives a null offer key, both
            // prices and a null increment list.
            return new ParcelableProductConfigDTO(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? (MonetaryAmountDTO) in.readSerializable() : null,
                    (in.readInt() == 0) ? (MonetaryAmountDTO) in.readSerializable() : null,
                    (in.readInt() == 0) ? shareIncrementConverter.read(in) : null
            );
        }

        @Override
        public ParcelableProductConfigDTO[] newArray(int size) {
            return new ParcelableProductConfigDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getOfferKey() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getOfferKey());
        }
        if (getMinPricePerShare() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getMinPricePerShare());
        }
        if (getMaxPricePerShare() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(getMaxPricePerShare());
        }
        if (getServerShareIncrements() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The converter must consume exactly what it writes here, because it is the last field
            // and read relies on it.
            shareIncrementConverter.write(getServerShareIncrements(), dest);
        }
    }
}
