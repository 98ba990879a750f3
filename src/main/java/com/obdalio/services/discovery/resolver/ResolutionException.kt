package com.obdalio.services.discovery.resolver

/**
 * A custom exception to convey resolution failures.
 */
class ResolutionException(val path: String, val version: String?) : java.io.IOException("Discovery resolution failed for $path version $version")
