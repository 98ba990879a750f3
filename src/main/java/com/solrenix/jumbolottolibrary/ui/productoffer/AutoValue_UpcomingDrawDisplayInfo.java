/*
 * An immutable value holding the display data of an upcoming draw, with equals, hashCode and
 * toString over all nine properties. Instances come from the nested Builder, whose build checks
 * that the three primitive properties were set and then passes every value to the private
 * constructor. equals compares against any UpcomingDrawDisplayInfo through its getters, so it does
 * not require this exact class.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer;

import androidx.annotation.Nullable;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.MonetaryAmountDTO;

import java.util.Date;

final class AutoValue_UpcomingDrawDisplayInfo extends UpcomingDrawDisplayInfo {

  @Nullable
  private final BrandTheme brandingModel;

  /**
   * textColor, backgroundColor and canSell are primitives with no null state. The Builder holds
   * them as Integer and Boolean so build can tell an unset value from 0 or false.
   */
  private final int textColor;

  private final int backgroundColor;

  @Nullable
  private final CharSequence divisionOnePrize;

  @Nullable
  private final CharSequence divisionOnePrizeSuffix;

  @Nullable
  private final CharSequence drawCloseInfo;

  @Nullable
  private final Date drawStopDate;

  @Nullable
  private final MonetaryAmountDTO minimumPrice;

  private final boolean canSell;

  private AutoValue_UpcomingDrawDisplayInfo(
      @Nullable BrandTheme brandingModel,
      int textColor,
      int backgroundColor,
      @Nullable CharSequence divisionOnePrize,
      @Nullable CharSequence divisionOnePrizeSuffix,
      @Nullable CharSequence drawCloseInfo,
      @Nullable Date drawStopDate,
      @Nullable MonetaryAmountDTO minimumPrice,
      boolean canSell) {
    this.brandingModel = brandingModel;
    this.textColor = textColor;
    this.backgroundColor = backgroundColor;
    this.divisionOnePrize = divisionOnePrize;
    this.divisionOnePrizeSuffix = divisionOnePrizeSuffix;
    this.drawCloseInfo = drawCloseInfo;
    this.drawStopDate = drawStopDate;
    this.minimumPrice = minimumPrice;
    this.canSell = canSell;
  }

  @Nullable
  @Override
  public BrandTheme getBrandingModel() {
    return brandingModel;
  }

  @Override
  public int getTextColor() {
    return textColor;
  }

  @Override
  public int getBackgroundColor() {
    return backgroundColor;
  }

  @Nullable
  @Override
  public CharSequence getDivisionOnePrize() {
    return divisionOnePrize;
  }

  @Nullable
  @Override
  public CharSequence getDivisionOnePrizeSuffix() {
    return divisionOnePrizeSuffix;
  }

  @Nullable
  @Override
  public CharSequence getDrawCloseInfo() {
    return drawCloseInfo;
  }

  @Nullable
  @Override
  public Date getDrawStopDate() {
    return drawStopDate;
  }

  @Nullable
  @Override
  public MonetaryAmountDTO getMinimumPrice() {
    return minimumPrice;
  }

  @Override
  public boolean getCanSell() {
    return canSell;
  }

  @Override
  public String toString() {
    return "UpcomingDrawDisplayInfo{"
        + "brandingModel=" + brandingModel
        + ", textColor=" + textColor
        + ", backgroundColor=" + backgroundColor
        + ", divisionOnePrize=" + divisionOnePrize
        + ", divisionOnePrizeSuffix=" + divisionOnePrizeSuffix
        + ", drawCloseInfo=" + drawCloseInfo
        + ", drawStopDate=" + drawStopDate
        + ", minimumPrice=" + minimumPrice
        + ", canSell=" + canSell
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side through its getters. Nullable fields match when both are null or when
    // equals holds; primitives compare with ==. CharSequence equality depends on the concrete
    // type: a String and a StringBuilder holding the same text are not equal, so two infos with
    // the same visible prize text can differ.
    if (o instanceof UpcomingDrawDisplayInfo) {
      UpcomingDrawDisplayInfo that = (UpcomingDrawDisplayInfo) o;
      return (this.brandingModel == null ? that.getBrandingModel() == null : this.brandingModel.equals(that.getBrandingModel()))
          && this.textColor == that.getTextColor()
          && this.backgroundColor == that.getBackgroundColor()
          && (this.divisionOnePrize == null ? that.getDivisionOnePrize() == null : this.divisionOnePrize.equals(that.getDivisionOnePrize()))
          && (this.divisionOnePrizeSuffix == null ? that.getDivisionOnePrizeSuffix() == null : this.divisionOnePrizeSuffix.equals(that.getDivisionOnePrizeSuffix()))
          && (this.drawCloseInfo == null ? that.getDrawCloseInfo() == null : this.drawCloseInfo.equals(that.getDrawCloseInfo()))
          && (this.drawStopDate == null ? that.getDrawStopDate() == null : this.drawStopDate.equals(that.getDrawStopDate()))
          && (this.minimumPrice == null ? that.getMinimumPrice() == null : this.minimumPrice.equals(that.getMinimumPrice()))
          && this.canSell == that.getCanSell();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in the fields in declaration order: multiply by 1000003, then XOR the field's hash,
    // using 0 for null and the value itself for an int. Multiplying before each XOR makes position
    // matter, so swapping textColor and backgroundColor usually changes the hash. Overflow wraps
    // as int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (brandingModel == null) ? 0 : brandingModel.hashCode();
    h$ *= 1000003;
    h$ ^= textColor;
    h$ *= 1000003;
    h$ ^= backgroundColor;
    h$ *= 1000003;
    h$ ^= (divisionOnePrize == null) ? 0 : divisionOnePrize.hashCode();
    h$ *= 1000003;
    h$ ^= (divisionOnePrizeSuffix == null) ? 0 : divisionOnePrizeSuffix.hashCode();
    h$ *= 1000003;
    h$ ^= (drawCloseInfo == null) ? 0 : drawCloseInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (drawStopDate == null) ? 0 : drawStopDate.hashCode();
    h$ *= 1000003;
    h$ ^= (minimumPrice == null) ? 0 : minimumPrice.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= canSell ? 1231 : 1237;
    return h$;
  }

  /**
   * Collects values in any order. Nullable properties may stay unset and come out null, but
   * textColor, backgroundColor and canSell must be set before build. Each setter returns the
   * builder for chaining and can be called again, with the last call winning.
   */
  static final class Builder extends UpcomingDrawDisplayInfo.DisplayInfoBuilder {
    private BrandTheme brandingModel;
    private Integer textColor;
    private Integer backgroundColor;
    private CharSequence divisionOnePrize;
    private CharSequence divisionOnePrizeSuffix;
    private CharSequence drawCloseInfo;
    private Date drawStopDate;
    private MonetaryAmountDTO minimumPrice;
    private Boolean canSell;
    Builder() {
    }
    @Override
    UpcomingDrawDisplayInfo.DisplayInfoBuilder setBrandingModel(BrandTheme brandingModel) {
      this.brandingModel = brandingModel;
      return this;
    }
    @Override
    UpcomingDrawDisplayInfo.DisplayInfoBuilder setTextColor(int textColor) {
      this.textColor = textColor;
      return this;
    }
    @Override
    UpcomingDrawDisplayInfo.DisplayInfoBuilder setBackgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }
    @Override
    UpcomingDrawDisplayInfo.DisplayInfoBuilder setDivisionOnePrize(CharSequence divisionOnePrize) {
      this.divisionOnePrize = divisionOnePrize;
      return this;
    }
    @Override
    UpcomingDrawDisplayInfo.DisplayInfoBuilder setDivisionOnePrizeSuffix(CharSequence divisionOnePrizeSuffix) {
      this.divisionOnePrizeSuffix = divisionOnePrizeSuffix;
      return this;
    }
    @Override
    UpcomingDrawDisplayInfo.DisplayInfoBuilder setDrawCloseInfo(CharSequence drawCloseInfo) {
      this.drawCloseInfo = drawCloseInfo;
      return this;
    }
    @Override
    UpcomingDrawDisplayInfo.DisplayInfoBuilder setDrawStopDate(Date drawStopDate) {
      this.drawStopDate = drawStopDate;
      return this;
    }
    @Override
    UpcomingDrawDisplayInfo.DisplayInfoBuilder setMinimumPrice(MonetaryAmountDTO minimumPrice) {
      this.minimumPrice = minimumPrice;
      return this;
    }
    @Override
    UpcomingDrawDisplayInfo.DisplayInfoBuilder setCanSell(boolean canSell) {
      this.canSell = canSell;
      return this;
    }
    @Override
    UpcomingDrawDisplayInfo build() {
      // Appends a space and the name of each unset required property. With textColor and canSell
      // unset, the message reads "Missing required properties: textColor canSell". When any name
      // was appended, build throws IllegalStateException instead of constructing.
      String missing = "";
      if (this.textColor == null) {
        missing += " textColor";
      }
      if (this.backgroundColor == null) {
        missing += " backgroundColor";
      }
      if (this.canSell == null) {
        missing += " canSell";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passing the boxed fields to int and boolean parameters unboxes them here; the check above
      // keeps them from being null.
      return new AutoValue_UpcomingDrawDisplayInfo(
          this.brandingModel,
          this.textColor,
          this.backgroundColor,
          this.divisionOnePrize,
          this.divisionOnePrizeSuffix,
          this.drawCloseInfo,
          this.drawStopDate,
          this.minimumPrice,
          this.canSell);
    }
  }
}
