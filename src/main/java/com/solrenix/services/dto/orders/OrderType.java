/*
 * Enumerates the order kinds and converts product types and wire strings into them, with
 * OrderTypeMapper handling the wire strings.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.ProductType;

/**
 * Enum representing all possible order types.
 */
@app.json.annotation.JsonAdapterConfig
public enum OrderType {
  Lottery,

  MultiTicket,

  Raffle,

  SyndicateShare,

  SocialSyndicateSession,

  Unknown;

  /**
   * Maps three product types to their kind and every other type to Unknown. A null argument throws
   * NullPointerException at the switch.
   */
  public static OrderType fromProductType(ProductType type) {
    switch (type) {
      case RaffleTicket:
        return Raffle;
      case LotteryTicket:
        return Lottery;
      case SyndicateShare:
        return SyndicateShare;
      default:
        return Unknown;
    }
  }

  public static OrderType fromString(String wireValue) {
    return OrderTypeMapper.fromWireValue(wireValue);
  }

  public String getApiName() {
    return OrderTypeMapper.toWireValue(this);
  }
}
