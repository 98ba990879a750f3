package com.solrenix.util.ui.viewpager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/**
 * Find the [Fragment] currently being displayed by this [ViewPager2].
 * @param fragmentManager The fragment manager managing the currently displayed [Fragment]
 */
@Suppress("MemberVisibilityCanBePrivate")
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager?): Fragment? {
    fragmentManager ?: return null
    val adapter = adapter
    // This guard keeps getItemId from running on an empty or missing adapter.
    if (adapter == null || adapter.itemCount == 0) return null

    val id = adapter.getItemId(currentItem)
    // FragmentStateAdapter tags its fragments with "f" followed by the item id.
    return fragmentManager.findFragmentByTag("f$id")
}
