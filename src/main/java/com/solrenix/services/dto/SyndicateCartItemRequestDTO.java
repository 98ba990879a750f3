package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class SyndicateCartItemRequestDTO extends BaseCartItemRequestDTO {
  public static Builder builder() {
    return new AutoValue_SyndicateCartItemRequestDTO.Builder();
  }

  /**
   * Starts with one share and no recurring purchase.
   */
  public static Builder forSyndicate(String syndicateKey) {
    return builder()
        .setNumSharesInternal(1)
        .setRecurringPurchase(null)
        .setSyndicate(syndicateKey);
  }

  /**
   * When useDefaultAutoPlay is false the recurring purchase is null, so only the share count
   * differs from forSyndicate.
   */
  public static Builder forRecurringSyndicate(
      String syndicateKey, boolean useDefaultAutoPlay, int shares) {
    return builder()
        .setNumSharesInternal(shares)
        .setRecurringPurchase(useDefaultAutoPlay ? RecurringPurchaseOptionsDTO.defaultAutoplay() :
            null)
        .setSyndicate(syndicateKey);
  }

  @Json(name = "syndicate")
  public abstract String getSyndicate();

  /**
   * Returns the number of shares to purchase for this syndicate.
   *
   * @return the number of shares requested for purchase
   */
  @Json(name = "num_shares")
  abstract Integer getNumSharesInternal();

  /**
   * A missing num_shares reads as 0 here, while the raw Integer stays null.
   */
  public int getNumShares() {
    return getNumSharesInternal() != null ? getNumSharesInternal() : 0;
  }

  /**
   * Gets the recurring purchase (autoplay) options for this recurring syndicate item.
   *
   * @return the recurring purchase options, or {@code null} if this item is not a recurring
   *         syndicate
   */
  @Json(name = "recurring_purchase")
  public abstract RecurringPurchaseOptionsDTO getRecurringPurchase();

  public abstract static class Builder {
    public abstract Builder setSyndicate(String syndicate);

    /**
     * Accepts null, which the public setNumShares cannot pass. The JSON adapter in this package
     * uses it for an absent or null num_shares.
     */
    @SuppressWarnings("WeakerAccess")
    abstract Builder setNumSharesInternal(Integer noOfShares);

    public Builder setNumShares(int noOfShares) {
      setNumSharesInternal(noOfShares);
      return this;
    }

    public abstract Builder setRecurringPurchase(
        RecurringPurchaseOptionsDTO recurringPurchase);

    public abstract SyndicateCartItemRequestDTO build();
  }
}
