/*
 * Makes attribution data Parcelable by writing six nullable strings in a fixed order, each
 * preceded by a presence flag. The creator reads them back in that same order and passes them to
 * the constructor, whose parameter order matches. A change to the write order must therefore be
 * mirrored in createFromParcel.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("auto")
final class AutoValue_AttributionData extends $AutoValue_AttributionData {
  public static final Parcelable.Creator<AutoValue_AttributionData> CREATOR = new Parcelable.Creator<AutoValue_AttributionData>() {
    @Override
    public AutoValue_AttributionData createFromParcel(Parcel in) {
      // For each field a flag of 0 means a string follows and any other value means null. Java
      // evaluates arguments left to right, so the six reads run in write order.
      return new AutoValue_AttributionData(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
          );
    }

    @Override
    public AutoValue_AttributionData[] newArray(int size) {
      return new AutoValue_AttributionData[size];
    }
  };

  AutoValue_AttributionData(
      String source,
      String medium,
      String campaign,
      String term,
      String content,
      String sessionUUID) {
    super(source, medium, campaign, term, content, sessionUUID);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    int contents = 0;
    return contents;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing only the flag for a null field keeps the reader from consuming a string that was
    // never written.
    if (source() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(source());
    }
    if (medium() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(medium());
    }
    if (campaign() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(campaign());
    }
    if (term() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(term());
    }
    if (content() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(content());
    }
    if (sessionUUID() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sessionUUID());
    }
  }

}
