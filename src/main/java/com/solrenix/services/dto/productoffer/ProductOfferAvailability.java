package com.solrenix.services.dto.productoffer;

/**
 * The only enum here that sets generateJsonAdapter = true. The payment enums leave it unset.
 */
@app.json.annotation.JsonAdapterConfig(generateJsonAdapter = true)
public enum ProductOfferAvailability {
    /**
     * Product offer is available.
     */
    AVAILABLE,

    /**
     * Product offer is unavailable.
     */
    UNAVAILABLE,

    /**
     * Product offer availability is unknown.
     */
    UNKNOWN
}
