/*
 * Fixed values for building headers from known inputs: a constant timestamp generator, a
 * session-key builder and an API key that share the same key and secret, and two endpoint
 * configurations.
 */
package com.solrenix.jumbolottolibrary.core.rest;

import com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig;

public class RequestHeaderData {

    public static final String CONSTANT_TIMESTAMP_VALUE = "1435916144";
    public static final String APP_KEY = "APPKEY";
    public static final String API_SECRET = "APISECRET";
    public static final String DEVICE_TOKEN = "mock_device_token";
    public static final String DEVICE_ID = "mock_device_id";

    /**
     * Always returns the same string, so every TEST_BUILDER.build() call yields the same timestamp
     * and key.
     */
    public static final ApiRequestHeaderFactory.TimestampGenerator CONSTANT_TIMESTAMP = () -> CONSTANT_TIMESTAMP_VALUE;
    public static final ApiRequestHeaderFactory.SessionKey.Builder TEST_BUILDER = new ApiRequestHeaderFactory.SessionKey.Builder(APP_KEY, API_SECRET, CONSTANT_TIMESTAMP);

    /**
     * Differs from NO_AUTH_ENDPOINT only in the boolean flag and the last two strings, which this
     * one sets and the other leaves null.
     */
    public static final EndPointConfig BASIC_AUTH_ENDPOINT = new EndPointConfig(null, "name", "url", true,
            "username", "password");

    public static final EndPointConfig NO_AUTH_ENDPOINT = new EndPointConfig(null, "name", "url",false, null, null);

    public static final ApiKey API_KEY = new ApiKey(APP_KEY, API_SECRET);

    public static final String EXPECTED_SKEY_NO_CUSTOMER = "a3f9ad90edd6ff04566396afcbb78bc5c3bdfb99";

    public static final String REGION = "VIC";

    /**
     * Private so the class serves only as a holder of constants.
     */
    private RequestHeaderData() {
    }
}
