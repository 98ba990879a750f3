/*
 * Shows an ongoing, minimum-priority notification naming the app's dev build and its current
 * endpoint while the observed lifecycle is resumed, and cancels it on pause. Through register it
 * follows the process lifecycle, so the notification tracks whether the app is in the foreground.
 * onCreate fetches the endpoint manager off the main thread, then observes its live config. Each
 * change is cached in endpointConfig, which updateNotification reads, and it is reposted at once
 * if the owner is resumed.
 */
package com.solrenix.jumbolottolibrary.ui.developer

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.components.EndpointManager
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.lifecycle.lifecycleScope
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeveloperModeNotification(
    private val context: Context,
    private val endpointManager: dagger.Lazy<EndpointManager>,
    private val channelId: String,
    @StringRes private val appNameResource: Int,
    private val createPendingIntent: () -> PendingIntent
) :
    DefaultLifecycleObserver {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Null until the first live-data emission; until then the content text shows the fallback.
     */
    private var endpointConfig: EndPointConfig? = null

    private lateinit var scope: CoroutineScope

    /**
     * Posts and cancels under one fixed id, so each post replaces the visible notification and the
     * cancel removes it.
     */
    private fun updateNotification(showNotification: Boolean) {

        if (!showNotification) {
            notificationManager.cancel(-12345689)
        } else {
            val notificationBuilder =
                NotificationCompat.Builder(context, channelId)
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setContentTitle(
                String.format(
                    Locale.US,
                    "%s Dev Build",
                    context.getString(appNameResource)
                )
            )
            notificationBuilder.setContentText(
                endpointConfig?.discoveryService ?: "Unknown endpoint"
            )
            notificationBuilder.setContentIntent(createPendingIntent())
            notificationBuilder.priority = NotificationCompat.PRIORITY_MIN
            // Ongoing blocks swipe dismissal, while auto-cancel still clears it on tap until the
            // next resume reposts it.
            notificationBuilder.setOngoing(true)
            notificationBuilder.setAutoCancel(true)

            notificationManager.notify(-12345689, notificationBuilder.build())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        scope = owner.lifecycleScope()
        scope.launch(AppDispatchers.mainDispatcher) {
            // dagger.Lazy.get may build the manager on its first call, so it runs on the IO
            // dispatcher. The result comes back to the main dispatcher because LiveData.observe
            // must be called on the main thread.
            withContext(AppDispatchers.ioDispatcher) { endpointManager.get() }
                .currentLiveData.observe(owner, object : Observer<EndPointConfig?> {
                    override fun onChanged(t: EndPointConfig?) {
                        endpointConfig = t
                        // If notification is shown, immediately update the string
                        if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            updateNotification(true)
                        }
                    }
                })
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        updateNotification(false)
    }

    /**
     * If no config has arrived yet, the fallback text shows until onChanged reposts.
     */
    override fun onResume(owner: LifecycleOwner) {
        updateNotification(true)
    }

    /**
     * The implementation supplies the context and endpoint manager, so callers pass only the
     * channel, the app name and the intent factory.
     */
    interface NotificationFactory {
        fun create(
            channelId: String,
            @StringRes appNameResource: Int,
            createPendingIntent: () -> PendingIntent
        ): DeveloperModeNotification
    }

    companion object {

        /**
         * Call this on the main thread, as addObserver requires. The new observer is driven at
         * once through onCreate to the process's current state.
         */
        @JvmStatic
        fun register(
            factory: NotificationFactory,
            channelId: String,
            @StringRes appNameResource: Int,
            createPendingIntent: () -> PendingIntent
        ) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                factory.create(channelId, appNameResource, createPendingIntent)
            )
        }
    }
}
