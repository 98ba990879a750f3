/*
 * Handles maintenance by posting onMaintenanceStarted to the supplied Handler, so the listener
 * runs on that handler's thread rather than the thread running the request.
 */
package app.annotations

import android.os.Handler
import okhttp3.Request

class HandlerMaintenanceInterceptor(listener: MaintenanceModeListener, handler: Handler) :
    MaintenanceModeInterceptor(listener, handler) {

    override fun handleMaintenance(request: Request) {
        handler.post(object : Runnable {
            override fun run() {
                listener.onMaintenanceStarted()
            }
        })
    }
}
