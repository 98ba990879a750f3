/*
 * Result type whose payload is a single CreateCustomerDTO under the JSON key "result"; Moshi reads
 * and writes it through CreateCustomerResultJsonAdapter.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.dto.admin.CreateCustomerDTO;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CreateCustomerResult extends JumboCascadeRestResult<CreateCustomerDTO> {
  @Json(name = "result")
  @Override
  public abstract CreateCustomerDTO getResult();
}
