package com.obdalio.services.discovery

import com.obdalio.services.discovery.dto.DiscoveryResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * A retrofit interface for the discovery api.
 */
internal interface DiscoveryApi {

    /**
     * Fetches the discovery data.
     */
    @GET("/discover")

    /**
     * The version of discovery data we will accept and support.
     */
    @Headers("X-Jumbo-Version: 1.0")
    fun fetchDiscovery(@Header("Cache-Control") cacheControl: String): Call<DiscoveryResult>
}
