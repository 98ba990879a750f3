/*
 * Hosts raffle ticket creation. The fragment reads an offer key and an optional draw number from
 * its arguments and builds a RaffleViewModel from them through its own view model factory. On
 * first creation it puts a tabs fragment in the content frame. Once the view exists, it observes
 * the view model's brand, loading, offer and cart streams to drive a loading cover, a branded
 * header, error toasts and cart navigation. Offers are reloaded on every resume, prize details are
 * pushed onto the child back stack, and back presses go to a handler over that stack first.
 */
package com.solrenix.jumbolotto.components.ticket.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.api.Marker
import app.fragment.BackPressHandler
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.play.WinnerStoriesViewModel
import com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferDetailFragment
import com.solrenix.jumbolotto.components.ticket.creation.raffles.RafflePrizeFragment
import com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleViewModel
import com.solrenix.jumbolotto.components.ticket.creation.raffles.TabsFragment
import com.solrenix.jumbolotto.databinding.FragmentTicketCreationRaffleBinding
import com.solrenix.jumbolotto.di.ComponentHolder.componentFor
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.ui.productoffer.GradientBinder
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.image.LogoVariant
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.extension.observeForView
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.misc.setPaddingForStatusBar
import com.solrenix.util.property.viewScoped
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class TicketCreationRaffleTicketFragment : TicketCreationBaseFragment(),
    RaffleOfferDetailFragment.RaffleDetailListener, ViewModelHost, Marker {
    /**
     * The getter is renamed because the default getter name of this property would clash with the
     * getViewModelFactory() override below, which returns the delegating factory instead.
     */
    @Inject
    @get:JvmName("getInjectedViewModelFactory")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * A Provider is injected so that a factory is fetched only when the raffle view model is
     * actually created.
     */
    @Inject
    lateinit var factoryProvider: Provider<RaffleViewModel.RaffleViewModelFactory>

    /**
     * Assigned in onCreate. Every observer and the retry listener read it, so it must not be
     * touched before onCreate runs.
     */
    lateinit var viewModel: RaffleViewModel

    private var viewBinding: FragmentTicketCreationRaffleBinding? by viewScoped()

    /**
     * Lazy so that the child fragment manager is read only on first use. It works on the same
     * container where the tabs and prize details are placed.
     */
    private val backPressedHandler: BackPressHandler by lazy {
        BackPressHandler(childFragmentManager, R.id.contentFrame)
    }

    // Builds the raffle view model from this fragment's arguments; winner stories come from the injected factory.
    private val delegatingFactory: ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Winner stories and any unlisted type go to the injected factory, so only
            // RaffleViewModel gets the argument-based construction.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return when {
                    WinnerStoriesViewModel::class.java.isAssignableFrom(modelClass) -> {
                        viewModelFactory.create(modelClass)
                    }
                    RaffleViewModel::class.java.isAssignableFrom(modelClass) -> {
                        // The offer key is mandatory and a missing one throws
                        // IllegalStateException. The draw number may be null and is passed on as
                        // is.
                        checkNotNull(arguments)
                        val productOfferKey =
                            requireArguments().getString("ARG_PRODUCT_OFFER_KEY")
                                ?: throw IllegalStateException()
                        val lotteryDrawNumber =
                            requireArguments().getString("ARG_LOTTERY_DRAW_NUMBER")
                        factoryProvider.get().create(productOfferKey, lotteryDrawNumber)
                    }
                    else -> viewModelFactory.create(modelClass)
                } as T
            }
        }

    override fun getViewModelFactory(): ViewModelProvider.Factory = delegatingFactory

    override fun isBackHandled(): Boolean {
        return backPressedHandler.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before the view model is fetched, because fetching it runs the delegating
        // factory, which needs this key.
        check(requireArguments().containsKey("ARG_PRODUCT_OFFER_KEY")) {
            "Required fragment arguments missing"
        }
        viewModel = ViewModelHost.FragmentViewModels.getViewModel(this, RaffleViewModel::class.java)
        // After recreation the child manager restores the tabs fragment itself. Replacing again
        // here would rebuild the tabs and lose their restored state.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.contentFrame, TabsFragment.newInstance(childFragmentManager))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned so that onViewCreated can reach the
        // views through it.
        return FragmentTicketCreationRaffleBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with true, while the retry button passes false.
        viewModel.loadOffers(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setTag(R.id.espresso, TicketCreationRaffleTicketFragment::class.java.name)
        viewBinding?.run {
            // The cover starts in loading state and stays there until ProductOfferObserver shows
            // content or an error.
            coverLayout.showLoading(true)
            coverLayout.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.loadOffers(false)
                }
            })
            headerContainer.setPaddingForStatusBar()

            this@TicketCreationRaffleTicketFragment.observeForView(
                viewModel.productOffer, BrandingObserver(this, this@TicketCreationRaffleTicketFragment)
            )
            this@TicketCreationRaffleTicketFragment.observeForView(
                viewModel.isLoading, LoadingObserver(this, this@TicketCreationRaffleTicketFragment)
            )
            this@TicketCreationRaffleTicketFragment.observeForView(
                viewModel.offerResult, ProductOfferObserver(this, this@TicketCreationRaffleTicketFragment)
            )
            // A cart error shows a long toast of the joined messages, with a generic failure text
            // as the default. A successful result opens the cart. A null value, or one with
            // neither an error nor a result type, does nothing.
            this@TicketCreationRaffleTicketFragment.observeForView(viewModel.cartResult, Observer {
                it?.run {
                    when {
                        error != null -> {
                            Toast.makeText(
                                context,
                                MessageHelper.concatenateMessagesWithDefault(
                                    context,
                                    error,
                                    "\n",
                                    R.string.global_toast_failed
                                ),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                        isResultType -> navigator.openCart()
                    }
                }
            })
            // The offer result is observed a second time only to reveal the header once a result
            // arrives. Nothing here hides it again.
            this@TicketCreationRaffleTicketFragment.observeForView(viewModel.offerResult, HeaderVisibilityObserver(this@run))
        }
    }

    override fun injectDependencies() {
        componentFor(requireActivity())
            .inject(this)
    }

    /**
     * Answers only by type and ignores the key: true for RaffleViewModel, WinnerStoriesViewModel
     * or their subtypes.
     */
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean {
        requiredType.run {
            return RaffleViewModel::class.java.isAssignableFrom(this) || WinnerStoriesViewModel::class.java.isAssignableFrom(
                this
            )
        }
    }

    override fun onDetailRequested(sender: RaffleOfferDetailFragment) {

    }

    override fun getToolbarTitle(): String? {
        return null
    }

    /**
     * Replaces the tabs with the prize screen and adds the change to the back stack, so a back
     * press returns to the tabs. The four animations are enter, exit, pop-enter and pop-exit, in
     * that order.
     */
    fun showPrizeDetail(hash: Int) {
        childFragmentManager.commit {
            addToBackStack(null)
            setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.slide_left_out,
                R.anim.slide_right_in,
                R.anim.slide_right_out
            )
            replace(
                R.id.contentFrame,
                RafflePrizeFragment.createForItem(hash)
            )
        }
    }

    /**
     * Ignores a null brand. Otherwise it paints the header gradient, tags the logo with the brand
     * name for tests and loads the logo variant drawn on a background.
     */
    class BrandingObserver<T>(
        private val binding: FragmentTicketCreationRaffleBinding,
        private val fragment: TicketCreationRaffleTicketFragment
    ) : Observer<T> {
        override fun onChanged(t: T?) {
            (t as BrandTheme?)?.let { brand ->
                binding.headerContainer.background = GradientBinder(brand)
                binding.lotteryLogo.setTag(R.id.espresso, brand.name)
                fragment.imageLoader.loadLogoImage(
                    brand,
                    LogoVariant.OnBackground,
                    binding.lotteryLogo
                )
            }
        }
    }

    /**
     * Shows the loading cover only when loading is true and no offer result exists yet. For
     * example, a reload on resume after offers have already appeared leaves the content visible.
     * This observer never hides the cover; ProductOfferObserver does that.
     */
    class LoadingObserver<T>(
        private val binding: FragmentTicketCreationRaffleBinding,
        private val fragment: TicketCreationRaffleTicketFragment
    ) : Observer<T> {
        override fun onChanged(isLoading: T?) {
            if ((isLoading as Boolean?) == true && fragment.viewModel.offerResult.value?.result == null) {
                binding.coverLayout.showLoading(true)
            }
        }
    }

    /**
     * Cases in order: null is logged and skipped. An error while loading is ignored, so a pending
     * reload can still succeed. Any other error shows the error cover with the joined messages.
     * Otherwise a non-null result shows content. An error therefore wins over a result, and a
     * value with neither changes nothing.
     */
    class ProductOfferObserver<T>(
        private val binding: FragmentTicketCreationRaffleBinding,
        private val fragment: TicketCreationRaffleTicketFragment
    ) : Observer<T> {
        override fun onChanged(it: T) {
            @Suppress("UNCHECKED_CAST")
            val resultOrError = it as ResultOrError<*, ImmutableList<MessageDTO>>?
            if (resultOrError == null) {
                Timber.d("Ignore empty result")
            } else {
                val isLoading = fragment.viewModel.isLoading.value == true
                when {
                    resultOrError.error != null && isLoading -> Timber.d("Ignoring error while loading")
                    resultOrError.error != null -> binding.coverLayout.showError(
                        MessageHelper.concatenateMessagesWithDefault(
                            fragment.context,
                            resultOrError.error,
                            "\n",
                            R.string.global_general_error_page_generic_error_message
                        )
                    )
                    resultOrError.result != null -> binding.coverLayout.showContent()
                }
            }
        }
    }

    /**
     * Only ever sets the header to visible, and only when a value carries a non-null result.
     */
    class HeaderVisibilityObserver<T>(private val binding: FragmentTicketCreationRaffleBinding) :
        Observer<T> {
        override fun onChanged(it: T) {
            if ((it as ResultOrError<*, *>?)?.result != null) {
                binding.headerContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the argument bundle that onCreate and the delegating factory read back.
     */
    companion object Factory {
        fun createArguments(
            productKey: String,
            lotteryDrawNumber: String?,
            tab: RaffleTab?,
            clickedSource: String?
        ): Bundle {
            return Bundle().apply {
                putString("ARG_PRODUCT_OFFER_KEY", productKey)
                putString("ARG_LOTTERY_DRAW_NUMBER", lotteryDrawNumber)
                // Stores the tab as its ordinal and defaults to PRIZE_INFO when none is given.
                // Reordering RaffleTab therefore changes which tab a stored number selects.
                putInt("ARG_INITIAL_TAB", tab?.ordinal ?: RaffleTab.PRIZE_INFO.ordinal)
                putString("ARG_PRODUCT_CLICKED_SOURCE", clickedSource)
            }
        }

        fun newInstance(
            tab: RaffleTab?,
            productOffer: ProductOfferRaffleTicketDTO,
            lotteryDrawNumber: String?,
            clickedSource: String?
        ): TicketCreationRaffleTicketFragment {
            // Uses the offer's title as the product offer key.
            return newInstanceForKey(
                tab,
                productOffer.title,
                lotteryDrawNumber,
                clickedSource
            )
        }

        fun newInstanceForKey(
            tab: RaffleTab?,
            productOfferKey: String,
            lotteryDrawNumber: String?,
            clickedSource: String?
        ): TicketCreationRaffleTicketFragment {
            return TicketCreationRaffleTicketFragment().apply {
                arguments =
                    createArguments(productOfferKey, lotteryDrawNumber, tab, clickedSource)
            }
        }
    }

    /**
     * Each tab carries a string name, while the arguments store only the ordinal.
     */
    enum class RaffleTab(val tabName: String) {
        PRIZE_INFO("prizes"),
        OFFER_LIST("offers"),
        SUBSCRIPTION_INFO("subscriptions"),
        YOUR_SUPPORT("yoursupport"),
        WINNERS("winners")
    }
}
