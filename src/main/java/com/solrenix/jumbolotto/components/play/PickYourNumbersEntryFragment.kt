/*
 * Lets the user pick lottery numbers on a grid and add that pick to the cart, with the work done
 * by a PickYourNumbersViewModel. onCreate restores the view model's state, onCreateView keeps the
 * binding, and onViewCreated styles the views and sends taps to toggleNumber and addToCart. It
 * then observes three streams, selection, refresh state and add-to-cart state, and each nested
 * observer writes its results into the binding. The loaded price is stored in selectedAmount so
 * the add-to-cart button's amount can be shown again after a failed add.
 */
package com.solrenix.jumbolotto.components.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.transition.TransitionManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.play.PickYourNumbersViewModel.AddToCartState
import com.solrenix.jumbolotto.components.play.PickYourNumbersViewModel.RefreshState
import com.solrenix.jumbolotto.databinding.FragmentPickYourNumbersEntryBinding
import com.solrenix.jumbolotto.isRunningTest
import com.solrenix.jumbolotto.ui.ticket.NumberSelectionView
import com.solrenix.jumbolottolibrary.di.fragment.membersInjector
import com.solrenix.jumbolottolibrary.module.ticketcreation.MultiGameSelection
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.extension.observeForView
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped
import com.mikepenz.iconics.utils.buildIconics
import app.core.api.Labeled

class PickYourNumbersEntryFragment : BaseFragment(), Labeled {

    private val viewModel: PickYourNumbersViewModel by SharedViewModelProperty(PickYourNumbersViewModel::class.java, null)

    /**
     * Nullable binding for the current view; onViewCreated reaches it only through views?.also, so
     * its setup does nothing when the binding is null.
     */
    private var views: FragmentPickYourNumbersEntryBinding? by writableViewScoped()

    /**
     * Price from the most recent RefreshLoaded, and null until one arrives; ActionObserver reads
     * it to put the amount back on the button after a failed add.
     */
    var selectedAmount: MonetaryAmountDTO? = null

