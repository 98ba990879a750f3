/*
 * Before notifying the listener, this interceptor confirms a suspected maintenance state by
 * calling a capabilities endpoint, and it offers the same check as a background task. The init
 * block builds a Retrofit status service on the supplied client and rejects any client that
 * already carries a maintenance interceptor.
 */
package app.annotations

import android.os.Handler
import bolts.Task
import com.solrenix.util.networking.http.HttpException
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Headers
import timber.log.Timber

class ServerStatusInterceptor(
    baseUrl: String,
    baseClient: OkHttpClient,
    listener: MaintenanceModeListener,
    handler: Handler
) : MaintenanceModeInterceptor(listener, handler) {

    private val statusService: StatusService

    init {
        // we need to be able to use the base client without causing a loop of requests. Simply by asserting no maintenance-mode interceptors are attached, we should be covered.
        require(baseClient
            .networkInterceptors
            .none { it is MaintenanceModeInterceptor })
        require(baseClient
            .interceptors
            .none { interceptor -> interceptor is MaintenanceModeInterceptor })
        statusService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(baseClient)
            .build()
            .create(StatusService::class.java)
    }

    override fun handleMaintenance(request: Request) {
        // A 503 on the capabilities path itself triggers no probe, and so no notification.
        if (!request.url.encodedPath.endsWith("/v2/capabilities")) {
            try {
                // This is a synchronous call on the interceptor's thread. A 503 from it is what
                // confirms maintenance, and any exception, such as an I/O error, is only logged.
                val response = statusService.fetchCapabilities().execute()
                if (!response.isSuccessful && response.code() == 503) {
                    handler.post(object : Runnable {
                        override fun run() {
                            listener.onMaintenanceStarted()
                        }
                    })
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun checkServerInBackground(): Task<Void?> {
        // Resolves with null on any 2xx response; otherwise the task faults with an HttpException
        // carrying the status code, and exceptions thrown by execute fault it too.
        return Task.callInBackground<Void?> {
            // throws if the status check is unsuccessful
            val response = statusService.fetchCapabilities().execute()
            if (!response.isSuccessful) {
                throw HttpException.create(response.code(), null, null)
            }
            null
        }
    }

    private interface StatusService {

        @GET("/v2/capabilities")
        @Headers("X-Jumbo-Version: 3.1")
        fun fetchCapabilities(): Call<Void>
    }
}
