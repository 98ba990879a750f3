/*
 * Writes an ImmutableList of strings to a Parcel and reads it back through a temporary ArrayList
 * that is copied into an ImmutableList.
 */
package app.parcel;

import android.os.Parcel;

import com.solrenix.util.collections.ImmutableList;

import java.util.ArrayList;

public class StringListParcelizer {

    public ImmutableList<String> read(Parcel parcel) {
        final ArrayList<String> arrayList = new ArrayList<>();
        parcel.readStringList(arrayList);
        return ImmutableList.copyOf(arrayList);
    }

    public void write(ImmutableList<String> obj, Parcel parcel) {
        parcel.writeStringList(obj);
    }
}
