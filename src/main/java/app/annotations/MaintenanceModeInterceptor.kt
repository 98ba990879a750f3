/*
 * Passes every OkHttp request through unchanged, then hands the request to the subclass's
 * handleMaintenance when the response code is 503. The response is always returned as received, so
 * callers still see the 503.
 */
package app.annotations

import android.os.Handler
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class MaintenanceModeInterceptor(
    protected val listener: MaintenanceModeListener,
    protected val handler: Handler
) : Interceptor {

    interface MaintenanceModeListener {
        fun onMaintenanceStarted()
    }

    abstract fun handleMaintenance(request: Request)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // 503 Service Unavailable signals maintenance mode
        if (response.code == 503) {
            handleMaintenance(request)
        }
        return response
    }
}
