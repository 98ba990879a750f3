/*
 * Declares the begin-transaction response as a JumboCascadeRestResult whose result is a
 * PayPalHereAsyncDepositResponseDTO.
 */
package com.solrenix.services.result.admin.paypalhere;

import com.solrenix.services.dto.admin.paypalhere.PayPalHereAsyncDepositResponseDTO;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
    generateAdapter = true
)
public abstract class PayPalHereBeginTransactionResult extends JumboCascadeRestResult<PayPalHereAsyncDepositResponseDTO> {

  /**
   * Narrows getResult to the deposit response type and binds it to the "result" key.
   */
  @Override
  @Json(name = "result")
  public abstract PayPalHereAsyncDepositResponseDTO getResult();

}
