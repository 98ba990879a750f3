/*
 * Declares one bodyless POST on the v2 path, sent with version header 3.1 instead of 1.0.
 */
package app.api

import com.solrenix.services.result.EmptyResult
import com.solrenix.util.networking.retrofit.tasks.TaskCall
import retrofit2.http.Headers
import retrofit2.http.POST

interface MigrationApi {

    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/migration/migrate")
    fun migrate(): TaskCall<EmptyResult>
}
