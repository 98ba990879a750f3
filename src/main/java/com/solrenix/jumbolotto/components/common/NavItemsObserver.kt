/*
 * Pushes each NavigationBarItems emission from the view model into the bound NavBarView, logging
 * it first, then setting the item list and the default item id.
 */
package com.solrenix.jumbolotto.components.common

import androidx.lifecycle.Observer
import com.solrenix.jumbolotto.databinding.FragmentNavbarBinding
import timber.log.Timber

class NavItemsObserver(
    private val binding: FragmentNavbarBinding,
) : Observer<NavBarViewModel.NavigationBarItems> {

    override fun onChanged(items: NavBarViewModel.NavigationBarItems) {
        Timber.d("Received nav bar items %s", items)
        binding.navBarView.setNavItems(items.items)
        binding.navBarView.setDefaultItemId(items.defaultItemId)
    }

}
