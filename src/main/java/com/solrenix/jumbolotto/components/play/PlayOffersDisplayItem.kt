/*
 * A play-screen list adapter that caches its inputs and rebuilds the whole item list whenever one
 * of them changes. Each setter stores its value and calls refreshItems only when the value differs
 * from the cached one. refreshItems waits until offers, the pick-your-numbers flag and the
 * rankings flag are all non-null, then builds an optional balance row, the offer items or a
 * fallback item, and possibly winner stories, and passes the result to updateItems. The init block
 * registers a view holder for each item type, and the holders that take a callback receive the
 * single PlayOffersListener passed in.
 */
package com.solrenix.jumbolotto.components.play

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.components.paperticket.scan.PaperTicketViewHolder
import com.solrenix.jumbolotto.components.play.displayitems.PickYourNumbersViewHolder
import com.solrenix.jumbolotto.components.play.displayitems.SocialSyndicateNavigationViewHolder
import com.solrenix.jumbolotto.components.play.displayitems.WinnerStoriesDisplayItem
import com.solrenix.jumbolotto.components.play.displayitems.WinnerStoriesViewHolder
import com.solrenix.jumbolotto.components.play.displayitems.YourSupportViewHolder
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableGenericViewHolder
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableMigrationViewHolder
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableProductOffersViewData
import com.solrenix.jumbolotto.ui.productoffer.unavailable.buildDisplayItem
import com.solrenix.jumbolotto.ui.productoffer.unavailable.buildNoOffersDisplayItem
import com.solrenix.jumbolotto.ui.productoffer.unavailable.registerProductOffersUnavailableViewHolders
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.ui.common.TextItemViewHolder
import com.solrenix.jumbolottolibrary.ui.money.CustomerBalanceDisplayItem
import com.solrenix.jumbolottolibrary.ui.money.CustomerBalanceViewHolder
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo
import com.solrenix.jumbolottolibrary.ui.productoffer.items.LotteryTicketHolder
import com.solrenix.jumbolottolibrary.ui.productoffer.items.PlayCardHolder
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleTicketHolder
import com.solrenix.jumbolottolibrary.ui.productoffer.items.SyndicateHolder
import com.solrenix.jumbolottolibrary.ui.productoffer.items.TicketViewHolder
import com.solrenix.jumbolottolibrary.ui.productoffer.items.UnavailableRaffleViewHolder
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.productoffer.RankingDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter
import app.display.DisplayItemList
import kotlinx.coroutines.CoroutineScope

/**
 * Only scope, screenLauncher, filter, listener, drawIndex and showWinners are kept as properties;
 * the other dependencies are used only in init to build the view holder factories. drawIndex is
 * passed to addOfferItems as the string resource for the no-offers message.
 */
