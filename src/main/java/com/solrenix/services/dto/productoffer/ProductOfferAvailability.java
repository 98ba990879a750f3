package com.solrenix.services.dto.productoffer;

/**
 * The only enum here that sets generateJsonAdapter = true. The payment enums leave it unset.
 */
@g.c.a.a.a.a(generateJsonAdapter = true)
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
