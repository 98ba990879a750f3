/*
 * Adds Android Parcel support to the five-string game offer info value. writeToParcel emits the
 * getters in order, and CREATOR reads them back in the same order into the constructor.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel form of SessionGameOfferInfoDTO: five strings in getter order. Parcel strings carry null
 * themselves, so no markers are written.
 */
final class AutoValue_SessionGameOfferInfoDTO extends $AutoValue_SessionGameOfferInfoDTO {

    /**
     * Must stay public, static and named CREATOR for Android to unparcel this class.
     */
    public static final Parcelable.Creator<AutoValue_SessionGameOfferInfoDTO> CREATOR = new Parcelable.Creator<AutoValue_SessionGameOfferInfoDTO>() {
        @Override
        public AutoValue_SessionGameOfferInfoDTO createFromParcel(Parcel parcel) {
            // The five reads map by position to abbreviation, name, title, description and
            // explainer video id. Reordering the writes, the reads or the constructor's parameters
            // silently swaps values.
            return new AutoValue_SessionGameOfferInfoDTO(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public AutoValue_SessionGameOfferInfoDTO[] newArray(int size) {
            return new AutoValue_SessionGameOfferInfoDTO[size];
        }
    };

    AutoValue_SessionGameOfferInfoDTO(String abbreviation, String name, String title, String description, String explainerVideoId) {
        super(abbreviation, name, title, description, explainerVideoId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getAbbreviation());
        parcel.writeString(getName());
        parcel.writeString(getTitle());
        parcel.writeString(getDescription());
        parcel.writeString(getExplainerVideoId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
