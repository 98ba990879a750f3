package com.solrenix.jumbolottolibrary.di.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the [MembersInjectorRegistry] for this fragment's context.
 *
 * The fragment must be attached, since this uses `requireContext()`.
 */
fun Fragment.membersInjector(): MembersInjectorRegistry {
    // Throws IllegalStateException when the fragment is not attached to a context.
    return MembersInjectorRegistry.fromContext(requireContext())
}
