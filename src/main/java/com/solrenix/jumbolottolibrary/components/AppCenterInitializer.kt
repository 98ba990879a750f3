/*
 * Starts AppCenter crash reporting once and keeps its user id in step with the customer id from
 * CustomerDataManager. The dagger.Lazy wrapper means the manager is created only on the first
 * get(), which happens only when AppCenter is actually started.
 */
package com.solrenix.jumbolottolibrary.components

import android.app.Application
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.microsoft.appcenter.crashes.Crashes
import timber.log.Timber

class AppCenterInitializer(private val customerManager: dagger.Lazy<CustomerDataManager>) {

    object AppCenterUserIdListener : CustomerDataManager.CustomerIdChangeListener {
        override fun onCustomerIdChanged(oldId: String?, newId: String?) {
            // Id changes that arrive before configure are dropped.
            if (com.microsoft.appcenter.AppCenter.isConfigured()) {
                // A null or blank id is sent as Anonymous.
                val userId = if (newId.isNullOrBlank()) "Anonymous" else newId
                Timber.d("Updating AppCenter user id to %s", userId)
                com.microsoft.appcenter.AppCenter.setUserId(userId)
            }
        }
    }

    fun startAppCenter(application: Application, secret: String) {
        // Guard makes repeat calls no-ops, and a blank secret leaves AppCenter unconfigured.
        if (!com.microsoft.appcenter.AppCenter.isConfigured() && secret.isNotBlank()) {
            com.microsoft.appcenter.AppCenter.configure(application, secret)

            // The listener is registered before the current id is read, so an id set in between is
            // not missed.
            customerManager.get().addCustomerIdListener(AppCenterUserIdListener)

            // A null current id sets nothing here, unlike the listener's Anonymous.
            customerManager.get().getCustomerId()?.let {
                com.microsoft.appcenter.AppCenter.setUserId(it)
            }

            com.microsoft.appcenter.AppCenter.start(Crashes::class.java)
        }
    }
}
