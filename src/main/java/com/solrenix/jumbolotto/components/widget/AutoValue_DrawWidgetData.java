/*
 * Immutable value implementation of DrawWidgetConfig that holds a lottery id, a customer-data
 * flag, a display state and a background, and bases equals, hashCode and toString on those values.
 * Objects are made only through the nested Builder, because the constructor is private. The
 * builder's object setters reject null, and build throws IllegalStateException naming every
 * property still unset, so all four fields are non-null in any built object.
 */
package com.solrenix.jumbolotto.components.widget;

final class AutoValue_DrawWidgetData extends DrawWidgetConfig {

  private final String lottery;

  private final boolean showCustomerData;

  private final WidgetDisplayState displayState;

  private final WidgetBackground background;

  private AutoValue_DrawWidgetData(
      String lottery,
      boolean showCustomerData,
      WidgetDisplayState displayState,
      WidgetBackground background) {
    this.lottery = lottery;
    this.showCustomerData = showCustomerData;
    this.displayState = displayState;
    this.background = background;
  }

  @Override
  WidgetBackground getBackground() {
    return background;
  }

  @Override
  WidgetDisplayState getDisplayState() {
    return displayState;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the DrawWidgetConfig getters, so any implementation holding equal values
    // counts as equal, not only this class.
    if (o instanceof DrawWidgetConfig) {
      DrawWidgetConfig that = (DrawWidgetConfig) o;
      return (this.lottery.equals(that.getLotteryId()))
           && (this.showCustomerData == that.isShowCustomerData())
           && (this.displayState.equals(that.getDisplayState()))
           && (this.background.equals(that.getBackground()));
    }
    return false;
  }

  @Override
  String getLotteryId() {
    return lottery;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // Each step multiplies by 1000003 and then XORs in the next field, so field order changes the
    // result. int overflow simply wraps.
    hash *= 1000003;
    hash ^= lottery.hashCode();
    hash *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    hash ^= showCustomerData ? 1231 : 1237;
    hash *= 1000003;
    hash ^= displayState.hashCode();
    hash *= 1000003;
    hash ^= background.hashCode();
    return hash;
  }

  @Override
  boolean isShowCustomerData() {
    return showCustomerData;
  }

  @Override
  public String toString() {
    return "DrawWidgetData{"
        + "lottery=" + lottery + ", "
        + "showCustomerData=" + showCustomerData + ", "
        + "displayState=" + displayState + ", "
        + "background=" + background
        + "}";
  }

  static final class Builder extends DrawWidgetConfig.Builder {
    private String lottery;
    /**
     * Boxed so that build can tell an unset flag (null) from false.
     */
    private Boolean showCustomerData;
    private WidgetDisplayState displayState;
    private WidgetBackground background;
    @Override
    DrawWidgetConfig.Builder setBackground(WidgetBackground background) {
      if (background == null) {
        throw new NullPointerException("Null background");
      }
      this.background = background;
      return this;
    }
    @Override
    DrawWidgetConfig build() {
      // Example: with only lottery and background set, missing becomes " showCustomerData
      // displayState" and the message reads "Missing required properties: showCustomerData
      // displayState".
      String missing = "";
      if (this.lottery == null) {
        missing += " lottery";
      }
      if (this.showCustomerData == null) {
        missing += " showCustomerData";
      }
      if (this.displayState == null) {
        missing += " displayState";
      }
      if (this.background == null) {
        missing += " background";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // showCustomerData is unboxed here, and the checks above ensure it is non-null.
      return new AutoValue_DrawWidgetData(
          this.lottery,
          this.showCustomerData,
          this.displayState,
          this.background);
    }
    @Override
    DrawWidgetConfig.Builder setDisplayState(WidgetDisplayState displayState) {
      if (displayState == null) {
        throw new NullPointerException("Null displayState");
      }
      this.displayState = displayState;
      return this;
    }
    @Override
    DrawWidgetConfig.Builder setLotteryId(String lotteryId) {
      if (lotteryId == null) {
        // The message names the field, lottery, not the parameter lotteryId.
        throw new NullPointerException("Null lottery");
      }
      this.lottery = lotteryId;
      return this;
    }
    @Override
    DrawWidgetConfig.Builder setShowCustomerData(boolean showCustomerData) {
      this.showCustomerData = showCustomerData;
      return this;
    }
  }

}
