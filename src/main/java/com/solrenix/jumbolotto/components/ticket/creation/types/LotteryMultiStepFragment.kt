/*
 * Runs a two-step lottery ticket flow inside one child container: a draw selection screen first,
 * then a number picking screen pushed on top of it. onCreate reads the game type, the ticket offer
 * and the selected draw from the shared TicketCreationViewModel, and it stops with an error if any
 * of them is missing. The child screens call back through PickNumbersListener and OfferListener to
 * move forward or back. Each move sends a product-clicked analytics event built from the same
 * cached ticket, game type and selected draw. Back presses go to the child stack first.
 */
package com.solrenix.jumbolotto.components.ticket.creation.types

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.core.api.Marker
import app.fragment.BackPressHandler
import com.appboy.ui.R
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationViewModel
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolottolibrary.analytics.segment.Category
import com.solrenix.jumbolottolibrary.analytics.segment.ProductDataBuilder
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentRecurringPurchaseType
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.formatDateForSegment
import com.solrenix.services.dto.GameTypeDTO
import com.solrenix.services.dto.OfferDTO
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.services.dto.RecurringAvailability
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost.FragmentViewModels

class LotteryMultiStepFragment :
    BaseFragment(),
    CommonLotteryStandardDrawSelectionFragment.PickNumbersListener,
    TicketCreationFragment.OfferListener,
    Marker {

    companion object factory {
        /**
         * Only the game type key goes into the arguments, so onCreate looks up the full
         * GameTypeDTO again through the view model.
         */
        fun newInstance(gameTypeDTO: GameTypeDTO): LotteryMultiStepFragment {
            val args = Bundle()
            val fragment = LotteryMultiStepFragment()
            fragment.arguments = args
            args.putString("ARG_GAME_TYPE_KEY", gameTypeDTO.key)
            return fragment
        }
    }

    /**
     * All fields below are filled once in onCreate, and the check there lets later methods treat
     * ticket, gameType and offer as present.
     */
    private var viewModel: TicketCreationViewModel? = null

    private var ticket: ProductOfferLotteryTicketDTO? = null
    private var gameType: GameTypeDTO? = null
    private var offer: OfferDTO? = null
    private var selectedAmount: String? = null

    private lateinit var backHandler: BackPressHandler

    override fun getToolbarTitle(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = FragmentViewModels.getViewModel(this, TicketCreationViewModel::class.java)
        // check throws IllegalStateException when the fragment was created without arguments, for
        // example by some route other than newInstance.
        check(arguments != null) { "Arguments required" }

        val gameTypeKey = arguments?.getString("ARG_GAME_TYPE_KEY")
        gameType = viewModel?.findGameTypeByKey(gameTypeKey)
        ticket = viewModel?.offerHolder?.lotteryOffer
        // The first offer of the game type is the one passed to the number picking screen.
        offer = gameType?.offers?.get(0)
        selectedAmount = viewModel?.selectedDraw
        viewModel?.offerHolder?.statistics

        // If the ticket, the game type or the offer is null, check throws IllegalStateException
        // before any child screen is added.
        check(ticket != null && gameType != null && offer != null) { "Required arguments missing" }

        backHandler = BackPressHandler(childFragmentManager, R.id.container)

        // On recreation the child fragment manager restores its own fragments and back stack, so
        // adding the draw selection again would put a second copy in the container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.container, CommonLotteryStandardDrawSelectionFragment.newInstance(
                        ticket, selectedAmount
                    )
                )
                .commit()
        }
    }

    override fun injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater
            .inflate(com.solrenix.jumbolotto.au.play.R.layout.fragment_lottery_multi_step, container, false)
    }

    /**
     * Replaces the draw selection with the number picker and records the transaction under the
     * draw selection class name, which is the name onOfferDismissed pops to. gameType!! relies on
     * the check in onCreate.
     */
    override fun onPickNumbersClicked(drawNumber: String, drawDayCode: Int) {
        trackProductClicked(ProductSource.LOTTERY_CREATE_PICK_NUMBERS.toValue())
        CommonLotteryTicketFragment.newInstance(gameType!!, offer, drawNumber, drawDayCode)
            .let { pickNumbers ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.container, pickNumbers)
                    .addToBackStack(CommonLotteryStandardDrawSelectionFragment::class.java.simpleName)
                    .commit()
            }
    }

    /**
     * Back handling goes to the BackPressHandler built on the child fragment manager and the same
     * container.
     */
    override fun isBackHandled(): Boolean {
        return backHandler.handleBack()
    }

    /**
     * POP_BACK_STACK_INCLUSIVE also pops the named entry. That undoes the transaction that added
     * the picker, so the draw selection shows again.
     */
    override fun onOfferDismissed() {
        trackProductClicked(ProductSource.LOTTERY_CREATE_PICK_NUMBERS_CLOSED.toValue())
        childFragmentManager.popBackStack(
            CommonLotteryStandardDrawSelectionFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    private fun trackProductClicked(source: String?) {
        // With a selected draw number such as "1234", the draw is found by that number. With none,
        // the first draw date is used.
        val draw = selectedAmount.let { number ->
            if (number != null) ticket?.findDrawByNumber(number) else ticket?.drawDates?.get(0)
        }

        // drawNo is the selected number as a Double, so "1234" becomes 1234.0, or null when
        // nothing is selected. prizePool always comes from the first draw date, even when another
        // draw is selected. recurringPurchaseEnabled is true only when availability is exactly
        // Always.
        selectedAmount.let { amount ->
            AnalyticsUtil.segmentTrackProductClicked(
                ProductDataBuilder(
                    ticket?.title,
                    category = Category.LOTTERY_TICKET.toValue(),
                    drawDate = draw?.date?.let { trackingDate ->
                        trackingDate.formatDateForSegment()
                    },
                    drawNo = amount?.toDouble(),
                    name = gameType?.key,
                    recurringPurchaseEnabled = ticket?.recurringAvailability == RecurringAvailability.Always,
                    recurringPurchaseType = SegmentRecurringPurchaseType.forJumboType(ticket?.recurringPurchaseType),
                    source = source,
                    prizePool = ticket?.drawDates?.get(0)?.prizePool?.amount?.toDouble()
                ).buildProductClicked()
            )
        }
    }
}
