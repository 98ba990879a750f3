/*
 * On maintenance start, runs the PendingActionHolder singleton's pending action, but only while
 * its isEnabled flag is false.
 */
package com.solrenix.jumbolottolibrary.di

import app.annotations.MaintenanceModeInterceptor
import com.solrenix.jumbolottolibrary.components.PendingActionHolder

class MaintenanceModeListener :
    MaintenanceModeInterceptor.MaintenanceModeListener {

    override fun onMaintenanceStarted() {
        if (!PendingActionHolder.getInstance().isEnabled) {
            PendingActionHolder.getInstance().runPendingAction()
        }
    }
}
