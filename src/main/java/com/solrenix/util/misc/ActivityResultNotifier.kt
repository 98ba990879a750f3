/*
 * Relays activity results to listeners registered from any lifecycle owner, with one notifier per
 * activity. getNotifier caches the notifier in a static map and observes the activity: each
 * onResume flushes queued results, and onDestroy removes the map entry. onActivityResult only
 * queues a result, and only while the activity is below RESUMED. The flush then passes each queued
 * result to every listener whose request code matches or that listens to all codes, and empties
 * the queue. Each listener is dropped when its own owner is destroyed.
 */
package com.solrenix.util.misc

import android.app.Activity
import android.content.Intent
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class ActivityResultNotifier<T>
/**
 * Private so that instances come only from getNotifier, which caches and observes them.
 */
private constructor(private val lifecycleOwner: T) where T : Activity, T : LifecycleOwner {

    /**
     * Keyed by request code, so two results for code 5 before a resume leave only the second to
     * deliver.
     */
    private val pendingResults = ArrayMap<Int, Result>()
    private val listeners = ArrayList<Registration>()

    fun registerAnyRequestListener(owner: LifecycleOwner, listener: ResultListener) {
        registerRequestListener(Int.MIN_VALUE, owner, listener)
    }

    fun registerListenerForRequest(requestCode: Int, owner: LifecycleOwner, resultListener: ResultListener) {
        registerRequestListener(requestCode, owner, resultListener)
    }

    fun registerListener(owner: LifecycleOwner, listener: ResultListener) {
        registerAnyRequestListener(owner, listener)
    }

    fun registerRequestListener(requestCode: Int, owner: LifecycleOwner, resultListener: ResultListener) {
        val registration = Registration(requestCode, resultListener)
        listeners.add(registration)
        // Removal follows the listener's owner, not the activity, so a listener from a
        // shorter-lived owner is dropped along with that owner.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeners.remove(registration)
            }
        })
    }

    private fun deliverPendingResults() {
        for ((key, value) in pendingResults) {
            listeners.forEach {
                // Int.MIN_VALUE marks a listener for any request code
                if (it.requestCode == Int.MIN_VALUE || key == it.requestCode) {
                    it.resultListener.onResult(value)
                }
            }
        }
        pendingResults.clear()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            pendingResults.put(requestCode, Result(requestCode, resultCode, data))
        } else {
            Timber.d("Ignoring result; state is already at least %s - would not be delivered until next resume", Lifecycle.State.RESUMED)
        }
    }

    data class Result(val requestCode: Int, val resultCode: Int, val data: Intent?) {

        val isOk: Boolean
            get() = resultCode == Activity.RESULT_OK
    }

    private class Registration(val requestCode: Int, val resultListener: ResultListener)

    fun interface ResultListener {
        fun onResult(result: Result)
    }

    companion object {
        private val notifiers = ArrayMap<Activity, ActivityResultNotifier<*>>()

        @JvmStatic
        fun <T> getNotifier(activity: T): ActivityResultNotifier<*> where T : Activity, T : LifecycleOwner {
            // A destroyed activity gets a fresh notifier that is neither cached nor observed, so
            // the static map never holds an activity whose onDestroy has already passed.
            if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return ActivityResultNotifier(activity)
            }
            var notifier = notifiers[activity]
            if (notifier == null) {
                val created = ActivityResultNotifier(activity)
                notifiers[activity] = created
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        created.deliverPendingResults()
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        notifiers.remove(activity)
                    }
                })
                notifier = created
            }
            return notifier
        }
    }

}
