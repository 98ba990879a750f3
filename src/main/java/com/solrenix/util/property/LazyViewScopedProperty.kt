package com.solrenix.util.property

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates a read-only delegate property that is lazy, but is then recreated when your fragment's view is recreated.
 * You should use this in any classes which reference the *view* of a fragment and not the fragment itself.
 * Otherwise you will access the view of a fragment after it has been destroyed.
 */
class LazyViewScopedProperty<T>(
    private val creator: (View) -> T
) : ReadOnlyProperty<Fragment, T?>, DefaultLifecycleObserver {

    private var cachedValue: T? = null
    /**
     * Records that the view lifecycle observer is registered, so registration happens on the first
     * read only.
     */
    private var cachedValue2: Boolean = false
    private var viewLifecycleOwner: LifecycleOwner? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        if (!cachedValue2) {
            cachedValue2 = true
            // Each new view lifecycle replaces the previous one as the observed owner, so only the
            // current view's destruction clears the value.
            thisRef.viewLifecycleOwnerLiveData.observe(
                thisRef,
                Observer { newLifecycleOwner: LifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.removeObserver(this)
                    newLifecycleOwner.lifecycle.addObserver(this)
                    viewLifecycleOwner = newLifecycleOwner
                }
            )
        }

        // Null means "not yet created", so before the view exists nothing is cached and null is
        // returned. A creator that returns null runs again on every read.
        if (cachedValue == null) {
            val view: View? = thisRef.view
            if (view != null) {
                cachedValue = creator(view)
            }
        }

        return cachedValue
    }

    /**
     * Dropping the value here makes the next read build it from the recreated view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cachedValue = null
    }
}
