/*
 * Result type whose payload is one AdminUserDTO under the JSON key "result", read and written by
 * GetAdminResultJsonAdapter.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.dto.admin.AdminUserDTO;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class GetAdminResult extends JumboCascadeRestResult<AdminUserDTO> {
  @Json(name = "result")
  @Override
  public abstract AdminUserDTO getResult();
}
