package com.solrenix.util.property

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate that attempts to find a shared viewmodel with the given key, and if this is not found
 * attempts to create a new fragment-scoped viewmodel host one using factory
 */
class FallbackViewModelProperty<T: ViewModel>(
    private val vmType: Class<T>,
    private val key: String?,
    private val factory: (() -> ViewModelProvider.Factory)?
) : ReadOnlyProperty<Fragment, T> {

    private var viewModel: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A shared viewmodel found by key takes priority. Once either path sets the field, neither
        // lookup runs again.
        if (viewModel == null) {
            viewModel = ViewModelHost.FragmentViewModels.findViewModelForKey(thisRef, vmType, key)
        }

        // An owned, fragment-scoped viewmodel is created only when no shared one exists and a
        // factory was supplied.
        if (viewModel == null && factory != null) {
            viewModel = ViewModelProviders.of(thisRef, factory.invoke()).get(vmType)
        }

        // Reached with null when there is no shared viewmodel and no factory. The lookup is
        // retried on the next read.
        return viewModel ?: throw IllegalArgumentException(
            "Unable to find a shared viewmodel or created an owned viewmodel")
    }
}
