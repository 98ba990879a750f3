/*
 * Feeds a ViewPager2 with fragments built from a list of Page descriptions. Assigning pages
 * notifies the adapter, and createFragment calls a page's factory with that page. Item ids come
 * from page ids, so FragmentStateAdapter tracks fragments by page rather than by position.
 * attachTabMediator labels each tab with the resolved page title, but only while the pager still
 * uses this adapter.
 */
package com.solrenix.util.ui.viewpager2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solrenix.util.misc.LocalizedText
import timber.log.Timber

class SimpleFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        /**
         * Returns a data-class page, so two pages compare equal when their id, title and create
         * values are equal.
         */
        fun create(id: Long, title: LocalizedText, create: (Page) -> Fragment): Page =
            SimpleFragmentPage(id, title, create)
    }

    /**
     * A description for a page of this adapter
     */
    interface Page {
        val id: Long
        val title: LocalizedText
        val create: (Page) -> Fragment
    }

    private data class SimpleFragmentPage(
        override val id: Long,
        override val title: LocalizedText,
        override val create: (Page) -> Fragment
    ) : Page

    var pages: List<Page> = emptyList()
        set(value) {
            // Data-class equality lets reassigning an equal list skip notifyDataSetChanged.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * FragmentStateAdapter asks this with item ids to decide whether a kept fragment still belongs
     * to a current page.
     */
    override fun containsItem(itemId: Long): Boolean {
        return pages.any { it.id == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        Timber.d("Creating fragment at %d", position)
        // The factory receives its own page, so one lambda can read the id or title.
        return page.create(page)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun getItemId(position: Int): Long {
        return pages[position].id
    }

    /**
     * Attach this [SimpleFragmentAdapter] to the [TabLayout] using a [TabLayoutMediator].
     */
    fun attachTabMediator(tabLayout: TabLayout, pager: ViewPager2): TabLayoutMediator =
        TabLayoutMediator(tabLayout, pager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                val expectedAdapter = pager.adapter
                // Identity check: if the pager holds another adapter, the tab is left unlabelled
                // rather than reading this adapter's pages at a position from a different adapter.
                if (expectedAdapter !== this@SimpleFragmentAdapter) {
                    Timber.w(
                        "Pager using a different adapter than expected (is: { %s }, expected: { %s })",
                        expectedAdapter,
                        this@SimpleFragmentAdapter
                    )
                    return
                }

                val page = (expectedAdapter as SimpleFragmentAdapter).pages[position]
                tab.text = page.title.resolve(tabLayout.context)
            }
        })

}
