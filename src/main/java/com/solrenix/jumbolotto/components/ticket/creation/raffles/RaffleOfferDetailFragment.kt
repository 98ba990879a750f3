/*
 * Shows the detail screen for one raffle ticket book, picked by the book key passed in the
 * arguments, and lets the user add it to the cart, optionally as a recurring purchase. The shared
 * RaffleViewModel drives the screen: ProductOfferObserver receives each offer result, finds the
 * book in the draw, then calls bindOffer. bindOffer sets up the recurring card, images, info view
 * and add-to-cart button. SubscriptionInfoAdapter lists recurring prize information, but only
 * while the offer is a subscription or autoplay. Clicks and checkbox changes go back to the view
 * model or re-price the button.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.api.Marker
import app.recycler.decor.ListEdgeDecoration
import app.recycler.decor.SpacingDecoration
import app.recycler.decor.ViewTypeFilter
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.common.recycler.PagingDisplayItemAdapter
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.RaffleDrawTypeHeader
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.RecurringPrizeInformationDisplayItem
import com.solrenix.jumbolotto.databinding.FragmentRaffleOfferDetailBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolotto.utils.FragmentLookup
import com.solrenix.jumbolottolibrary.components.CartManager
import com.solrenix.jumbolottolibrary.components.RecurringPurchaseFeatures
import com.solrenix.jumbolottolibrary.ui.OfferCacheKeys
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.common.IconViewHolder
import com.solrenix.jumbolottolibrary.ui.common.TranslationItemViewHolder
import com.solrenix.jumbolottolibrary.ui.ticket.creation.RaffleInfoView
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.jumbolottolibrary.utils.transition.Transitions
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.services.dto.RecurringAvailability
import com.solrenix.services.dto.RecurringPurchaseType
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketBookOfferDTO
import com.solrenix.services.dto.productoffer.raffle.RecurringPrizeInformationDTO
import com.solrenix.util.extension.observeForView
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.viewScoped
import javax.inject.Inject

/**
 * Hosts the raffle book detail; when the book cannot be shown it hands off through
 * RaffleDetailListener.
 */
class RaffleOfferDetailFragment : BaseFragment(), Marker {

    /**
     * Decides whether the product offer is a subscription or an autoplay offer; bindOffer relies
     * on this to show the recurring card.
     */
    @Inject
    lateinit var offerStatusHelper: RecurringPurchaseFeatures

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Passed to the TranslationItemViewHolder creator in the adapter, so each holder gets its
     * loader from the provider.
     */
    @Inject
    lateinit var imageLoaderProvider: javax.inject.Provider<ImageLoader>

    private lateinit var subscriptionInfoListAdapter: SubscriptionInfoAdapter

    private val viewModel: RaffleViewModel by SharedViewModelProperty(RaffleViewModel::class.java, null)
    /**
     * Nullable; methods that read it return early when it is null.
     */
    private var views: FragmentRaffleOfferDetailBinding? by viewScoped()

    /**
     * Set once in onCreate. The observer and the click listener skip their work while it is null.
     */
    private var bookKey: String? = null

