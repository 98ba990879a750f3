/*
 * Builds the ViewModelProvider.Factory from a map of ViewModel classes to providers. Wildcard
 * suppression keeps the Java signature matching the injected map.
 */
package com.solrenix.jumbolotto.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrenix.util.lifecycle.viewmodel.ViewModelFactory
import javax.inject.Provider

object ViewModelFactoryModule {

    @JvmStatic
    fun createViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(creators)

}
