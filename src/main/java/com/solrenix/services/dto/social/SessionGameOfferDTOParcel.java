/*
 * Carries a game offer through an Android Parcel: writeToParcel writes the offer key, the game
 * type id, the nonStandard flag as the int 1 or 0, and then the nested info object. CREATOR reads
 * them back in that same order into a new instance. The field order is the only contract between
 * the two sides.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

final class SessionGameOfferDTOParcel extends $AutoValue_SessionGameOfferDTO {
    public static final Parcelable.Creator<SessionGameOfferDTOParcel> CREATOR = new Parcelable.Creator<SessionGameOfferDTOParcel>() {

        @Override
        public SessionGameOfferDTOParcel createFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so each read lines up with the
            // matching write in writeToParcel. Reordering only one side would shift every later
            // field, so an int would be read where a string was written.
            return new SessionGameOfferDTOParcel(
                parcel.readString(), 
                parcel.readString(), 
                parcel.readInt() == 1, // boolean nonStandard
                (SessionGameOfferInfoDTO) parcel.readParcelable(SessionGameOfferDTO.class.getClassLoader())
            );
        }

        @Override
        public SessionGameOfferDTOParcel[] newArray(int size) {
            return new SessionGameOfferDTOParcel[size];
        }

    };

    SessionGameOfferDTOParcel(String gameOfferKey, String gameTypeId, boolean nonStandard, SessionGameOfferInfoDTO info) {
        super(gameOfferKey, gameTypeId, nonStandard, info);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getGameOfferKey()); // String gameOfferKey
        parcel.writeString(getGameTypeId()); // String gameTypeId
        parcel.writeInt(getNonStandard() ? 1 : 0); // boolean nonStandard
        parcel.writeParcelable(getInfo(), i); // SessionGameOfferInfoDTO info
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
