/*
 * Test deposit request body: a monetary "amount" and a primitive "checkout" flag, which is always
 * true or false.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class TestDepositDTO extends JumboCascadeDTO {
  @Json(name = "amount")
  public abstract MonetaryAmountDTO getAmount();

  @Json(name = "checkout")
  public abstract boolean getForCheckout();
}