    override fun injectDependencies() {
        membersInjector().injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the restored state is already in the view model
        // when the observers attach.
        viewModel.restoreState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentPickYourNumbersEntryBinding.inflate(inflater, container, false).also {
        // The inflated root isn't attached to the container here; the binding is kept so
        // onViewCreated can reach the child views.
        views = it
    }.root

    override fun onSaveInstanceState(outState: Bundle) {
        // Pairs with restoreState in onCreate, so the view model writes its own state into the
        // bundle.
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views?.also { views ->

            val yellow = ResourcesCompat.getColor(resources, R.color.cta_primary, context?.theme)
            // Takes the primary call-to-action colour and a second colour from the alpha38
            // resource; both are resolved against the current context's theme.
            views.butAddToCart.setButtonColors(
                yellow,
                ResourcesCompat.getColor(
                    resources,
                    R.color.cta_primary_alpha38,
                    context?.theme
                )
            )
            views.butAddToCart.setAutoplaySuffix(getString(R.string.pick_your_numbers_add_to_cart_price_suffix))
            views.butAddToCart.setOnClickListener {
                // The result doesn't come back here; it arrives through addToCartState and is
                // handled by ActionObserver.
                viewModel.addToCart(childFragmentManager, false)
            }

            views.numberSelection.setBaseColorResource(R.color.MonoColour_800)
            views.numberSelection.setBoxBackgroundColorResource(R.color.white)
            views.numberSelection.setBoxSelectedColorResource(R.color.link)
            views.numberSelection.setTextColorResource(R.color.link)
            views.numberSelection.setTextFadedColorResource(R.color.gray)
            views.numberSelection.setPreferredNumberSizeResource(R.dimen.number_selection_large_square_size)

            // Tap, double tap and long press all call toggleNumber with the same index, so all
            // three gestures act the same way.
            views.numberSelection.numberSelectionListener = object : NumberSelectionView.NumberSelectionListener {
                override fun onNumberDoubleTapped(numberSelectionView: NumberSelectionView, index: Int) {
                    viewModel.toggleNumber(index)
                }

                override fun onNumberLongPressed(numberSelectionView: NumberSelectionView, index: Int) {
                    viewModel.toggleNumber(index)
                }

                override fun onNumberTapped(numberSelectionView: NumberSelectionView, index: Int) {
                    viewModel.toggleNumber(index)
                }
            }

            views.txtMoreInfo.setOnClickListener {
                PickYourNumbersInfoDialogFragment.show(childFragmentManager, null)
            }

            // The cover stays in its loading state until StateObserver receives RefreshLoaded,
            // which shows the content, or RefreshFailed, which shows an error.
            views.coverLayout.showLoading(true)

            // observe the view model
            observeForView(viewModel.selection, SelectionObserver(views, this))
            // Each observer gets the binding and this fragment, and ActionObserver also gets the
            // root view so it can anchor its Snackbar.
            observeForView(viewModel.refreshState, StateObserver(views, this))
            observeForView(viewModel.addToCartState, ActionObserver(views, this, view))
        }
    }

    class SelectionObserver(
        private val views: FragmentPickYourNumbersEntryBinding,
        private val fragment: PickYourNumbersEntryFragment
    ) : Observer<MultiGameSelection?> {

        /**
         * A null selection is ignored, and the views keep whatever they last showed.
         */
        override fun onChanged(t: MultiGameSelection?) {
            t?.also {
                views.txtNumberCount.text =
                    fragment.getString(R.string.pick_your_numbers_number_count_title,
                        it.picksAvailable.toString())
                // The picked-numbers strip gets the selected list and the number of picks
                // available. For example, 3 selected out of 6 available.
                views.pickedNumbers.setNumbers(it.selected.toList(), it.picksAvailable)
                views.txtWarningMessage.text = it.getNumberEntryWarning(fragment.resources)

                views.numberSelection.setSelectedNumbers(it.selected.toList())
                // Unselected numbers fade only when no picks remain. For example, with 6 available
                // and 6 selected, picksRemaining is 0.
                views.numberSelection.fadeUnselectedNumbers = it.picksRemaining == 0

                // With an empty selection the button is disabled, so addToCart can't be started
                // from the button without any numbers.
                views.butAddToCart.isEnabled = it.selected.isNotEmpty()

                timber.log.Timber.d("Out of range: %s", it.outOfRange)

                // The delayed transition on coverLayout is skipped when isRunningTest returns
                // true.
                if (!isRunningTest()) {
                    TransitionManager.beginDelayedTransition(views.coverLayout)
                }
            }
        }
    }

    class StateObserver(
        private val views: FragmentPickYourNumbersEntryBinding,
        private val fragment: PickYourNumbersEntryFragment
    ) : Observer<RefreshState?> {

        /**
         * Handles three refresh states: loaded shows the content and fills in the game details,
         * failed shows a generic error, and loading shows the spinner again.
         */
        override fun onChanged(t: RefreshState?) {
            t?.also { refreshState ->
                when (refreshState) {
                    is RefreshState.RefreshLoaded -> {
                        views.coverLayout.showContent()

                        // The title gets the minimum and maximum game counts as text. For example,
                        // 2 and 10 fill the two format arguments.
                        views.labelTitle.text = fragment.getString(
                            R.string.pick_your_numbers_game_count_label,
                            refreshState.gameInfo.minGameCount.toString(),
                            refreshState.gameInfo.maxGameCount.toString()
                        )

                        // buildIconics turns icon markup in the string into icons before it is set
                        // as the text.
                        views.txtMoreInfo.text = fragment.getString(R.string.pick_your_numbers_find_out_more).buildIconics()

                        // Stored on the fragment because ActionObserver needs the price again when
                        // an add fails.
                        fragment.selectedAmount = refreshState.gameInfo.price
                        views.butAddToCart.showAmount(fragment.selectedAmount, true)

                        // The grid offers numbers from firstNumber to lastNumber of the loaded
                        // game.
                        views.numberSelection.setNumberRange(
                            refreshState.gameInfo.firstNumber,
                            refreshState.gameInfo.lastNumber
                        )
                    }

                    is RefreshState.RefreshFailed ->
                        views.coverLayout.showError(fragment.getString(R.string.global_general_error_page_generic_error_message))

                    is RefreshState.RefreshLoading ->
                        views.coverLayout.showLoading(true)
                }
            }
        }
    }

    class ActionObserver(
        private val views: FragmentPickYourNumbersEntryBinding,
        private val fragment: PickYourNumbersEntryFragment,
        private val rootView: View
    ) : Observer<AddToCartState?> {

        override fun onChanged(t: AddToCartState?) {
            t?.also {
                when (it) {
                    is AddToCartState.AddToCartInProgress -> {
                        // Number selection is disabled while the add is running, so the pick can't
                        // change mid-request.
                        views.butAddToCart.showLoading()
                        views.numberSelection.isEnabled = false
                    }

                    is AddToCartState.AddToCartSuccess -> {
                        views.butAddToCart.stopLoading()
                        // Selection stays disabled on success, because the flow goes on to the
                        // cart.
                        views.numberSelection.isEnabled = false

                        fragment.navigator.openCart()
                    }

                    is AddToCartState.AddToCartFailed -> {
                        views.butAddToCart.stopLoading()

                        // The amount is shown again only if a price has loaded; otherwise the
                        // button keeps its state after stopLoading.
                        if (fragment.selectedAmount != null) {
                            views.butAddToCart.showAmount(fragment.selectedAmount, true)
                        }

                        val failureEvent = it.failure
                        // The Snackbar shows only when tryConsume returns true for this failure,
                        // so delivering the same failure state again doesn't show it again.
                        if (failureEvent.tryConsume()) {
                            Snackbar.make(rootView, R.string.global_toast_failed, Snackbar.LENGTH_SHORT).show()
                        }

                        // After a failure the user can change numbers and retry.
                        views.numberSelection.isEnabled = true
                    }
                }
            }
        }
    }

    override fun getLabel(): String? {
        // A fixed label returned through the Labeled interface.
        return "Play My Numbers Lottery Play Screen"
    }

    override fun getToolbarTitle(): String? {
        // Returns null, so this screen gives no toolbar title.
        return null
    }

}
