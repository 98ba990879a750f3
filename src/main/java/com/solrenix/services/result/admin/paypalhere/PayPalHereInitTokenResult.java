/*
 * Declares the init-token response as a JumboCascadeRestResult carrying a PayPalHereInitTokenDTO
 * result.
 */
package com.solrenix.services.result.admin.paypalhere;

import com.solrenix.services.dto.admin.paypalhere.PayPalHereInitTokenDTO;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
    generateAdapter = true
)
public abstract class PayPalHereInitTokenResult extends JumboCascadeRestResult<PayPalHereInitTokenDTO> {

  /**
   * Sets getResult to the token type and binds it to the JSON key "result".
   */
  @Override
  @Json(name = "result")
  public abstract PayPalHereInitTokenDTO getResult();

}
