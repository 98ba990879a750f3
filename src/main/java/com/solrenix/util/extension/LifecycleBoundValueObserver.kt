package com.solrenix.util.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observer that passes [value] to [resumeAction] on resume and to [pauseAction] on pause.
 */
internal class LifecycleBoundValueObserver : DefaultLifecycleObserver {
    /**
     * Both actions must be set before the owner resumes or pauses. Otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var resumeAction: Function1<Any?, Unit>
    lateinit var pauseAction: Function1<Any?, Unit>
    var value : Any? = null

    override fun onPause(owner: LifecycleOwner) {
        pauseAction.invoke(value)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumeAction.invoke(value)
    }
}
