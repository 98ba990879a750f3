/*
 * Shows a raffle's subscription details as one vertical list: a header, prize rows paired two per
 * line, and an optional winner stories section. The fragment connects two shared view models to a
 * list adapter through observer classes. The adapter keeps the latest offer, branding, raffle
 * ticket and winner stories state, and rebuilds the whole item list whenever one of them changes.
 * The header needs both branding and offer, and branding only arrives after a successful offer
 * result has triggered a lookup by the recurring purchase brand id.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.arch.core.util.Function
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.api.Labeled
import app.display.DisplayItemList
import app.recycler.decor.ListEdgeDecoration
import app.recycler.decor.ViewTypeFilter
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.play.WinnerStoriesViewModel
import com.solrenix.jumbolotto.components.play.displayitems.WinnerStoriesDisplayItem
import com.solrenix.jumbolotto.components.play.displayitems.WinnerStoriesViewHolder
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.RaffleDrawTypeHeader
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.RecurringPrizeInformationDisplayItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.SubscriptionInfoHeaderItem
import com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler.SubscriptionInfoHeaderViewHolder
import com.solrenix.jumbolotto.databinding.FragmentRaffleSubscriptionInfoBinding
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.extension.observeForView
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.lazyViewScoped
import com.solrenix.util.property.writableViewScoped
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter

/**
 * Takes an ImageLoader in its constructor, so it has no no-argument constructor and must be
 * created through a FragmentFactory that can supply that loader.
 */
