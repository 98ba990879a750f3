/*
 * Result holding an UpdateInfo, which the @Json annotation on getResult maps to the JSON key
 * result.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.UpdateInfo;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CheckUpdateResult extends JumboCascadeRestResult<UpdateInfo> {
    @Override
    @Json(name = "result")
    public abstract UpdateInfo getResult();
}
