/*
 * Declares the alert list response, whose result is read from the JSON key result as an immutable
 * list of alerts.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.AlertDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class AlertListResult extends JumboCascadeRestResult<ImmutableList<AlertDTO>> {
    @Json(name = "result")
    @Override
    public abstract ImmutableList<AlertDTO> getResult();
}
