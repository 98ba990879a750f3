/*
 * Writes a NotificationDTO to a Parcel and rebuilds it through CREATOR: the three strings first,
 * then the optional icon, then the optional action list. The static actionsConverter handles the
 * list in both directions, so the list's layout in the parcel is whatever that converter reads and
 * writes.
 */
package com.solrenix.services.dto.herdalert;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.util.collections.ImmutableList;

/**
 * Parcel form of NotificationDTO. The three strings go as they are; the icon (by constant name)
 * and the action list are each preceded by a marker, 0 for a value and 1 for null.
 */
final class AutoValue_NotificationDTO extends $AutoValue_NotificationDTO {

    private static final NotificationActionDTO.NotificationActionTypeToken actionsConverter = new NotificationActionDTO.NotificationActionTypeToken();

    public static final Parcelable.Creator<AutoValue_NotificationDTO> CREATOR = new Parcelable.Creator<AutoValue_NotificationDTO>() {
        @Override
        public AutoValue_NotificationDTO createFromParcel(Parcel in) {
            // Reads follow writeToParcel's order.
            return new AutoValue_NotificationDTO(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (in.readInt() == 0) ? NotificationIcon.valueOf(in.readString()) : null,
                    (in.readInt() == 0) ? actionsConverter.read(in) : null);
        }

        @Override
        public AutoValue_NotificationDTO[] newArray(int size) {
            return new AutoValue_NotificationDTO[size];
        }
    };

    AutoValue_NotificationDTO(String id, String title, String message, NotificationIcon icon, ImmutableList<NotificationActionDTO> actions) {
        super(id, title, message, icon, actions);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getTitle());
        dest.writeString(getMessage());
        // A null icon writes only its marker and no string. The reader must therefore test the
        // marker before reading a name; an unconditional read would consume the next field.
        if (getIcon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The icon travels as its constant name and comes back through valueOf. Renaming a
            // NotificationIcon constant therefore makes parcels written under the old name fail to
            // read, with an IllegalArgumentException.
            dest.writeString(getIcon().name());
        }
        if (getActions() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            actionsConverter.write(getActions(), dest);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
