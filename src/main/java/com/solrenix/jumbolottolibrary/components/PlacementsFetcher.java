/*
 * Wraps the placement API with a response cache. fetchPlacements issues a cached call and runs it
 * as a background Bolts task, and clearCache drops the cache entries under the placements tag.
 */
package com.solrenix.jumbolottolibrary.components;

import androidx.annotation.Nullable;

import bolts.Task;

import app.api.PlacementApi;

import com.solrenix.services.cache.ApiCacheKeyKt;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.util.cache.Cache;
import com.solrenix.util.networking.retrofit.tasks.TaskResult;
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall;

import dagger.Lazy;

import java.util.List;

public class PlacementsFetcher {

    private final PlacementApi api;
    /**
     * Lazy, so the cache is first resolved at the first clearCache call.
     */
    private final Lazy<Cache> cache;

    public PlacementsFetcher(PlacementApi api, Lazy<Cache> cache) {
        this.api = api;
        this.cache = cache;
    }

    public void clearCache() {
        cache.get().removeEntries(ApiCacheKeyKt.forTag("placements"));
    }

    public Task<TaskResult<List<Placement>>> fetchPlacements(String
                                                                     customerIdOrCartToken, @Nullable String brandingRegion, String tag, boolean warmCache) {
        // A null branding region is sent as an empty string, so the API call always receives a
        // non-null region.
        CachingTaskCall<List<Placement>> call = api.getPlacements(tag, brandingRegion == null ? "" : brandingRegion, customerIdOrCartToken);
        // When warmCache is true the cache is skipped for this read; when it is false a cached
        // response is preferred.
        return warmCache ? call.skipCache().background() : call.preferCache().background();
    }

}
