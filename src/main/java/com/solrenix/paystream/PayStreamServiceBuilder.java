package com.solrenix.paystream;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds a Retrofit-backed TokenizeCardApi. An HTTP client must be set first, and build may be
 * called more than once.
 */
public class PayStreamServiceBuilder {

    private OkHttpClient httpClient;

    /**
     * Set custom configuration for the HTTP client.
     * @param httpClient OK HTTP client configuration
     * @return The current PayStreamServiceBuilder instance
     */
    public PayStreamServiceBuilder setHttpClient(OkHttpClient httpClient) {
        // Null is accepted here, but it makes build throw.
        this.httpClient = httpClient;
        return this;
    }

    /**
     * Build an instance of the PayStream API communication class using the provided configuration.
     * An HTTP client configuration must be provided first.
     * @return An instance of the PayStream API communication class
     * @throws IllegalStateException if no HTTP client has been set
     */
    public TokenizeCardApi build() {

        // Validate required parameters
        if (httpClient == null) {
            throw new IllegalStateException("Required properties not set");
        }

        // Set up Retrofit client
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://example.com")
                .addConverterFactory(MoshiConverterFactory.create().withNullSerialization().asLenient())
                .client(httpClient)
                .build();

        // Provide reflection based implementation of the PayStream API
        return retrofit.create(TokenizeCardApi.class);

    }

}
