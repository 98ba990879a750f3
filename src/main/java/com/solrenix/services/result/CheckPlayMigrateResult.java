/*
 * Result holding an AvailablePlayMigrationsDTO under the JSON key result;
 * getAvailablePlayMigrations returns the same object as getResult, which is null when the key was
 * absent.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.AvailablePlayMigrationsDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CheckPlayMigrateResult extends JumboCascadeRestResult<AvailablePlayMigrationsDTO> {
    public AvailablePlayMigrationsDTO getAvailablePlayMigrations() {
        return getResult();
    }

    @Override
    @Json(name = "result")
    public abstract AvailablePlayMigrationsDTO getResult();
}
