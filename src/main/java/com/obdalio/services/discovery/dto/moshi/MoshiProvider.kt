package com.obdalio.services.discovery.dto.moshi

import com.solrenix.util.moshi.addImmutableCollectionFactories
import com.squareup.moshi.Moshi

/**
 * Provides the [Moshi] used by the discovery client.
 */
internal object MoshiProvider {

    /**
     * Create a new [Moshi] instance for use by the discovery client.
     */
    fun create(): Moshi {
        // Lets the DTOs deserialize into ImmutableList fields.
        return Moshi.Builder().apply { addImmutableCollectionFactories() }.build()
    }
}