class RaffleSubscriptionInfoFragment(
    private val imageLoader: ImageLoader
) : Fragment(), Labeled {

    companion object {
        /**
         * Builds the fragment through the manager's fragmentFactory so the constructor argument
         * can be injected; if the class has no class loader, the system class loader is used.
         */
        fun newInstance(fm: FragmentManager): RaffleSubscriptionInfoFragment {
            return fm.fragmentFactory.instantiate(
                RaffleSubscriptionInfoFragment::class.java.classLoader
                    ?: ClassLoader.getSystemClassLoader(),
                RaffleSubscriptionInfoFragment::class.java.name
            ) as RaffleSubscriptionInfoFragment
        }
    }

    private val viewModel: RaffleViewModel by SharedViewModelProperty(
        RaffleViewModel::class.java,
        null
    )
    private val winnerStoriesViewModel: WinnerStoriesViewModel by SharedViewModelProperty(
        WinnerStoriesViewModel::class.java,
        null
    )

    /**
     * Scoped to the view, so it is nullable; both winner story callbacks only ask the stories view
     * model to retry.
     */
    private val subscriptionInfoListAdapter: SubscriptionInfoListAdapter? by lazyViewScoped {
        SubscriptionInfoListAdapter(
            imageLoader,
            object : WinnerStoriesViewHolder.WinnerStoriesListener {
                override fun onBlogPostClicked(id: String) {
                    winnerStoriesViewModel.retry()
                }

                override fun onReadMoreClicked() {
                    winnerStoriesViewModel.retry()
                }
            })
    }

    /**
     * Holds the binding only while the view exists, so code that reads it must handle null.
     */
    private var views: FragmentRaffleSubscriptionInfoBinding? by writableViewScoped()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding before returning its root, so it is ready by the time onViewCreated
        // runs.
        FragmentRaffleSubscriptionInfoBinding.inflate(inflater, container, false).also {
            this.views = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns without wiring anything if the binding or adapter is not available.
        val binding = views ?: return
        val adapter = subscriptionInfoListAdapter ?: return

        val layoutManager = LinearLayoutManager(view.context)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter

        // The offer result drives the raffle ticket rows and also starts the branding lookup for
        // the header.
        observeForView(viewModel.offerResult, OfferDataObserver(this, adapter))

        // Each product offer value goes straight to the adapter as the header's offer.
        observeForView(viewModel.productOffer, SubscriptionObserver(adapter))
    }

    override fun getLabel(): String = "Raffle Subscription Info Screen"

    /**
     * Caches the inputs and turns them into display items; each setter ignores a value equal to
     * the current one, which avoids rebuilding the list for no change.
     */
    class SubscriptionInfoListAdapter(
        imageLoader: ImageLoader,
        winnersListener: WinnerStoriesViewHolder.WinnerStoriesListener
    ) : DiffDisplayItemAdapter() {

        private var offer: BrandTheme? = null
        private var branding: BrandTheme? = null
        private var raffleTicket: ProductOfferRaffleTicketDTO? = null
        /**
         * Decides whether the winner stories section appears and in which state; only rebuildItems
         * reads it.
         */
        private var winnerStories: Retryable.State<WinnerStoriesViewModel.PostsState>? = null

        init {
            registerViewHolderFactory(
                WinnerStoriesViewHolder::class.java,
                WinnerStoriesViewHolder.create(imageLoader, winnersListener)
            )

            val factory = SubscriptionInfoHeaderViewHolder.createFactory(imageLoader)
            registerViewHolderFactory(
                SubscriptionInfoHeaderViewHolder::class.java,
                factory
            )
            // Registered without a factory, unlike the two view holder types above it.
            registerViewHolder(RaffleDrawTypeHeader::class.java)
        }

        /**
         * Replaces the recycler's layout manager, adds spacing and turns off item animations each
         * time the adapter is attached.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            // The filter limits the spacing decoration to winner stories items: it adds space at
            // the start edge only and uses the double form card padding.
            val blogFilter = ViewTypeFilter.ofViewTypes(WinnerStoriesViewHolder.VIEW_TYPE)
            recyclerView.addItemDecoration(
                ListEdgeDecoration.Builder().apply {
                    setIncludeStart(true)
                    setIncludeEnd(false)
                    setDoubleEdges(false)
                    setFilter(blogFilter)
                    setSpacingResource(
                        recyclerView.resources,
                        R.dimen.form_card_padding_double
                    )
                }.build()
            )
            // disable item animations
            recyclerView.itemAnimator = null
        }

        fun setOffer(offer: BrandTheme?) {
            if (this.offer == offer) {
                return
            }
            this.offer = offer
            rebuildItems()
        }

        fun setRaffleTicket(offer: ProductOfferRaffleTicketDTO?) {
            if (this.raffleTicket == offer) {
                return
            }
            this.raffleTicket = offer
            rebuildItems()
        }

        fun setBranding(branding: BrandTheme?) {
            if (this.branding == branding) {
                return
            }
            this.branding = branding
            rebuildItems()
        }

        /**
         * Builds a new list on each call from the cached fields and hands it to updateItems, so
         * the item order is always header, prize rows, then winner stories.
         */
        private fun rebuildItems() {
            val items = DisplayItemList()

            branding?.let { branding ->
                val offer = this.offer
                // The header is added only when both branding and offer are non-null; the
                // recurring content may be null.
                if (offer != null) {
                    items.addItem(SubscriptionInfoHeaderItem(
                        "subscription_info_heading",
                        offer,
                        branding,
                        raffleTicket?.recurringInformation?.recurringContent
                    ))
                }
            }

            // Prize information is shown two entries per row
            raffleTicket?.recurringInformation?.recurringPrizeInformation?.let { prizeInfo ->
                for (index in prizeInfo.indices step 2) {

                    // With five prize entries the loop visits indexes 0, 2 and 4, giving rows
                    // "recurring_prize_information0", "1" and "2"; the last row has no second
                    // entry because getOrNull(5) returns null.
                    val firstDrawType = with(RecurringPrizeInformationDisplayItem.Item) { prizeInfo[index].asSubscriptionInfoItem() }
                    val secondDrawType = prizeInfo.getOrNull(index + 1)?.let {
                        with(RecurringPrizeInformationDisplayItem.Item) { it.asSubscriptionInfoItem() }
                    }

                    // If the first entry of a pair converts to null, the whole row is dropped,
                    // even when the second entry converted.
                    if (firstDrawType != null) {
                        items.addItem(RecurringPrizeInformationDisplayItem(
                            "recurring_prize_information${index / 2}",
                            firstDrawType,
                            secondDrawType,
                            DisplayItemSpacing.NO_TOP_NO_BOTTOM
                        ))
                    }
                }
            }

            // Idle and a loaded Empty result add nothing. Loading adds the item with its loading
            // flag set, Failed adds it with the error, and stories from the configured tag add it
            // with the stories. All three use the same id.
            winnerStories?.let { winners ->
                when (winners) {
                    is Retryable.State.Idle -> {
                    }
                    is Retryable.State.Loading -> {
                        items.addItem(WinnerStoriesDisplayItem("winner_stories", true, null, null))
                    }
                    is Retryable.State.Failed -> {
                        items.addItem(WinnerStoriesDisplayItem("winner_stories", false, null, winners.error))
                    }
                    is Retryable.State.Loaded -> {
                        when (val stories = winners.result) {
                            is WinnerStoriesViewModel.PostsState.Empty -> {
                                // No-op
                            }
                            is WinnerStoriesViewModel.PostsState.FromConfiguredTag -> {
                                items.addItem(WinnerStoriesDisplayItem("winner_stories", false, stories.stories, null))
                            }
                        }.exhaustive
                    }
                }.exhaustive
            }

            updateItems(items.items)
        }
    }

    /**
     * Runs on each offer result. A successful result sets the raffle ticket and then starts
     * observing branding for the brand id carried in that result.
     */
    class OfferDataObserver(
        val fragment: RaffleSubscriptionInfoFragment,
        val adapter: SubscriptionInfoListAdapter
    ) :
        Observer<ResultOrError<RaffleViewModel.RaffleOffer, com.solrenix.util.collections.ImmutableList<com.solrenix.services.common.dto.MessageDTO>>?> {
        override fun onChanged(resultOrError: ResultOrError<RaffleViewModel.RaffleOffer, com.solrenix.util.collections.ImmutableList<com.solrenix.services.common.dto.MessageDTO>>?) {
            // Null values and error results change nothing, so the rows already shown stay in
            // place.
            if (resultOrError == null || !resultOrError.isResultType) {
                return
            }

            adapter.setRaffleTicket(resultOrError.result?.offer)

            // Every new product offer value calls the mapper again, which looks up the product
            // offer for the brand id captured from this result.
            fragment.observeForView(
                Transformations.switchMap(
                    fragment.viewModel.productOffer,
                    BrandingMapper(
                        resultOrError.result?.offer?.asRaffleTicket()?.recurringInformation?.recurringContent?.recurringPurchaseBrandId,
                        this
                    )
                ),
                BrandingObserver(this)
            )
        }

        /**
         * Ignores the switchMap input and returns the view model's product offer for the captured
         * brand id, which may be null.
         */
        class BrandingMapper(
            private val brandingId: String?,
            private val observer: OfferDataObserver
        ) : Function<BrandTheme?, LiveData<BrandTheme?>?> {
            override fun apply(input: BrandTheme?): LiveData<BrandTheme?> {
                return observer.fragment.viewModel.getProductOfferById(brandingId)
            }
        }

        /**
         * Passes only non-null themes to the adapter, so a null value leaves the last branding in
         * place.
         */
        class BrandingObserver(private val observer: OfferDataObserver) :
            Observer<BrandTheme?> {
            override fun onChanged(brandTheme: BrandTheme?) {
                if (brandTheme != null) {
                    observer.adapter.setBranding(brandTheme)
                }
            }
        }
    }

    /**
     * Sends every value to the adapter, including null; a null offer removes the header on the
     * next rebuild.
     */
    class SubscriptionObserver(private val adapter: SubscriptionInfoListAdapter) :
        Observer<BrandTheme?> {
        override fun onChanged(brandTheme: BrandTheme?) {
            adapter.setOffer(brandTheme)
        }
    }
}
