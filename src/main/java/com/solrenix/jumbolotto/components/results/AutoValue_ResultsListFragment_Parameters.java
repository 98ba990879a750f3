/*
 * Carries a results list screen's options through a Parcel. writeToParcel and CREATOR use the same
 * field order: each nullable string is preceded by a marker int (0 means present, 1 means null),
 * the card rule is written by its enum name and the booleans as 0 or 1. The builder collects
 * values, and build() fails with the names of every required property not set; the constructor
 * also rejects a null card rule.
 */
package com.solrenix.jumbolotto.components.results;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Immutable {@link ResultsListFragment.Parameters}, in the form AutoValue (with its Parcelable
 * extension) generates. Equality and hash cover all six fields.
 */
final class AutoValue_ResultsListFragment_Parameters extends ResultsListFragment.Parameters {

  /**
   * Reads the fields in exactly the order writeToParcel writes them; changing either side alone
   * shifts every later read.
   */
  public static final Parcelable.Creator<AutoValue_ResultsListFragment_Parameters> CREATOR =
      new Parcelable.Creator<AutoValue_ResultsListFragment_Parameters>() {
        @Override
        public AutoValue_ResultsListFragment_Parameters createFromParcel(Parcel in) {
          return new AutoValue_ResultsListFragment_Parameters(
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 0 ? in.readString() : null,
              ResultsListFragment.ProductOfferCardRule.valueOf(in.readString()),
              in.readInt() == 0 ? in.readString() : null,
              in.readInt() == 1,
              in.readInt() == 1);
        }

        @Override
        public AutoValue_ResultsListFragment_Parameters[] newArray(int size) {
          return new AutoValue_ResultsListFragment_Parameters[size];
        }
      };

  @Nullable
  private final String offerKey;
  @Nullable
  private final String raffleDrawId;
  private final ResultsListFragment.ProductOfferCardRule cardRule;
  @Nullable
  private final String ticketScreenId;
  private final boolean readOnly;
  private final boolean charityOnly;

  AutoValue_ResultsListFragment_Parameters(
      @Nullable String offerKey,
      @Nullable String raffleDrawId,
      ResultsListFragment.ProductOfferCardRule cardRule,
      @Nullable String ticketScreenId,
      boolean readOnly,
      boolean charityOnly) {
    this.offerKey = offerKey;
    this.raffleDrawId = raffleDrawId;
    // The card rule is the only object field that must be non-null; the three strings may be null.
    if (cardRule == null) {
      throw new NullPointerException("Null cardRule");
    }
    this.cardRule = cardRule;
    this.ticketScreenId = ticketScreenId;
    this.readOnly = readOnly;
    this.charityOnly = charityOnly;
  }

  @Nullable
  @Override
  public String getOfferKey() {
    return offerKey;
  }

  @Nullable
  @Override
  public String getRaffleDrawId() {
    return raffleDrawId;
  }

  @Override
  public ResultsListFragment.ProductOfferCardRule getCardRule() {
    return cardRule;
  }

  @Nullable
  @Override
  public String getTicketScreenId() {
    return ticketScreenId;
  }

  @Override
  public boolean isReadOnly() {
    return readOnly;
  }

  @Override
  public boolean isCharityOnly() {
    return charityOnly;
  }

  @Override
  public String toString() {
    return "Parameters{"
        + "offerKey=" + offerKey + ", "
        + "raffleDrawId=" + raffleDrawId + ", "
        + "cardRule=" + cardRule + ", "
        + "ticketScreenId=" + ticketScreenId + ", "
        + "readOnly=" + readOnly + ", "
        + "charityOnly=" + charityOnly
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResultsListFragment.Parameters) {
      ResultsListFragment.Parameters that = (ResultsListFragment.Parameters) o;
      return (offerKey == null ? that.getOfferKey() == null : offerKey.equals(that.getOfferKey()))
          && (raffleDrawId == null ? that.getRaffleDrawId() == null : raffleDrawId.equals(that.getRaffleDrawId()))
          && cardRule.equals(that.getCardRule())
          && (ticketScreenId == null ? that.getTicketScreenId() == null : ticketScreenId.equals(that.getTicketScreenId()))
          && readOnly == that.isReadOnly()
          && charityOnly == that.isCharityOnly();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= offerKey == null ? 0 : offerKey.hashCode();
    h *= 1000003;
    h ^= raffleDrawId == null ? 0 : raffleDrawId.hashCode();
    h *= 1000003;
    h ^= cardRule.hashCode();
    h *= 1000003;
    h ^= ticketScreenId == null ? 0 : ticketScreenId.hashCode();
    h *= 1000003;
    h ^= readOnly ? 1231 : 1237;
    h *= 1000003;
    h ^= charityOnly ? 1231 : 1237;
    return h;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    writeNullable(dest, offerKey);
    writeNullable(dest, raffleDrawId);
    dest.writeString(cardRule.name());
    writeNullable(dest, ticketScreenId);
    dest.writeInt(readOnly ? 1 : 0);
    dest.writeInt(charityOnly ? 1 : 0);
  }

  /**
   * For null only the int 1 is written; for "abc" the int 0 is written and then "abc".
   */
  private static void writeNullable(Parcel dest, @Nullable String value) {
    if (value == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(value);
    }
  }

  static final class Builder extends ResultsListFragment.Parameters.Builder {
    private String offerKey;
    private String raffleDrawId;
    private ResultsListFragment.ProductOfferCardRule cardRule;
    private String ticketScreenId;
    /**
     * Wrapper types let build() tell a flag that was never set from one set to false.
     */
    private Boolean readOnly;
    private Boolean charityOnly;

    Builder() {
    }

    @Override
    public ResultsListFragment.Parameters.Builder setOfferKey(String offerKey) {
      this.offerKey = offerKey;
      return this;
    }

    @Override
    public ResultsListFragment.Parameters.Builder setRaffleDrawId(String raffleDrawId) {
      this.raffleDrawId = raffleDrawId;
      return this;
    }

    @Override
    public ResultsListFragment.Parameters.Builder setCardRule(ResultsListFragment.ProductOfferCardRule cardRule) {
      if (cardRule == null) {
        throw new NullPointerException("Null cardRule");
      }
      this.cardRule = cardRule;
      return this;
    }

    @Override
    public ResultsListFragment.Parameters.Builder setTicketScreenId(String ticketScreenId) {
      this.ticketScreenId = ticketScreenId;
      return this;
    }

    @Override
    public ResultsListFragment.Parameters.Builder setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
      return this;
    }

    @Override
    public ResultsListFragment.Parameters.Builder setCharityOnly(boolean charityOnly) {
      this.charityOnly = charityOnly;
      return this;
    }

    @Override
    public ResultsListFragment.Parameters build() {
      // With only setCardRule called, missing becomes " readOnly charityOnly" and the message
      // reads "Missing required properties: readOnly charityOnly".
      String missing = "";
      if (this.cardRule == null) {
        missing += " cardRule";
      }
      if (this.readOnly == null) {
        missing += " readOnly";
      }
      if (this.charityOnly == null) {
        missing += " charityOnly";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above ensure readOnly and charityOnly are non-null before they are unboxed
      // here.
      return new AutoValue_ResultsListFragment_Parameters(
          this.offerKey,
          this.raffleDrawId,
          this.cardRule,
          this.ticketScreenId,
          this.readOnly,
          this.charityOnly);
    }
  }
}
