/*
 * Shared Moshi instance with no added adapters, used for endpoint JSON.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import com.squareup.moshi.Moshi

internal val ENDPOINT_MOSHI = Moshi.Builder()
    .build()
