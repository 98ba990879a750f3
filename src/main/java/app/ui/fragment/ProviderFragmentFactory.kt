package app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

/**
 * A Fragment factory that uses [Provider] objects that can be populated via the dependency
 * injection graph for the Fragments.
 */
class ProviderFragmentFactory(
    private val providerMap: Map<Class<out Fragment>, Provider<out Fragment>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        @Suppress("UNCHECKED_CAST")
        val fragmentClass = Class.forName(className) as Class<out Fragment>

        // Lookup needs an exact class match. Classes without a provider fall back to the default
        // reflective construction.
        return providerMap[fragmentClass]?.get()
            ?: super.instantiate(classLoader, className)
    }
}
