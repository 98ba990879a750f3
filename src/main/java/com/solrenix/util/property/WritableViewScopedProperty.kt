package com.solrenix.util.property

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Read/write delegate whose value is cleared when the fragment's view is destroyed.
 */
internal class WritableViewScopedProperty<T> : ReadWriteProperty<Fragment, T?>, DefaultLifecycleObserver {

    private var observing: Boolean = false
    private var viewLifecycleOwner: LifecycleOwner? = null
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        // Registration happens on the first read or write, so a stored value is cleared
        // when the view is destroyed.
        if (!observing) {
            observing = true
            thisRef.viewLifecycleOwnerLiveData.observe(
                thisRef,
                Observer { newLifecycleOwner: LifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.removeObserver(this)
                    newLifecycleOwner.lifecycle.addObserver(this)
                    viewLifecycleOwner = newLifecycleOwner
                }
            )
        }

        return value
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        getValue(thisRef, property)
        this.value = value
    }

    /**
     * Runs for the current view lifecycle only, since the observer moves to each new one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
