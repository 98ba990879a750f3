/*
 * Provides an endpoint manager fixed to the given live endpoint config and API key. A new
 * StaticEndpointManager is created on each call.
 */
package com.solrenix.jumbolotto.di

import com.solrenix.jumbolottolibrary.components.EndpointManager
import com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig

object LiveEndpointModule {

    @JvmStatic
    fun provideStaticEndpointManager(liveEndpoint: EndPointConfig, liveApiKey: ApiKey): EndpointManager =
        EndpointManager.StaticEndpointManager(liveEndpoint, liveApiKey)
}
