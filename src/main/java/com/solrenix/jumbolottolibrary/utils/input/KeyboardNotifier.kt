package com.solrenix.jumbolottolibrary.utils.input

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity's content view ([contentViewId]) and tells its listeners when the soft
 * keyboard opens or closes (changes only, not the state at the time a listener is added). The
 * layout is watched only while at least one listener is added.
 */
class KeyboardNotifier(private val activity: Activity, private val contentViewId: Int) {

    interface Listener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    private val listeners = LinkedHashSet<Listener>()
    private var visible = false
    private var observedView: View? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkVisibility() }

    fun addListener(listener: Listener?) {
        if (listener == null) return
        if (listeners.add(listener) && listeners.size == 1) {
            startObserving()
        }
    }

    fun removeListener(listener: Listener?) {
        if (listener == null) return
        if (listeners.remove(listener) && listeners.isEmpty()) {
            stopObserving()
        }
    }

    private fun startObserving() {
        val view = activity.findViewById<View>(contentViewId) ?: activity.window?.decorView ?: return
        observedView = view
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun stopObserving() {
        observedView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        observedView = null
    }

    private fun checkVisibility() {
        val view = observedView ?: return
        val root = view.rootView
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val hidden = root.height - frame.bottom
        // More than a quarter of the screen covered is taken as the keyboard, not a system bar.
        val nowVisible = root.height > 0 && hidden > root.height / 4
        if (nowVisible != visible) {
            visible = nowVisible
            listeners.toList().forEach { it.onKeyboardVisibilityChanged(nowVisible) }
        }
    }
}
