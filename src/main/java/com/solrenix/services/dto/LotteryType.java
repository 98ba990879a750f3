/*
 * Enumerates lottery kinds; fromString hands text parsing to
 * LotteryTypeConverter.parseLotteryType.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;

@JsonAdapterConfig
public enum LotteryType {
  Lotto, Raffle, Strike, Syndicate, Jackpot, Unknown;

  public static LotteryType fromString(String lotteryType) {
    return LotteryTypeConverter.parseLotteryType(lotteryType);
  }
}
