/*
 * Parcels a share increment made of a nested game offer and an optional price. The offer is
 * written with writeParcelable, which can itself carry null. The price gets a leading int flag: 0
 * followed by a Serializable payload, or 1 alone when it is null. CREATOR reads both back in the
 * order they were written.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.services.dto.MonetaryAmountDTO;

final class ShareIncrementDTOParcel extends $AutoValue_ShareIncrementDTO {
    public static final Parcelable.Creator<ShareIncrementDTOParcel> CREATOR = new Parcelable.Creator<ShareIncrementDTOParcel>() {

        @Override
        public ShareIncrementDTOParcel createFromParcel(Parcel parcel) {
            return new ShareIncrementDTOParcel(
                (SessionGameOfferDTO) parcel.readParcelable(ShareIncrementDTO.class.getClassLoader()), // SessionGameOfferDTO sessionGameOffer
                parcel.readInt() == 0 ? (MonetaryAmountDTO) parcel.readSerializable() : null // MonetaryAmountDTO price
            );
        }

        @Override
        public ShareIncrementDTOParcel[] newArray(int size) {
            return new ShareIncrementDTOParcel[size];
        }

    };

    ShareIncrementDTOParcel(SessionGameOfferDTO sessionGameOffer, MonetaryAmountDTO price) {
        super(sessionGameOffer, price);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSessionGameOffer(), i); // SessionGameOfferDTO sessionGameOffer
        if (getPrice() == null) {
            parcel.writeInt(1); // nullity flag
        } else {
            parcel.writeInt(0); // nullity flag
            parcel.writeSerializable(getPrice()); // MonetaryAmountDTO price
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
