package com.solrenix.jumbolottolibrary.components.session.preference;

import android.content.SharedPreferences;

import com.solrenix.jumbolottolibrary.utils.preference.JsonSerializationPreference;
import com.solrenix.services.dto.CustomerDTO;
import com.squareup.moshi.Moshi;

/**
 * Persists a CustomerDTO in SharedPreferences under the key CUSTOMER, with
 * JsonSerializationPreference converting it through the supplied Moshi and CustomerDTO.class as
 * the target type.
 */
public class CustomerPreference extends JsonSerializationPreference<CustomerDTO> {

    public CustomerPreference(SharedPreferences preferences, Moshi moshi) {
        super(preferences, CustomerDTO.class, "CUSTOMER", moshi);
    }
}
