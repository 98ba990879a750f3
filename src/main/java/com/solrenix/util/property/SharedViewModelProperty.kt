/*
 * Caches the shared ViewModel that ViewModelHost.FragmentViewModels returns for the fragment,
 * class and key, and looks it up again only while nothing is held.
 */
package com.solrenix.util.property

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gets the a shared [ViewModel] for the given [key] property
 */
@Suppress("UNCHECKED_CAST")
class SharedViewModelProperty<T : ViewModel>(
    private val vmType: Class<T>,
    private val key: String?
) : ReadOnlyProperty<Fragment, T> {

    private var viewModel: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (viewModel == null) {

            // This lookup has no factory fallback; a null result makes the !! below throw
            // NullPointerException, and the next read repeats the lookup.
            viewModel = ViewModelHost.FragmentViewModels.getViewModelForKey(
                thisRef,
                vmType,
                key
            )
        }

        return viewModel!!
    }
}