class PlayOffersDisplayItem(
    brandingManager: BrandingManager,
    imageLoader: ImageLoader,
    upcomingDrawDisplayInfoFactory: UpcomingDrawDisplayInfo.DisplayInfoFactory,
    migrationRestrictionBannerFactory: UnavailableMigrationViewHolder.MigrationViewHolderFactory,
    private val scope: CoroutineScope,
    val screenLauncher: AppNavigator,
    private val filter: FlagChecker,
    private val listener: PlayOffersListener,
    private val drawIndex: Int,
    private val showWinners: Boolean
) : DiffDisplayItemAdapter() {

    /**
     * Set on attach and cleared on detach, and only when the detaching view is the one stored.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * A null productOffers, pickYourNumbersEnabled or rankingsEnabled stops refreshItems from
     * building anything, so the previously shown items stay on screen.
     */
    private var productOffers: List<ProductOfferDTO>? = null
    /**
     * When non-null, the banner replaces all offer items, even if offers are present.
     */
    private var unavailableBanner: UnavailableProductOffersViewData? = null
    /**
     * A null value is treated as an empty list when items are built.
     */
    private var rankings: List<RankingDTO>? = null
    private var pickYourNumbersEnabled: Boolean? = null
    /**
     * A null value leaves out the balance row; rendering is not blocked.
     */
    private var balance: MonetaryAmountDTO? = null
    private var rankingsEnabled: Boolean? = null
    /**
     * Winner stories state; a null value adds no stories item.
     */
    private var storiesState: Retryable.State<WinnerStoriesViewModel.PostsState>? = null
    /**
     * While true, refreshItems returns at once. setSuspended does not rebuild the list itself, so
     * after resuming nothing changes until a setter sees a new value or refreshItems is called
     * directly.
     */
    private var suspended: Boolean = false

    /**
     * Callers pass only the per-screen values; the factory's implementation supplies the shared
     * dependencies that the constructor uses in init.
     */
    fun interface PlayOffersDisplayItemFactory {
        fun create(
            scope: CoroutineScope,
            screenLauncher: AppNavigator,
            filter: FlagChecker,
            listener: PlayOffersListener,
            drawIndex: Int,
            showWinners: Boolean
        ): PlayOffersDisplayItem
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The check keeps a detach from some other RecyclerView from clearing the reference to the
        // view this adapter is still attached to.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Returns 0 when offer items were added, 1 when there were no offers to show
     * and 2 when the unavailable banner was shown instead.
     */
    private fun addOfferItems(
        items: DisplayItemList,
        @StringRes drawName: Int,
        unavailableBanner: UnavailableProductOffersViewData?,
        productOffers: List<ProductOfferDTO>,
        rankings: List<RankingDTO>,
        enabled: Boolean
    ): Int {
        // The banner check comes first, so no offer items are built while a banner is set.
        return if (unavailableBanner != null) {
            items += unavailableBanner.buildDisplayItem("unavailable")
            2
        } else {
            // The codes are read again on every rebuild and passed on only when
            // pickYourNumbersEnabled is exactly true; false sends null.
            val selectedNumbers = PickYourNumbersViewModel.codes
            val newItems = PlayDisplayItems.buildDisplayItems(
                productOffers,
                rankings,
                filter,
                enabled,
                if (pickYourNumbersEnabled == true) {
                    selectedNumbers
                } else {
                    null
                }
            )
            when {
                // An empty result can come from an empty offer list or from items that
                // PlayDisplayItems drops. Either way, one "no_offers" item is added, with its text
                // taken from drawName.
                newItems.isEmpty() -> {
                    items += buildNoOffersDisplayItem(
                        "no_offers",
                        textRes(drawName)
                    )
                    1
                }
                else -> {
                    // The fixed keys such as "unavailable", "no_offers" and "balance" give each
                    // single item a stable identity across rebuilds.
                    items.addAll(newItems)
                    0
                }
            }
        }
    }

    fun refreshItems() {
        if (suspended) return
        // The mutable properties are copied into locals so the null checks below smart-cast them
        // and one rebuild sees one consistent set of values.
        val productOffers = productOffers
        val balance = balance
        val storiesState = storiesState
        val rankingsEnabled = rankingsEnabled
        // pickYourNumbersEnabled is checked on the property but not copied, because addOfferItems
        // reads it again from the property.
        if (productOffers != null && pickYourNumbersEnabled != null && rankingsEnabled != null) {
            val items = DisplayItemList()
            if (balance != null) {
                items += CustomerBalanceDisplayItem.createWithAmount("balance", balance)
            }
            // Despite its name, this holds addOfferItems' status code (0, 1 or 2), not a count of
            // items.
            val offerItemCount = addOfferItems(
                items,
                drawIndex,
                unavailableBanner,
                productOffers,
                rankings.orEmpty(),
                rankingsEnabled == true
            )
            // Stories appear only when real offer items were added. For example, with a banner set
            // the status is 2, and with no offers it is 1; in both cases no stories item is added
            // even if the stories have loaded.
            if (showWinners && offerItemCount == 0) {
                when (storiesState) {
                    null -> Unit
                    is Retryable.State.Loading -> {
                        // The second argument marks the loading state; while loading, no stories
                        // and no error are passed.
                        items += WinnerStoriesDisplayItem("winner_stories", true, null, null)
                    }
                    is Retryable.State.Loaded -> {
                        val posts = storiesState.result
                        // A loaded result that is Empty adds nothing, so the screen shows no
                        // stories section at all.
                        when (posts) {
                            is WinnerStoriesViewModel.PostsState.FromConfiguredTag -> {
                                items += WinnerStoriesDisplayItem("winner_stories", false, posts.stories, null)
                            }
                            is WinnerStoriesViewModel.PostsState.Empty -> Unit
                        }.exhaustive
                    }
                    is Retryable.State.Failed -> {
                        // The error is forwarded to the item so the holder can show the failure
                        // state.
                        items += WinnerStoriesDisplayItem("winner_stories", false, null, storiesState.error)
                    }
                    is Retryable.State.Idle -> Unit
                }.exhaustive
            }
            // The complete list is passed on every rebuild, replacing the previous list as a
            // whole.
            updateItems(items)
        }
    }

    /**
     * Each setter compares values with equality, so setting an equal list or flag does not trigger
     * a rebuild.
     */
    fun setRankingsEnabled(enabled: Boolean?) {
        if (rankingsEnabled != enabled) {
            rankingsEnabled = enabled
            refreshItems()
        }
    }

    fun setSuspended(suspended: Boolean) {
        // Unlike the other setters, this one never calls refreshItems, in either direction.
        this.suspended = suspended
    }

    fun setProductOffers(values: List<ProductOfferDTO>?) {
        // Setting null after offers were shown does not clear the list; refreshItems then skips,
        // and the old items stay.
        if (productOffers != values) {
            productOffers = values
            refreshItems()
        }
    }

    fun setUnavailableBanner(data: UnavailableProductOffersViewData?) {
        if (unavailableBanner != data) {
            unavailableBanner = data
            refreshItems()
        }
    }

    fun setRankings(values: List<RankingDTO>?) {
        if (rankings != values) {
            rankings = values
            refreshItems()
        }
    }

    fun setPickYourNumbersEnabled(enabled: Boolean?) {
        if (pickYourNumbersEnabled != enabled) {
            pickYourNumbersEnabled = enabled
            refreshItems()
        }
    }

    /**
     * A new state object that is equal to the current one is ignored, so repeated equal emissions
     * cause no rebuild.
     */
    fun setWinnerStories(state: Retryable.State<WinnerStoriesViewModel.PostsState>?) {
        if (storiesState != state) {
            storiesState = state
            refreshItems()
        }
    }

    fun setBalance(value: MonetaryAmountDTO?) {
        if (balance != value) {
            balance = value
            refreshItems()
        }
    }

    /**
     * One object serves as the click and callback target for every holder type registered in init,
     * so implementations must handle all of these interfaces.
     */
    interface PlayOffersListener :
        LotteryTicketHolder.TicketClickListener,
        TicketViewHolder.TicketClickListener,
        RaffleTicketHolder.RaffleClickListener,
        YourSupportViewHolder.YourSupportListener,
        SyndicateHolder.SyndicateClickListener,
        WinnerStoriesViewHolder.WinnerStoriesListener,
        SocialSyndicateNavigationViewHolder.NavigationClickListener,
        PickYourNumbersViewHolder.ClickListener,
        UnavailableMigrationViewHolder.MigrationListener,
        UnavailableGenericViewHolder.Listener
    init {
        // Each holder follows the same pattern: when the helper returns no factory, the holder
        // class is registered plainly; otherwise it is registered with the returned factory.
        val yourSupportFactory = YourSupportViewHolder.create(listener)
        if (yourSupportFactory == null) {
            registerViewHolder(YourSupportViewHolder::class.java)
        } else {
            registerViewHolderFactory(YourSupportViewHolder::class.java, yourSupportFactory)
        }
        // The balance holder gets no listener and is always registered plainly.
        registerViewHolder(CustomerBalanceViewHolder::class.java)

        // Product offer holder(s)
        run {
            val factory = LotteryTicketHolder.createFactory(
                upcomingDrawDisplayInfoFactory,
                imageLoader,
                listener
            )
            if (factory == null) {
                registerViewHolder(LotteryTicketHolder::class.java)
            } else {
                registerViewHolderFactory(LotteryTicketHolder::class.java, factory)
            }
        }
        run {
            val factory = TicketViewHolder.createDisplayItem(
                upcomingDrawDisplayInfoFactory,
                imageLoader,
                listener
            )
            if (factory == null) {
                registerViewHolder(TicketViewHolder::class.java)
            } else {
                registerViewHolderFactory(TicketViewHolder::class.java, factory)
            }
        }
        run {
            val factory = PlayCardHolder.createFactory(
                upcomingDrawDisplayInfoFactory,
                imageLoader,
                listener
            )
            if (factory == null) {
                registerViewHolder(PlayCardHolder::class.java)
            } else {
                registerViewHolderFactory(PlayCardHolder::class.java, factory)
            }
        }
        run {
            val factory = RaffleTicketHolder.createFactory(imageLoader, brandingManager, listener)
            if (factory == null) {
                registerViewHolder(RaffleTicketHolder::class.java)
            } else {
                registerViewHolderFactory(RaffleTicketHolder::class.java, factory)
            }
        }
        run {
            val factory = SyndicateHolder.createFactory(imageLoader, brandingManager, listener)
            if (factory == null) {
                registerViewHolder(SyndicateHolder::class.java)
            } else {
                registerViewHolderFactory(SyndicateHolder::class.java, factory)
            }
        }
        run {
            // This holder gets no listener, only the image loader and branding.
            val factory = UnavailableRaffleViewHolder.create(imageLoader, brandingManager)
            if (factory == null) {
                registerViewHolder(UnavailableRaffleViewHolder::class.java)
            } else {
                registerViewHolderFactory(UnavailableRaffleViewHolder::class.java, factory)
            }
        }
        run {
            val factory = SocialSyndicateNavigationViewHolder.creatorFor(listener)
            if (factory == null) {
                registerViewHolder(SocialSyndicateNavigationViewHolder::class.java)
            } else {
                registerViewHolderFactory(SocialSyndicateNavigationViewHolder::class.java, factory)
            }
        }
        run {
            val factory = PickYourNumbersViewHolder.creatorFor(listener)
            if (factory == null) {
                registerViewHolder(PickYourNumbersViewHolder::class.java)
            } else {
                registerViewHolderFactory(PickYourNumbersViewHolder::class.java, factory)
            }
        }
        // Registers the text item holder on this adapter through the holder's own helper rather
        // than the factory pattern used above.
        TextItemViewHolder.registerDefault(this)
        // This factory is declared at the top level of init rather than inside run, so its name
        // stays in scope for the rest of the block.
        val factory = WinnerStoriesViewHolder.create(imageLoader, listener)
        if (factory == null) {
            registerViewHolder(WinnerStoriesViewHolder::class.java)
        } else {
            registerViewHolderFactory(WinnerStoriesViewHolder::class.java, factory)
        }
        // The same listener is passed twice, to fill both the migration listener and the generic
        // listener that the unavailable holders take.
        registerProductOffersUnavailableViewHolders(
            migrationRestrictionBannerFactory,
            listener,
            listener
        )
        // The callback captures screenLauncher and opens the barcode scanner with "Play Screen" as
        // its argument whenever the paper ticket holder invokes it.
        PaperTicketViewHolder.createFactory {
            screenLauncher.openBarcodeScanner("Play Screen")
        }.also {
            if (it == null) {
                registerViewHolder(PaperTicketViewHolder::class.java)
            } else {
                registerViewHolderFactory(PaperTicketViewHolder::class.java, it)
            }
        }
    }
}
