/*
 * Shows a two-tab screen: the autoplay ticket list and the autoplay payment page, in a pager
 * linked to a tab strip. The page list is built once per fragment instance, and each page creates
 * its child fragment through a factory lambda. onCreateView stores the binding, and onViewCreated
 * then wires the pages, adapter and tabs onto it. Item clicks on the list page come in through the
 * listener interface and go to the navigator.
 */
package com.solrenix.jumbolotto.components.account.autoplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.api.Labeled
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentAutoplayManagementBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.services.dto.autoplay.AutoplayDTO
import com.solrenix.util.misc.textRes
import com.solrenix.util.property.writableViewScoped
import com.solrenix.util.ui.viewpager2.SimpleFragmentAdapter

/**
 * A screen which hosts the [AutoplayListFragment] and the [AutoplayPaymentFragment],
 * using a [TabLayout] and [ViewPager2].
 */
class AutoplayManagementFragment : BaseFragment(), AutoplayListFragment.OnAutoplayClickListener, Labeled {

    /**
     * Set in onCreateView and read in onViewCreated, so inflation must happen before the pager is
     * wired.
     */
    private var viewBinding: FragmentAutoplayManagementBinding? by writableViewScoped()
    /**
     * Each page pairs a fixed ID (1 and 2) and a title resource with a factory for its fragment.
     */
    private val pages = listOf(
        SimpleFragmentAdapter.create(1L, textRes(R.string.autoplay_tickets_title)) {
            AutoplayListFragment.newInstance()
        },
        SimpleFragmentAdapter.create(2L, textRes(R.string.autoplay_payment_title)) {
            AutoplayPaymentFragment.createInstance()
        }
    )

    override fun onAutoplayClicked(autoplay: AutoplayDTO) {
        navigator.openAutoplay(autoplay)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.autoplay_title)
    }

    override fun injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).injectAutoplayManagement(this)
    }

    override fun getLabel(): String = "AutoPlay Management Screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentAutoplayManagementBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null, no adapter or tabs are set up.
        viewBinding?.let { layout ->
            SimpleFragmentAdapter(this).also { adapter ->
                adapter.pages = pages
                layout.viewPager.adapter = adapter
                // The adapter is set on the pager before the mediator is attached, so the tabs can
                // be built from its pages.
                adapter.attachTabMediator(layout.tablayout, layout.viewPager).attach()
            }
        }
    }

    companion object {
        /**
         * @return an instance of [AutoplayManagementFragment].
         */
        fun newInstance(): AutoplayManagementFragment = AutoplayManagementFragment()
    }
}
