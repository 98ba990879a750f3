/*
 * Writes and reads a nullable BigDecimal on a Parcel as an int null marker followed, when the
 * value is present, by its string form.
 */
package app.parcel;

import android.os.Parcel;

import java.math.BigDecimal;

/**
 * Parcelizes {@link BigDecimal} via {@link BigDecimal#toString}, handling possibly {@code null}
 * values
 */
@SuppressWarnings("WeakerAccess")
public class BigDecimalParcelizer {

    public BigDecimal read(Parcel parcel) {
        // A marker of 0 means a string follows; any other marker, such as the 1 that write stores,
        // yields null.
        int isNull = parcel.readInt();
        if (isNull == 0) {
            return new BigDecimal(parcel.readString());
        }
        return null;
    }

    public void write(BigDecimal value, Parcel parcel) {
        if (value == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(value.toString());
        }
    }


}
