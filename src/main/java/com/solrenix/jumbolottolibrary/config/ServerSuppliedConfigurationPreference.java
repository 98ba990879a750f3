/*
 * Persists a ConfigurationDTO as JSON through the JsonSerializationPreference base, giving it the
 * preferences, the DTO class, the storage key and Moshi. createDefault defers to the DTO's own
 * default.
 */
package com.solrenix.jumbolottolibrary.config;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.utils.preference.JsonSerializationPreference;
import com.solrenix.services.dto.ConfigurationDTO;
import com.squareup.moshi.Moshi;
public class ServerSuppliedConfigurationPreference extends JsonSerializationPreference<ConfigurationDTO> {

    ServerSuppliedConfigurationPreference(SharedPreferences preferences, Moshi moshi) {
        super(preferences, ConfigurationDTO.class, "SERVER_SUPPLIED_CONFIGURATION", moshi);
    }

    @Override
    protected ConfigurationDTO createDefault() {
        return ConfigurationDTO.createDefault();
    }
}
