/*
 * Writes and reads a nullable Currency on a Parcel as an int null marker and, when the value is
 * present, its currency code.
 */
package app.parcel;

import android.os.Parcel;

import java.util.Currency;

/**
 * Parcelizes {@link Currency} via {@link Currency#getCurrencyCode()}, dealing with possibly {@code
 * null} values
 */
@SuppressWarnings("WeakerAccess")
public class CurrencyParcelizer {

    public Currency read(Parcel parcel) {
        int isNull = parcel.readInt();
        // A marker of 0 means a code follows, as write stores it; any other marker returns null.
        if (isNull == 0) {
            return Currency.getInstance(parcel.readString());
        }
        return null;
    }

    public void write(Currency value, Parcel parcel) {
        if (value == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(value.getCurrencyCode());
        }
    }

}
