/*
 * Declares a GET of recommendation placements, sending the placement, branding and customer keys
 * as query parameters.
 */
package app.api

import com.solrenix.services.cache.ApiCacheKey
import com.solrenix.services.cache.Cacheable
import com.solrenix.services.dto.recommend.Placement
import com.solrenix.util.networking.retrofit.tasks.caching.Caching
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PlacementApi {

    /**
     * Results are cached with a duration of 60 and keys from ApiCacheKeyFactory, marked
     * customer-specific under the placements tag, and returned as a CachingTaskCall.
     */
    @Headers("X-Jumbo-Version: 1.0")
    @Caching(duration = 60L, value = ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["placements"])
    @GET("/recommend/placement")
    fun getPlacements(
        @Query("keys") placementKey: String,
        @Query("branding_key") brandingKey: String,
        @Query("customer_key") customerKey: String
    ): CachingTaskCall<List<Placement>>
}
