/*
 * Lets the currency/amount pair travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on one layout: for the currency and then the amount, an int
 * marker (0 for present, 1 for null) followed, when present, by the value written by the matching
 * codec.
 */
package com.solrenix.services.dto;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BigDecimalParcelizer;
import app.parcel.CurrencyParcelizer;

import java.math.BigDecimal;
import java.util.Currency;

final class AutoValue_MonetaryAmountDTO extends $AutoValue_MonetaryAmountDTO {

  AutoValue_MonetaryAmountDTO(Currency currency, BigDecimal amount) {
    super(currency, amount);
  }

  /**
   * The codecs are static and shared by every instance and by CREATOR.
   */
  private static final CurrencyParcelizer currencyCodec = new CurrencyParcelizer();

  private static final BigDecimalParcelizer amountCodec = new BigDecimalParcelizer();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getCurrencyInternal() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      currencyCodec.write(getCurrencyInternal(), dest);
    }
    if (getAmountInternal() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      amountCodec.write(getAmountInternal(), dest);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_MonetaryAmountDTO> CREATOR = new Parcelable.Creator<AutoValue_MonetaryAmountDTO>() {
    @Override
    public AutoValue_MonetaryAmountDTO createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the currency marker and value are read before
      // the amount's, which matches the write order.
      return new AutoValue_MonetaryAmountDTO(
          in.readInt() == 0 ? currencyCodec.read(in) : null,
          in.readInt() == 0 ? amountCodec.read(in) : null
      );
    }

    @Override
    public AutoValue_MonetaryAmountDTO[] newArray(int size) {
      return new AutoValue_MonetaryAmountDTO[size];
    }
  };

}
