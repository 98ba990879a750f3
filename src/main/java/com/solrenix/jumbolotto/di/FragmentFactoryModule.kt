/*
 * Builds the fragment factory from a map of fragment classes to providers. The wildcard
 * suppression makes the Java map type match the injected map.
 */
package com.solrenix.jumbolotto.di

import androidx.fragment.app.Fragment
import app.ui.fragment.ProviderFragmentFactory
import javax.inject.Provider

object FragmentFactoryModule {

    @JvmStatic
    fun createFragmentFactory(
        providers: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<@JvmSuppressWildcards Fragment>>
    ): ProviderFragmentFactory = ProviderFragmentFactory(providers)

}
