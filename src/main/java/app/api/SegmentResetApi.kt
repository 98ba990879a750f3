/*
 * Declares one bodyless admin POST, whose TaskCall<Void> carries no parsed response body.
 */
package app.api

import com.solrenix.util.networking.retrofit.tasks.TaskCall
import retrofit2.http.Headers
import retrofit2.http.POST

interface SegmentResetApi {

    /**
     * Resets all segment related data.
     */
    @Headers("X-Jumbo-Version: 1.0")
    @POST("/segment/__admin/reset")
    fun reset(): TaskCall<Void>
}
