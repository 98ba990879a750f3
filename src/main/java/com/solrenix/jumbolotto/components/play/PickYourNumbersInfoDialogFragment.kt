/*
 * Shows a dialog explaining pick-your-numbers play, filled from the PickYourNumbersViewModel it
 * shares with the hosting screen. Once the view exists, it observes the current MultiGameSelection
 * and the refresh state, and caches the selection and the loaded CreationData in fields. Each new
 * value calls updateInfoText, which writes the texts only when both values and the binding are
 * present, so the two streams may arrive in either order.
 */
package com.solrenix.jumbolotto.components.play

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.core.api.Labeled
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.BaseDialogFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentPickYourNumbersInfoDialogBinding
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.di.fragment.membersInjector
import com.solrenix.jumbolottolibrary.module.ticketcreation.MultiGameSelection
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.util.extension.observeForView
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.viewScoped
import javax.inject.Inject

class PickYourNumbersInfoDialogFragment : BaseDialogFragment(), Labeled {

    @Inject
    lateinit var appNavigator: AppNavigator

    private var views: FragmentPickYourNumbersInfoDialogBinding? by viewScoped()

    /**
     * Latest non-null selection from the view model; it stays null until the first one arrives.
     */
    private var selection: MultiGameSelection? = null

    private val viewModel: PickYourNumbersViewModel by SharedViewModelProperty(PickYourNumbersViewModel::class.java, null)

    /**
     * Content of the last RefreshLoaded state; other refresh states leave it as it was.
     */
    private var summary: PickYourNumbersViewModel.CreationData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for it to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_CallToAction)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background means only the layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentPickYourNumbersInfoDialogBinding.inflate(inflater, container, false).also {
            views = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views?.apply {
            closeButton.setOnClickListener {
                dialog?.dismiss()
            }
            // Null selections are skipped, so the text keeps using the last known selection.
            observeForView(viewModel.selection) { selection ->
                if (selection != null) {
                    this@PickYourNumbersInfoDialogFragment.selection = selection
                    updateInfoText()
                }
            }

            // Only a loaded state updates the text; any other state is ignored.
            observeForView(viewModel.refreshState) { refreshState ->
                when (refreshState) {
                    is PickYourNumbersViewModel.RefreshState.RefreshLoaded -> {
                        summary = refreshState.content
                        updateInfoText()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun injectDependencies() {
        membersInjector().injectMembers(this)
    }

    override fun getLabel(): String = "Play My Numbers Info Screen"

    private fun updateInfoText() {
        // Does nothing until the selection, the summary and the binding all exist. The game count
        // uses every entry in games, while the name list drops entries whose key repeats: games
        // keyed A, A, B give a count of 3 but names for only A and B.
        selection?.let { s ->
            summary?.let { sum ->
                views?.let { binding ->
                    binding.txtBody.text = getString(
                        R.string.ticket_creation_pick_your_numbers_info_body_one,
                        s.maxPicks,
                        sum.games.size.toString(),
                        FormatUtil.oxford(resources, sum.games.distinctBy { pick -> pick.key }.map { it.name })
                    )
                    // The price is formatted in the configured default locale and passed as a
                    // string, next to pointOneValue.
                    FormatUtil.formatMonetaryValue(sum.price, ConfigManager.getInstance().localeSettings.defaultLocale).let { price ->
                        binding.txtPointOneBody.text = getString(
                            R.string.ticket_creation_pick_your_numbers_info_points_one_body,
                            price.toString(),
                            sum.pointOneValue
                        )
                    }

                }
            }
        }
    }

    companion object {

        fun show(fragmentManager: FragmentManager, tag: String?) {
            // A null tag falls back to the class's simple name, so callers need not supply one.
            PickYourNumbersInfoDialogFragment().show(fragmentManager, tag ?: PickYourNumbersInfoDialogFragment::class.java.simpleName)
        }
    }
}
