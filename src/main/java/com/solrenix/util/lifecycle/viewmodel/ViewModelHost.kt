package com.solrenix.util.lifecycle.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/**
 * A fragment or activity that owns view models shared with the fragments below it. Those
 * fragments find the host through [FragmentViewModels].
 */
interface ViewModelHost {

    /**
     * The factory that creates the view models this host owns.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory

    /**
     * Whether this host owns the view model of [requiredType] under [key].
     */
    fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean

    /**
     * The view model types a host owns (under any key), for [hasViewModel].
     */
    class ViewModelRegistry {
        private val types = mutableSetOf<Class<out ViewModel>>()

        fun register(type: Class<out ViewModel>) {
            types.add(type)
        }

        fun contains(type: Class<out ViewModel>, key: String?): Boolean = type in types
    }

    /**
     * Looks up view models owned by a [ViewModelHost]: the fragment itself, one of its parents, or
     * its activity, the nearest first.
     */
    object FragmentViewModels {

        /**
         * The view model of [type] under [key] from the nearest host that owns it, or null.
         */
        @JvmStatic
        fun <T : ViewModel> findViewModelForKey(fragment: Fragment, type: Class<T>, key: String?): T? {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is ViewModelHost && current.hasViewModel(type, key)) {
                    return ViewModelProviders.of(current, current.getViewModelFactory()).get(type, key)
                }
                current = current.parentFragment
            }
            val activity = fragment.activity
            if (activity is ViewModelHost && activity.hasViewModel(type, key)) {
                return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(type, key)
            }
            return null
        }

        /**
         * As [findViewModelForKey], but fails when no host owns the view model.
         */
        @JvmStatic
        fun <T : ViewModel> getViewModelForKey(fragment: Fragment, type: Class<T>, key: String?): T =
            findViewModelForKey(fragment, type, key)
                ?: throw IllegalStateException("No ViewModelHost provides ${type.name} for key $key")

        @JvmStatic
        fun <T : ViewModel> getViewModel(fragment: Fragment, type: Class<T>): T =
            getViewModelForKey(fragment, type, null)

        /**
         * Same as [getViewModel].
         */
        @JvmStatic
        fun <T : ViewModel> of(fragment: Fragment, type: Class<T>): T = getViewModel(fragment, type)

        private fun <T : ViewModel> ViewModelProvider.get(type: Class<T>, key: String?): T =
            if (key == null) get(type) else get(key, type)
    }
}
