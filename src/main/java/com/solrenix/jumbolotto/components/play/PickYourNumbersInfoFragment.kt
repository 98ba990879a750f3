/*
 * Shows an introduction screen ahead of number entry and moves on to the entry destination in one
 * of two ways: at once in onCreate when the arguments say this screen is not the entry point, or
 * when the call-to-action panel is tapped. Once the view exists, ViewStateObserver and
 * SelectionObserver write the view model's refresh state and selection into the binding. A retry
 * on the loading cover asks the view model to refresh. The injected subvariant manager's branding
 * region chooses the image shown.
 */
package com.solrenix.jumbolotto.components.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.core.api.Labeled
import app.nav.navigate
import androidx.navigation.fragment.NavHostFragment
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentPickYourNumbersInfoBinding
import com.solrenix.jumbolotto.screen.PickYourNumbersActivity
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.subvariant.KnownState
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager
import com.solrenix.jumbolottolibrary.di.fragment.membersInjector
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.util.extension.observeForView
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped

class PickYourNumbersInfoFragment : BaseFragment(), Labeled {

    override fun getLabel(): String = "Play My Numbers Introduction Screen"

    override fun getToolbarTitle(): String? = null

    // region Scoped Delegates
    val viewModel: PickYourNumbersViewModel by SharedViewModelProperty(PickYourNumbersViewModel::class.java, null)

    /**
     * Nullable binding, assigned in onCreateView, so every later use goes through views?.
     */
    private var views: FragmentPickYourNumbersInfoBinding? by writableViewScoped()
    // endregion

    lateinit var subvariantManager: SubvariantManager

    /**
     * Filled by the members injector like subvariantManager. Being lateinit, it throws if read
     * before injectDependencies has run.
     */
    lateinit var segmentManager: SegmentManager

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A redirect happens only when the key is present and explicitly false. Missing arguments
        // or a missing key leave this screen showing.
        @Suppress("SENSELESS_COMPARISON")
        arguments?.let {
            // Not opened as the entry point: move straight on to the entry screen
            if (it.containsKey(PickYourNumbersActivity.isEntryPointKey) &&
                !it.getBoolean(PickYourNumbersActivity.isEntryPointKey)
            ) {
                NavHostFragment.findNavController(this@PickYourNumbersInfoFragment).navigate(
                    R.id.action_pickYourNumbersInfo_to_pickYourNumbersEntry,
                    R.id.pickYourNumbersInfo
                )
            }
        }
    }
    /**
     * The binding is stored before root is returned so that onViewCreated can reach it through
     * views. attachToRoot is false because the fragment system adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentPickYourNumbersInfoBinding.inflate(inflater, container, false).also {
            views = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside apply the receiver is the binding, so a bare this passed to the observers is the
        // binding, and the fragment has to be named with a qualified this.
        views?.apply {
            coverLayout.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.refresh()
                }
            })
            // The panel is enabled straight away. Tapping it takes the same navigation call that
            // onCreate uses for the non-entry-point case.
            ctaPanel.state = CallToActionPanel.State.ActionEnabled
            ctaPanel.setOnClickListener {
                NavHostFragment.findNavController(this@PickYourNumbersInfoFragment).navigate(
                    R.id.action_pickYourNumbersInfo_to_pickYourNumbersEntry,
                    R.id.pickYourNumbersInfo
                )
            }
            pageIndicator.setViewPager(viewPager)
            // The gap between pages is half the left padding, using integer division: 48px of
            // padding gives a margin of 24px, and 25px gives 12px.
            viewPager.pageMargin = viewPager.paddingLeft / 2

            // Both observers are registered through observeForView, and each receives the binding
            // and the fragment so it can resolve strings.
            this@PickYourNumbersInfoFragment.observeForView(viewModel.refreshState, ViewStateObserver(this, this@PickYourNumbersInfoFragment))
            this@PickYourNumbersInfoFragment.observeForView(viewModel.selection, SelectionObserver(this, this@PickYourNumbersInfoFragment))
            // This reads subvariantManager, so injection must already have happened by this point.
            spreadYourLuckSubVariantImage.updateSpreadImage()
        }
    }
    // endregion

    // region AndroidInjection
    override fun injectDependencies() {
        membersInjector().injectMembers(this)
    }
    // endregion

    private fun ImageView.updateSpreadImage() {
        val region = subvariantManager.brandingRegion
        // Any value not matched below falls to the else branch, including null if fromAbbreviation
        // returns it.
        val knownState = KnownState.fromAbbreviation(region)
        setImageDrawable(when (knownState) {
            KnownState.SA -> context.getDrawable(R.drawable.pick_your_numbers_spread_your_luck_sa)
            // VIC, TAS and NT all use the same image.
            KnownState.VIC,
            KnownState.TAS,
            KnownState.NT ->
                context.getDrawable(R.drawable.pick_your_numbers_spread_your_luck_vic_tas_nt)
            KnownState.LW -> context.getDrawable(R.drawable.pick_your_numbers_spread_your_luck_lw)
            else ->
                context.getDrawable(R.drawable.pick_your_numbers_spread_your_luck_nsw_wa_act)
        })
    }
}
