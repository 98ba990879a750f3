/*
 * Parcels an order with seven fields. The id and offer key are written as plain strings. Each of
 * the other five is preceded by an int flag: 0 when a value follows and 1 when the field is null.
 * Price and purchase date travel as Serializable, and the draw list goes through a class-wide
 * codec. CREATOR must read in exactly the order writeToParcel writes, because nothing in the
 * parcel marks where one field ends.
 */
package com.solrenix.services.dto.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;

import java.util.Date;

final class SessionOrderDTOParcel extends $AutoValue_SessionOrderDTO {
    /**
     * Held once for the class and used by both CREATOR and writeToParcel, so the draw list is
     * decoded by the same codec that encoded it.
     */
    private static final DrawDTO.DrawDTOTypeToken drawListCodec = new DrawDTO.DrawDTOTypeToken();
    public static final Parcelable.Creator<SessionOrderDTOParcel> CREATOR = new Parcelable.Creator<SessionOrderDTOParcel>() {

        @Override
        public SessionOrderDTOParcel createFromParcel(Parcel parcel) {
            final SessionOrderDTOParcel object;
            // Each optional argument reads its flag first and reads the payload only when the flag
            // is 0. For example, a null name consumes just one int, so the next int read is the
            // description's flag.
            object = new SessionOrderDTOParcel(
                parcel.readString(), // String id
                parcel.readString(), // String offerKey
                parcel.readInt() == 0 ? parcel.readString() : null, // String name
                parcel.readInt() == 0 ? parcel.readString() : null, // String description
                parcel.readInt() == 0 ? (MonetaryAmountDTO) parcel.readSerializable() : null, // MonetaryAmountDTO price
                parcel.readInt() == 0 ? (Date) parcel.readSerializable() : null, // Date purchaseDate
                parcel.readInt() == 0 ? SessionOrderDTOParcel.drawListCodec.read(parcel) : null // ImmutableList<DrawDTO> draws
            );
            return object;
        }

        @Override
        public SessionOrderDTOParcel[] newArray(int size) {
            return new SessionOrderDTOParcel[size];
        }

    };

    SessionOrderDTOParcel(String id, String offerKey, String name, String description, MonetaryAmountDTO price, Date purchaseDate, ImmutableList<DrawDTO> draws) {
        super(id, offerKey, name, description, price, purchaseDate, draws);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getId()); // String id
        parcel.writeString(getOfferKey()); // String offerKey
        // A null name writes only flag 1 and no string, which is why the reader must test the flag
        // before reading a payload.
        if (getName() == null) {
            parcel.writeInt(1); // nullity flag
        } else {
            parcel.writeInt(0); // nullity flag
            parcel.writeString(getName()); // String name
        }
        if (getDescription() == null) {
            parcel.writeInt(1); // nullity flag
        } else {
            parcel.writeInt(0); // nullity flag
            parcel.writeString(getDescription()); // String description
        }
        if (getPrice() == null) {
            parcel.writeInt(1); // nullity flag
        } else {
            parcel.writeInt(0); // nullity flag
            parcel.writeSerializable(getPrice()); // MonetaryAmountDTO price
        }
        if (getPurchaseDate() == null) {
            parcel.writeInt(1); // nullity flag
        } else {
            parcel.writeInt(0); // nullity flag
            parcel.writeSerializable(getPurchaseDate()); // Date purchaseDate
        }
        if (getDraws() == null) {
            parcel.writeInt(1); // nullity flag
        } else {
            parcel.writeInt(0); // nullity flag
            SessionOrderDTOParcel.drawListCodec.write(getDraws(), parcel); // ImmutableList<DrawDTO> draws
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
