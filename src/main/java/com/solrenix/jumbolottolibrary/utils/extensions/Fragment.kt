package com.solrenix.jumbolottolibrary.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent

/**
 * Sets up an observer to only be invoked when VIEW [Lifecycle] is in STARTED state.
 */
fun <X> Fragment.observeEventForView(ld: SingleLiveEvent<X>, observer: (X) -> Unit) {
    observeEventForView(ld, Observer(observer))
}

/**
 * Sets up an observer to only be invoked when VIEW [Lifecycle] is in STARTED state.
 */
fun <X> Fragment.observeEventForView(ld: SingleLiveEvent<X>, observer: Observer<X>) {
    // Binds to viewLifecycleOwner, so the observer is dropped when the view is destroyed; calling
    // this while the fragment has no view throws.
    ld.observe(viewLifecycleOwner, observer)
}
