package com.obdalio.services.discovery;

import androidx.annotation.Nullable;

/**
 * Where the discovery document is fetched from, and how requests for it are authorised.
 */
public interface DiscoveryConfig {

    /**
     * The base URL that replaces the discovery placeholder host.
     */
    String getDiscoveryBaseUrl();

    /**
     * The Authorization header value for discovery requests, or null to send none.
     */
    @Nullable
    String getAuthorizationHeader();
}
