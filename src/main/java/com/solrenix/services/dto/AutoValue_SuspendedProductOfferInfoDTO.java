/*
 * Adds Parcelable support to the value built by $AutoValue_SuspendedProductOfferInfoDTO, which
 * holds the six fields and getters. writeToParcel and createFromParcel must agree on field order
 * and on the countdown flag, so adding or moving a field means changing both.
 */
package com.solrenix.services.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_SuspendedProductOfferInfoDTO extends $AutoValue_SuspendedProductOfferInfoDTO {

  AutoValue_SuspendedProductOfferInfoDTO(
      String title,
      String description,
      Date countdown,
      String link,
      String linkText,
      String deepLink) {
    super(title, description, countdown, link, linkText, deepLink);
  }

  /**
   * Strings are written with writeString, which keeps null. The countdown is preceded by an int
   * flag: 1 means null, 0 means the time in milliseconds follows. CREATOR reads in this order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getTitle());
    dest.writeString(getDescription());
    if (getCountdown() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Only epoch milliseconds travel, so the reader rebuilds an equal Date as a new object.
      dest.writeLong(getCountdown().getTime());
    }
    dest.writeString(getLink());
    dest.writeString(getLinkText());
    dest.writeString(getDeepLink());
  }

  @Override
  public int describeContents() {
    // Zero, because no file descriptors are written.
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_SuspendedProductOfferInfoDTO> CREATOR = new Parcelable.Creator<AutoValue_SuspendedProductOfferInfoDTO>() {
    @Override
    public AutoValue_SuspendedProductOfferInfoDTO createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads follow the write order. With a null
      // countdown the flag reads 1, readLong is skipped, and the next string read is the link.
      return new AutoValue_SuspendedProductOfferInfoDTO(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? new Date(in.readLong()) : null,
          in.readString(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_SuspendedProductOfferInfoDTO[] newArray(int size) {
      // Lets Parcel read arrays of this type.
      return new AutoValue_SuspendedProductOfferInfoDTO[size];
    }
  };

}
