package com.obdalio.services.discovery.resolver

/**
 * A custom exception to convey resolution failures.
 */
class ResolutionException(val path: String, val version: String?) : RuntimeException("Discovery resolution failed for $path version $version")
