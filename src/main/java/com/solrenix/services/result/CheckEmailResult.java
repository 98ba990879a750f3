/*
 * Result holding a CheckEmailDTO under the JSON key result, which callers can read through either
 * getResult or getCheckEmail.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.CheckEmailDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CheckEmailResult extends JumboCascadeRestResult<CheckEmailDTO> {
    public CheckEmailDTO getCheckEmail() {
        return getResult();
    }

    @Override
    @Json(name = "result")
    public abstract CheckEmailDTO getResult();
}
