/*
 * A response envelope whose typed payload is a ConfigurationDTO bound to the "result" key. The
 * other envelope fields are inherited.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.ConfigurationDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ConfigurationResult extends JumboCascadeRestResult<ConfigurationDTO> {

    @Json(name = "result")
    @Override
    public abstract ConfigurationDTO getResult();

}
