/*
 * Observes LiveData through the fragment's view lifecycle, so the observation stops when the view
 * is destroyed.
 */
package com.solrenix.util.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <X> Fragment.observeForView(ld: LiveData<X>, observer: Observer<in X>) {
    ld.observe(this.viewLifecycleOwner, observer)
}
