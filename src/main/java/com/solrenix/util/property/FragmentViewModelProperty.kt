/*
 * Caches the ViewModel from a fragment-scoped ViewModelProviders lookup built with the supplied
 * factory, so later reads return the held instance without touching the provider again.
 */
package com.solrenix.util.property

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Simple property delegate that allows creating view models with parameters easily
 */
class FragmentViewModelProperty<T : ViewModel>(
    private val vmType: Class<T>,
    private val factory: () -> ViewModelProvider.Factory
) : ReadOnlyProperty<Fragment, T> {

    private var viewModel: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (viewModel == null) {
            // The factory lambda runs only here, while nothing is held; the fragment's
            // ViewModelStore still returns an existing instance of vmType when one is already
            // stored.
            viewModel = ViewModelProviders.of(thisRef, factory()).get(vmType)
        }
        return viewModel!!
    }
}
