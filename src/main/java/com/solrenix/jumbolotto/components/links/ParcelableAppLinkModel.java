/*
 * Adds Android Parcelable support to the link model. writeToParcel writes the type name, the
 * source name, a presence flag with the path segments, and then the parameter map. CREATOR reads
 * them back in exactly that order, so the two must change together.
 */
package com.solrenix.jumbolotto.components.links;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.StringListParcelizer;

import com.solrenix.util.collections.ImmutableList;

import java.util.List;
import java.util.Map;

final class ParcelableAppLinkModel extends AutoValueAppLinkModel {

    public static final Parcelable.Creator<ParcelableAppLinkModel> CREATOR = new Parcelable.Creator<ParcelableAppLinkModel>() {
        @Override
        public ParcelableAppLinkModel createFromParcel(Parcel in) {
            return new ParcelableAppLinkModel(
                    AppLinkType.valueOf(in.readString()),
                    AppLinkSource.valueOf(in.readString()),
                    (in.readInt() == 0) ? listCodec.read(in) : null,
                    in.readHashMap(AppLinkModel.class.getClassLoader()));
        }

        @Override
        public ParcelableAppLinkModel[] newArray(int size) {
            return new ParcelableAppLinkModel[size];
        }
    };
    /**
     * One stateless codec instance serves all reads and writes of the segment list.
     */
    private static final StringListParcelizer listCodec = new StringListParcelizer();

    ParcelableAppLinkModel(AppLinkType type, AppLinkSource source, ImmutableList<String> pathSegments, Map<String, List<String>> queryParameters) {
        super(type, source, pathSegments, queryParameters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getType().name());
        dest.writeString(getSource().name());
        if (getPathSegments() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            listCodec.write(getPathSegments(), dest);
        }
        dest.writeMap(getQueryParameters());
    }

}
