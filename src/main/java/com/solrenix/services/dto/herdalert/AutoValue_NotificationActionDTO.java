/*
 * Restores a NotificationActionDTO from a Parcel and writes one back, passing id, text, link and
 * deep link straight to the superclass constructor. CREATOR reads exactly the four strings that
 * writeToParcel writes, in the same order, so the two must change together.
 */
package com.solrenix.services.dto.herdalert;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel form of NotificationActionDTO: the four strings in constructor order. Parcel strings carry
 * null themselves, so no markers are written.
 */
final class AutoValue_NotificationActionDTO extends $AutoValue_NotificationActionDTO {

    public static final Parcelable.Creator<AutoValue_NotificationActionDTO> CREATOR = new Parcelable.Creator<AutoValue_NotificationActionDTO>() {
        @Override
        public AutoValue_NotificationActionDTO createFromParcel(Parcel in) {
            // Each readString takes the next string in the stream, so the argument position here
            // is all that binds a value to id, text, link or deep link.
            return new AutoValue_NotificationActionDTO(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_NotificationActionDTO[] newArray(int size) {
            return new AutoValue_NotificationActionDTO[size];
        }
    };

    AutoValue_NotificationActionDTO(String id, String text, String link, String deepLink) {
        super(id, text, link, deepLink);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getText());
        dest.writeString(getLink());
        dest.writeString(getDeepLink());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
