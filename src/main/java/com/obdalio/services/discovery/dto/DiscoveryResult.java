package com.obdalio.services.discovery.dto;

import androidx.annotation.Nullable;

import com.solrenix.util.collections.ImmutableList;

/**
 * The discovery document: the endpoints requests are resolved against, in order.
 */
public final class DiscoveryResult {

    @Nullable
    private ImmutableList<Endpoint> result;

    @Nullable
    public ImmutableList<Endpoint> result() {
        return result;
    }
}
