/*
 * Gives the discovery service its base URL and an optional Basic authorization header, both read
 * from whichever endpoint the manager reports as current at each call.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import app.auth.BasicAuth
import com.obdalio.services.discovery.DiscoveryConfig
import com.solrenix.jumbolottolibrary.components.EndpointManager

class EndPointConfigDiscoveryServiceUrl constructor(
    private val endpointManager: EndpointManager
) : DiscoveryConfig {

    override fun getAuthorizationHeader(): String? {
        return endpointManager.getCurrentEndpoint()?.let {
            val username = it.basicAuthUsername.orEmpty()
            val password = it.basicAuthPassword.orEmpty()
            // A header is built only when both username and password are non-empty; with no
            // current endpoint the result is also null.
            if (username.isNotEmpty() && password.isNotEmpty()) {
                BasicAuth.create(
                    username,
                    password
                ).headerValue
            } else {
                null
            }
        }
    }

    override fun getDiscoveryBaseUrl(): String {
        // Throws rather than returning a blank URL when there is no current endpoint or it has no
        // discovery service.
        return endpointManager.getCurrentEndpoint()?.discoveryService
            ?: throw IllegalStateException("Discovery service url must be available")
    }
}
