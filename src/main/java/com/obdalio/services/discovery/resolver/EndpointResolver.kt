package com.obdalio.services.discovery.resolver

import com.obdalio.services.discovery.dto.Endpoint
import com.solrenix.util.collections.ImmutableList
import timber.log.Timber
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * Support for resolving relative paths to base URLs using patterns from the discovery data.
 */
internal class EndpointResolver(private val endpoints: ImmutableList<Endpoint>) {

    /**
     * Resolve the given path to a baseUrl.
     *
     * @param requestPath the relative path of the request
     * @return a baseUrl if found, null otherwise
     */
    fun resolveBaseUrl(requestPath: String, version: String?): String? {

        // The cache is a static HashMap shared by all instances, so every access is synchronized.
        // This also serializes resolution.
        synchronized(PATTERN_CACHE) {

            // Loop until a matching endpoint is found if there is one
            for (endpoint in endpoints) {

                // Path and version patterns share one cache keyed by their source text.
                var pathPattern: Pattern? = PATTERN_CACHE[endpoint.path]
                if (pathPattern == null) {
                    try {
                        // Invalid patterns are never cached, so they are recompiled and logged on
                        // every resolve.
                        pathPattern = Pattern.compile(endpoint.path)
                        PATTERN_CACHE[endpoint.path] = pathPattern
                    } catch (e: PatternSyntaxException) {
                        Timber.e(e, "Throwing away invalid path pattern %1\$s", endpoint.path)
                    }

                }
                // lookingAt anchors only at the start: "/api/v1" matches "/api/v1/users".
                // Endpoints are tried in list order and the first match wins.
                if (pathPattern == null || !pathPattern.matcher(requestPath).lookingAt()) {
                    continue
                }

                // We've found a path that matches. Now look for a matching version.
                for (endpointVersion in endpoint.versions) {

                    var versionPattern: Pattern? = PATTERN_CACHE[endpointVersion.version]
                    if (versionPattern == null) {
                        try {
                            versionPattern = Pattern.compile(endpointVersion.version)
                            PATTERN_CACHE[endpointVersion.version] = versionPattern
                        } catch (e: PatternSyntaxException) {
                            Timber.e(e, "Throwing away invalid version pattern %1\$s (in path pattern %2\$s)", endpointVersion.version, pathPattern.pattern())
                        }

                    }
                    // If no version matches, the search moves on to later endpoints. A pattern
                    // like ".*" also matches a missing version.
                    if (versionPattern == null || !versionPattern.matcher(version ?: "").lookingAt()) {
                        continue
                    }

                    // That should be it. The base url comes from this version.
                    return endpointVersion.baseUrl
                }
            }

            // If we tried everything and didn't return, we failed
            return null
        }
    }

    companion object {
        /**
         * Entries are never evicted; the cache grows with each distinct pattern seen.
         */
        private val PATTERN_CACHE = HashMap<String, Pattern>()
    }
}
