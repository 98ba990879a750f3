/*
 * Writes an ImmutableList to a Parcel as a plain list and reads it back as an ImmutableList,
 * loading items with the class loader of the class given at construction.
 */
package app.parcel;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.solrenix.util.collections.ImmutableList;

import java.util.ArrayList;

public class ClassListParcelizer {

    private final Class itemClass;

    public ClassListParcelizer(@NonNull Class itemClass) {
        this.itemClass = itemClass;
    }

    public ImmutableList read(Parcel parcel) {
        final ArrayList arrayList = new ArrayList();
        parcel.readList(arrayList, itemClass.getClassLoader());
        return ImmutableList.copyOf(arrayList);
    }

    public void write(ImmutableList obj, Parcel parcel) {
        parcel.writeList(obj);
    }
}
