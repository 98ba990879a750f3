package com.obdalio.services.discovery.dto;

import com.solrenix.util.collections.ImmutableList;

/**
 * One entry of the discovery document: a request path pattern and the base URL for each version
 * pattern.
 */
public final class Endpoint {

    private String path;
    private ImmutableList<Version> versions;

    /**
     * Regular expression matched against the start of a request path.
     */
    public String getPath() {
        return path;
    }

    public ImmutableList<Version> getVersions() {
        return versions == null ? ImmutableList.<Version>empty() : versions;
    }

    /**
     * A version pattern and the base URL requests with a matching version go to.
     */
    public static final class Version {

        private String version;
        private String baseUrl;

        /**
         * Regular expression matched against the start of the request's version.
         */
        public String getVersion() {
            return version;
        }

        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
