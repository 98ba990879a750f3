/*
 * Hosts a navigation bar whose items come from a NavBarViewModel built by the injected factory,
 * and forwards each user selection to a NavigationCallback found through FragmentHelper. A back
 * press first tries to reset the bar to its default item. onViewCreated does all view wiring: it
 * starts observing items, sets the selection listener and registers a keyboard listener.
 * onDestroyView unregisters that keyboard listener.
 */
package com.solrenix.jumbolotto.components.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.core.api.Marker
import app.fragment.BackHandling
import app.fragment.FragmentHelper
import com.solrenix.jumbolotto.databinding.FragmentNavbarBinding
import com.solrenix.jumbolotto.ui.navbar.NavBarView
import com.solrenix.jumbolottolibrary.utils.input.HideOnKeyboardListener
import com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier
import com.solrenix.util.property.writableViewScoped

class NavBarFragment(
    private val keyboardNotifier: KeyboardNotifier,
    private val viewModelFactory: ViewModelProvider.Factory,

) : Fragment(), BackHandling, Marker {

    interface NavigationCallback {
        fun onNavigate(navBarFragment: NavBarFragment, position: Int)
    }

    private var navigationCallback: NavigationCallback? = null

    private var keyboardListener: HideOnKeyboardListener? = null

    private var binding: FragmentNavbarBinding? by writableViewScoped()

    private val viewModel: NavBarViewModel by viewModels { viewModelFactory }

    /**
     * Back counts as handled only when selectDefaultItem returns true; with no view binding this
     * returns false.
     */
    override fun isBackHandled(): Boolean = binding?.navBarView?.selectDefaultItem() ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationCallback = FragmentHelper.findCallback(NavigationCallback::class.java, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentNavbarBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Runs before super so the notifier stops holding a listener built on this fragment's
        // view.
        keyboardNotifier.removeListener(keyboardListener)
        keyboardListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {

            // Observing with viewLifecycleOwner rather than the fragment ties delivery to the
            // current view, so the observer and the binding it holds are dropped when the view is
            // destroyed.
            viewModel.items.observe(viewLifecycleOwner, NavItemsObserver(it))

            it.navBarView.setNavigationListener(object : NavBarView.OnNavItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // The callback is looked up again on every selection
                    FragmentHelper.findCallback(NavigationCallback::class.java, this@NavBarFragment)
                        ?.onNavigate(this@NavBarFragment, position)
                }
            })

            // Keeps a reference so onDestroyView can pass the same instance to removeListener.
            keyboardListener = HideOnKeyboardListener(view).also(keyboardNotifier::addListener)
        }
    }

    fun selectItem(itemId: Int) {
        // Does nothing when no view binding is set.
        binding?.run { navBarView.selectItemId(itemId, true) }
    }

    fun setNavBarEnabled(enabled: Boolean) {
        // The top border is shown when enabled is false and hidden when it is true.
        binding?.navBarView?.setTopBorderVisible(!enabled)

    }

    companion object {
        /**
         * The constructor takes arguments, so creation goes through the FragmentManager's
         * fragmentFactory, which must know how to supply them; if the class loader is null, the
         * system class loader is used.
         */
        fun createInstance(fm: FragmentManager): NavBarFragment {
            return fm.fragmentFactory.instantiate(
                NavBarFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                NavBarFragment::class.java.name,
            ) as NavBarFragment
        }
    }
}