    /**
     * Re-prices the add-to-cart button whenever the recurring checkbox changes. It uses the
     * product offer from the result captured when the listener was attached.
     */
    private class RecurringCheckedListener(
        private val offer: RaffleTicketBookOfferDTO,
        private val result: ResultOrError<*, *>,
        private val fragment: RaffleOfferDetailFragment
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val offerData = result.result as RaffleViewModel.RaffleOffer?
            fragment.updateAddToCartButton(offerData?.offer, offer)
        }
    }

    /**
     * Returning null leaves the toolbar without a title from this fragment.
     */
    override fun getToolbarTitle(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // Fails fast when the fragment was not built through newInstance. A key that is present
        // but holds null still passes, leaving bookKey null.
        if (args == null || !args.containsKey(BUNDLE_BOOK_KEY)) {
            throw IllegalStateException("Fragment arguments missing")
        }

        bookKey = args.getString(BUNDLE_BOOK_KEY)

        setupTransitions()

        // Created here, before any view exists, so the adapter and its prize and branding state
        // outlive view recreation.
        subscriptionInfoListAdapter = SubscriptionInfoAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentRaffleOfferDetailBinding.inflate(inflater, container, false).also {
            views = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tags the root with TAG under the espresso id.
        view.setTag(R.id.espresso, TAG)

        val v = views ?: return
        // Shared-element transitions pair views by transition name. The info view's name comes
        // from the book key, so it is specific to this book.
        ViewCompat.setTransitionName(v.imgHeader, "header_image")
        ViewCompat.setTransitionName(v.raffleInfoView, OfferCacheKeys.raffleTicketBookKey(bookKey))
        // Scrolling is left to the enclosing layout, so the list does not scroll on its own.
        v.recycler.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context)
        v.recycler.layoutManager = layoutManager
        v.recycler.adapter = subscriptionInfoListAdapter

        // Applies the half-top, half-bottom spacing margins to the info view's card.
        DisplayItemSpacing.HALF_TOP_HALF_BOTTOM.applyMargins(v.raffleInfoView.cardView)

        observeForView(viewModel.offerResult, ProductOfferObserver(v, this))

        observeForView(viewModel.isAddingToCart, AddToCartLoadingObserver(v))

        // A null theme is ignored, so the adapter keeps the last non-null branding.
        observeForView(viewModel.productOffer, Observer<BrandTheme?> {
            it?.let { branding ->
                subscriptionInfoListAdapter.branding = branding
            }
        })
    }

    override fun injectDependencies() {
        ComponentHolder.componentFor(requireActivity()).inject(this)
    }

    /**
     * Does nothing until both the product offer and the draw are present. The recurring card
     * follows recurringAvailability: Never hides it, Always checks and hides the box, and Optional
     * or Unknown show a title and subtitle from the recurring message, falling back to string
     * resources.
     */
    private fun bindOffer(
        productOffer: ProductOfferRaffleTicketDTO?,
        draw: RaffleDrawDTO?,
        offer: RaffleTicketBookOfferDTO
    ) {
        if (productOffer == null || draw == null) return
        val v = views ?: return

        val isSubscription = offerStatusHelper.isSubscriptionOffer(productOffer)
        val isAutoplay = offerStatusHelper.isAutoplayOffer(productOffer)
        if (isSubscription || isAutoplay) {
            v.recurringCard.visibility = View.VISIBLE
            // The card and checkbox are made visible first; the availability branch below may hide
            // them again.
            v.recurringCheckLayout.visibility = View.VISIBLE
            v.chkRecurring.visibility = View.VISIBLE

            val availability = productOffer.recurringAvailability
            when (availability) {
                // hideRecurringCard also unchecks the box, so a hidden card cannot leave the
                // purchase marked recurring.
                RecurringAvailability.Never -> hideRecurringCard()
                RecurringAvailability.Always -> {
                    v.chkRecurring.isChecked = true
                    // The box stays checked but hidden. updateAddToCartButton then treats it as
                    // unchecked, so it falls back on the Always availability to show the recurring
                    // price.
                    v.chkRecurring.visibility = View.GONE
                    val stringId = if (isSubscription) {
                        R.string.ticket_creation_raffle_text_subscribe_always
                    } else {
                        R.string.ticket_creation_raffle_text_autoplay_always
                    }
                    v.txtRecurringTitle.text = getString(stringId)
                }
                RecurringAvailability.Optional, RecurringAvailability.Unknown -> {
                    val title = productOffer.recurringInformation?.recurringMessage?.title
                        ?: if (isSubscription) {
                            getString(R.string.ticket_creation_raffle_text_subscribe)
                        } else {
                            getString(R.string.ticket_creation_raffle_text_autoplay)
                        }
                    v.txtRecurringTitle.text = title

                    val subtitle =
                        productOffer.recurringInformation?.recurringMessage?.paragraph
                            ?: if (isSubscription) {
                                getString(R.string.ticket_creation_raffle_text_subscribe_sub_title)
                            } else {
                                null
                            }
                    if (subtitle == null) {
                        v.txtRecurringSubtitle.visibility = View.GONE
                    } else {
                        v.txtRecurringSubtitle.visibility = View.VISIBLE
                        v.txtRecurringSubtitle.text = subtitle
                    }
                }
            }
        } else {
            hideRecurringCard()
        }

        if (draw.imageUrl == null) {
            v.imgHeader.visibility = View.GONE
        } else {
            v.imgHeader.visibility = View.VISIBLE
            imageLoader.loadImage(draw.imageUrl, v.imgHeader)
        }

        // The info view's action button leads to notifyDetailRequested, the same path used when
        // the book cannot be found.
        v.raffleInfoView.bind(productOffer.lottery?.id, offer)
        v.raffleInfoView.setActionClickListener(object : RaffleInfoView.ActionClickListener {
            override fun onActionClick(view: RaffleInfoView) {
                notifyDetailRequested()
            }
        })

        offer.bonusPrize?.let {
            imageLoader.loadImage(it.image, v.imgBonusPrize)
        }
        v.imgBonusPrize.visibility = View.GONE

        // Runs after the checkbox state above is settled, so the price reflects the final
        // recurring choice.
        updateAddToCartButton(productOffer, offer)

        // Setting this triggers refreshItems only when the value changes; while false the prize
        // list is empty.
        subscriptionInfoListAdapter.subscribed = isSubscription || isAutoplay

        // Replaces any earlier click listener, so only the latest bound offer and draw are used.
        v.addToCartButton.setOnClickListener(
            SubscribeClickListener(
                binding = v,
                isAutoplay = isAutoplay,
                isSubscription = isSubscription,
                fragment = this,
                productOffer = productOffer,
                draw = draw,
                offer = offer
            )
        )
    }

    /**
     * Unchecking matters: SubscribeClickListener sends the checkbox state as the enabled flag of
     * the recurring options.
     */
    private fun hideRecurringCard() {
        val v = views ?: return
        v.chkRecurring.isChecked = false
        v.recurringCard.visibility = View.GONE
    }

    private fun setupTransitions() {
        val transitionInflater = TransitionInflater.from(context)
        // The fade waits for DURATION_STANDARD, the same length as the shared-element move, so the
        // move finishes before the rest fades in.
        enterTransition =
            transitionInflater.inflateTransition(android.R.transition.fade).setStartDelay(Transitions.DURATION_STANDARD)
        returnTransition = transitionInflater.inflateTransition(android.R.transition.fade)
        sharedElementEnterTransition = Transitions.createMove(Transitions.DURATION_STANDARD)
        sharedElementReturnTransition = Transitions.createMove(Transitions.DURATION_STANDARD)
    }

    /**
     * The button suffix is the recurring message's frequency, or else a type-specific string. For
     * example, an Autoplay offer with no frequency gets the draw text. Favourite, Unknown and a
     * null type get an empty suffix.
     */
    private fun updateAddToCartButton(
        productOffer: ProductOfferRaffleTicketDTO?,
        offerDTO: RaffleTicketBookOfferDTO
    ) {
        val v = views ?: return

        v.addToCartButton.run {
            setAutoplaySuffix(productOffer?.recurringInformation?.recurringMessage?.frequency
                ?: when (productOffer?.recurringPurchaseType) {
                    RecurringPurchaseType.Autoplay -> getString(
                        R.string.ticket_creation_raffles_button_text_add_to_cart_draw
                    )
                    RecurringPurchaseType.Subscription -> getString(
                        R.string.ticket_creation_raffles_button_text_add_to_cart_subscription
                    )
                    RecurringPurchaseType.Favourite -> ""
                    RecurringPurchaseType.Unknown -> ""
                    null -> ""
                })

            // The recurring price applies when the box is visible and checked, or when
            // availability is Always even though the box is hidden.
            val checked =
                v.chkRecurring.visibility == View.VISIBLE && v.chkRecurring.isChecked
            val available =
                checked || productOffer?.recurringAvailability == RecurringAvailability.Always
            showAmount(offerDTO.price, available)
        }
    }

    /**
     * Looks up a RaffleDetailListener for this fragment through FragmentLookup and does nothing if
     * none is found.
     */
    fun notifyDetailRequested() {
        FragmentLookup.get(RaffleDetailListener::class.java, this)?.onDetailRequested(this)
    }

    /**
     * Inner class so it can reach imageLoaderProvider. Each setter refreshes the list only when
     * its value actually changes, which avoids extra item updates.
     */
    private inner class SubscriptionInfoAdapter : PagingDisplayItemAdapter() {

        private var prizeInformation: List<RecurringPrizeInformationDTO>? = null

        var subscribed: Boolean = false
            set(value) {
                if (field == value) return

                field = value
                refreshItems()
            }

        var branding: BrandTheme? = null
            set(value) {
                if (ObjectsCompat.equals(field, value)) return
                field = value
                refreshItems()
            }

        init {
            registerViewHolder(RaffleDrawTypeHeader::class.java)
            registerViewHolderFactory(
                TranslationItemViewHolder::class.java,
                TranslationItemViewHolder.createCreator(imageLoaderProvider)
            )
            registerViewHolder(IconViewHolder::class.java)
        }

        fun setPrizeInformation(drawTypes: List<RecurringPrizeInformationDTO>?) {
            if (ObjectsCompat.equals(prizeInformation, drawTypes)) return
            prizeInformation = drawTypes
            refreshItems()
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)

            // Replaces the layout manager set in onViewCreated whenever the adapter is attached.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            val headerViewType = RaffleDrawTypeHeader.VIEW_TYPE

            // The two filters split the spacing work. Edge spacing at half card padding applies
            // only to header rows. Item spacing at full card padding applies to header and
            // translation rows.
            val noTranslation = ViewTypeFilter.ofViewTypes(headerViewType)

            val includeTranslation = ViewTypeFilter.ofViewTypes(
                headerViewType,
                TranslationItemViewHolder.VIEW_TYPE
            )

            recyclerView.addItemDecoration(
                ListEdgeDecoration.Builder().apply {
                    setIncludeStart(true)
                    setIncludeEnd(true)
                    setIncludeEdges(true)
                    setDoubleEdges(false)

                    setFilter(noTranslation)

                    setSpacingResource(
                        recyclerView.resources,
                        R.dimen.form_card_padding_half
                    )
                }.build()
            )

            recyclerView.addItemDecoration(
                SpacingDecoration.Builder().apply {
                    setIncludeStart(true)
                    setIncludeEnd(true)
                    setIncludeEdges(true)
                    setDoubleEdges(false)

                    setFilter(includeTranslation)

                    setSpacing(
                        recyclerView.resources,
                        R.dimen.form_card_padding
                    )
                }.build()
            )

            // No item animator, so swapping rows in updateItems shows no change animations.
            recyclerView.itemAnimator = null
        }

        /**
         * Builds the list from scratch on every change and hands it to updateItems. The list is
         * empty unless subscribed and prize information is set.
         */
        override fun refreshItems() {
            val items = mutableListOf<RecurringPrizeInformationDisplayItem>()

            if (subscribed) {
                val prizes = prizeInformation
                if (prizes != null) {
                    val contentFactory = RecurringPrizeInformationDisplayItem.Item

                    // Prizes are laid out two per row.
                    for (i in prizes.indices step 2) {
                        // A prize whose asSubscriptionInfoItem yields null drops its whole row,
                        // including the right-hand partner.
                        val left: RecurringPrizeInformationDisplayItem.Item? =
                            with(contentFactory) { prizes[i].asSubscriptionInfoItem() }
                        // getOrNull leaves the right cell empty on an odd count. For example, five
                        // prizes give i = 0, 2, 4: rows 0 and 1 are full and row 2 holds only the
                        // fifth prize.
                        val right: RecurringPrizeInformationDisplayItem.Item? =
                            prizes.getOrNull(i + 1)?.let { with(contentFactory) { it.asSubscriptionInfoItem() } }

                        if (left != null) {
                            // The id uses the row index i / 2, so it stays the same for a given
                            // row position across refreshes.
                            items += RecurringPrizeInformationDisplayItem(
                                id = "ticket_draw_types_info_detail${i / 2}",
                                first = left,
                                second = right,
                                spacing = DisplayItemSpacing.NONE
                            )
                        }
                    }
                }
            }

            updateItems(items)
        }
    }

    /**
     * A null loading value is ignored, so the button keeps its current loading state.
     */
    private class AddToCartLoadingObserver<T>(
        private val binding: FragmentRaffleOfferDetailBinding
    ) : Observer<T> {
        override fun onChanged(loading: T) {
            val isLoading = loading as Boolean?
            if (isLoading != null) {
                if (isLoading) {
                    binding.addToCartButton.showLoading()
                } else {
                    binding.addToCartButton.stopLoading()
                }
            }
        }
    }

    /**
     * Captures the state of one bindOffer call. The recurring checkbox is read at click time, not
     * bind time.
     */
    private class SubscribeClickListener(
        private val binding: FragmentRaffleOfferDetailBinding,
        private val isAutoplay: Boolean,
        private val isSubscription: Boolean,
        private val fragment: RaffleOfferDetailFragment,
        private val productOffer: ProductOfferRaffleTicketDTO,
        private val draw: RaffleDrawDTO,
        offer: RaffleTicketBookOfferDTO
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // A draw with no draw data cannot be added, so the click is ignored.
            if (draw.drawData == null) return

            // Recurring options are sent only for subscription or autoplay offers; otherwise the
            // cart request carries null.
            val options = if (isAutoplay || isSubscription) {
                RecurringPurchaseOptionsDTO.builder()
                    .setType(productOffer.recurringPurchaseType)
                    .setAvailability(productOffer.recurringAvailability)
                    .setEnabled(binding.chkRecurring.isChecked)
                    .build()
            } else {
                null
            }

            val bookKey = fragment.bookKey
            if (bookKey != null) {
                fragment.viewModel.addToCart(
                    bookKey,
                    draw.drawData?.drawNumber.toString(),
                    options
                )
            }
        }
    }

    /**
     * Handles each offer result. Errors and empty results are ignored. When the book key is
     * missing from the draw it asks for the detail via the listener; otherwise it binds the offer.
     */
    private class ProductOfferObserver<T>(
        private val binding: FragmentRaffleOfferDetailBinding,
        private val fragment: RaffleOfferDetailFragment
    ) : Observer<T> {

        override fun onChanged(result: T) {
            val results = result as ResultOrError<*, *>?
            if (results != null) {
                val bookKey = fragment.bookKey
                if (results.error == null && results.result != null && bookKey != null) {
                    val data = (results.result as RaffleViewModel.RaffleOffer?)
                    val draw = data?.draw
                    val offer: RaffleTicketBookOfferDTO? = draw?.findOfferByKey(bookKey)

                    // Any missing piece, above all a book key absent from the draw, sends the user
                    // on through notifyDetailRequested instead of binding.
                    if (data == null || draw == null || offer == null) {
                        fragment.notifyDetailRequested()
                    } else {
                        fragment.bindOffer(
                            (results.result as RaffleViewModel.RaffleOffer?)?.offer,
                            (results.result as RaffleViewModel.RaffleOffer?)?.draw,
                            offer
                        )
                        // Attached after bindOffer, so on the first bind the checkbox changes made
                        // there run with no listener attached.
                        binding.chkRecurring.setOnCheckedChangeListener(
                            RecurringCheckedListener(
                                offer = offer,
                                result = results,
                                fragment = fragment
                            )
                        )
                    }

                    (results.result as RaffleViewModel.RaffleOffer?)
                        ?.offer
                        ?.recurringInformation
                        ?.let {
                            // Prize information is pushed whenever the offer has recurring
                            // information, even if binding was skipped. It only shows once
                            // subscribed is true.
                            fragment.subscriptionInfoListAdapter.setPrizeInformation(
                                it.recurringPrizeInformation
                            )
                        }
                }
            }
        }
    }

    /**
     * Implemented by whatever FragmentLookup finds for this fragment, and called when the book
     * cannot be shown or its detail is requested.
     */
    interface RaffleDetailListener {
        fun onDetailRequested(fragment: RaffleOfferDetailFragment)
    }

    companion object {

        private val TAG = RaffleOfferDetailFragment::class.java.simpleName

        private const val BUNDLE_BOOK_KEY = "bookKey"

        /**
         * The only way to build the fragment that satisfies onCreate's argument check.
         */
        fun newInstance(selectedBookKey: String): RaffleOfferDetailFragment {
            val args = Bundle().apply {
                putString(BUNDLE_BOOK_KEY, selectedBookKey)
            }

            return RaffleOfferDetailFragment().apply {
                arguments = args
            }
        }
    }
}
