/*
 * Picks one A/B test manager from the class given by the @AbTestFramework binding.
 */
package com.solrenix.jumbolottolibrary.di

import com.solrenix.jumbolottolibrary.components.ABTestManager
import kotlin.reflect.KClass

class ABTestManagerProvider {

    fun createABTestManager(
        @AbTestFramework preferredFramework: KClass<out ABTestManager>,
        firebaseABTestManager: dagger.Lazy<ABTestManager.FirebaseABTestManager>,
        testingABTestManager: dagger.Lazy<ABTestManager.ABTestListenerSet>,
        noOpABTestManager: dagger.Lazy<ABTestManager.NoOpABTestManager>
    ) : ABTestManager {
        // Matching uses exact KClass equality, so a subclass or any unlisted class falls back to
        // the no-op manager, and because of the Lazy wrappers only the chosen manager is ever
        // built.
        return when (preferredFramework) {
            ABTestManager.FirebaseABTestManager::class -> firebaseABTestManager.get()
            ABTestManager.NoOpABTestManager::class -> noOpABTestManager.get()
            ABTestManager.ABTestListenerSet::class -> testingABTestManager.get()
            else -> noOpABTestManager.get()
        }        
    }
}
