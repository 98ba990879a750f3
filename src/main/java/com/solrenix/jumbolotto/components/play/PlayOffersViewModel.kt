/*
 * Builds the play screen's state by merging product offers, customer data, segment feature flags
 * and server configuration into one ViewData stream. Offers come from a Retryable that is rebuilt
 * for each pricing ID. Its states are combined with the customer's migration status and balance,
 * the feature flags and the configuration, and each combination yields a new ViewData. Both flows
 * are lazy state flows in viewModelScope, so nothing starts until viewData or refresh first reads
 * them.
 */
package com.solrenix.jumbolotto.components.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lottery.ProductOfferHelper
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableProductOffersViewData
import com.solrenix.jumbolotto.ui.productoffer.unavailable.buildProductOffersUnavailableViewData
import com.solrenix.jumbolottolibrary.components.ProductOffersManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.CustomerMigrationStatus
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductType
import com.solrenix.services.dto.productoffer.RankingDTO
import com.solrenix.services.dto.productoffer.RestrictionsDTO
import com.solrenix.services.result.ProductOffersResult
import com.solrenix.util.async.Retryable
import com.solrenix.util.coroutines.asStateFlow
import com.solrenix.util.lifecycle.livedata.asLiveData
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

class PlayOffersViewModel(
    private val customerManager: CustomerDataManager,
    productOffersManager: ProductOffersManager,
    segmentManager: SegmentManager,
    subvariantManager: SubvariantManager,
    private val translations: TranslationManager,
    private val configManager: ConfigManager
) : ViewModel() {

    /**
     * mapLatest builds a fresh Retryable for each pricing ID and cancels an unfinished mapping
     * when a newer ID arrives. The state flow holds null until the first pricing ID has been
     * mapped.
     */
    private val retryableOffersFlow by lazy {
        @OptIn(ExperimentalCoroutinesApi::class)
        subvariantManager.currentPricingIDFlow.mapLatest { pricingId ->
            Retryable<ViewData.OfferData, CacheBehavior>(
                context = viewModelScope.coroutineContext,
            ) {
                // `it` is the argument given to execute; a null argument falls back to
                // CacheBehavior.IfAvailable.
                val result: ProductOffersResult = productOffersManager.requestProductOffers(it ?: CacheBehavior.IfAvailable, pricingId)
                // Only lottery and raffle ticket offers are kept, and unavailable ones are
                // dropped. Rankings and restrictions pass through unfiltered.
                ViewData.OfferData(
                    offers = ProductOfferHelper
                        .filterProductOffers(
                            result.offers,
                            productTypes = listOf(ProductType.LotteryTicket, ProductType.RaffleTicket),
                            includeUnavailable = false
                        ),
                    rankings = result.rankings,
                    restrictions = result.restrictions
                )
            }.also {
                // Starts loading as soon as the Retryable is created, allowing cached offers, so
                // the first state can come from cache; refresh later re-runs it with
                // CacheBehavior.Skip.
                it.execute(CacheBehavior.IfAvailable)
            }
        }.asStateFlow(viewModelScope, null)
    }

    /**
     * combine emits only after all four inputs have emitted at least once. flatMapLatest follows
     * only the newest Retryable's states. Mapping the customer to CustomerData and applying
     * distinctUntilChanged stops changes to other customer fields from rebuilding the view data.
     */
    private val viewDataStateFlow by lazy {
        @OptIn(ExperimentalCoroutinesApi::class)
        combine(
            retryableOffersFlow.filterNotNull().flatMapLatest { it.states },
            customerManager.customerFlow.mapLatest { it?.let { cus -> CustomerData(cus.migrationStatus, cus.balance) } }.distinctUntilChanged(),
            segmentManager.combinedCanFlow(
                AppFeature.SUB_VARIANT,
                AppFeature.WALLET_BALANCE,
                AppFeature.SOCIAL_SYNDICATES,
                AppFeature.PICK_MY_NUMBERS,
                AppFeature.CUSTOMER_MIGRATION,
                AppFeature.COMMERCIAL_LOTTERIES,
                AppFeature.CHARITY_LOTTERIES,
            ),
            configManager.serverConfigurationFlow
        ) { offersState, customer, segmentFeatures, configuration ->
            val restrictions = when (offersState) {
                is Retryable.State.Loaded -> offersState.result.restrictions
                // when updating, use the previous available ones for now
                is Retryable.State.Loading -> offersState.lastSuccess?.restrictions
                is Retryable.State.Failed -> null
                is Retryable.State.Idle -> null
            }

            // Comparing with true makes a missing flag count as disabled.
            val migrationFeatureEnabled = segmentFeatures[AppFeature.CUSTOMER_MIGRATION] == true
            val subvariantFeatureEnabled = segmentFeatures[AppFeature.SUB_VARIANT] == true
            val activeMigrationConfig = configuration?.activeMigration

            // Built for the view data below, which reports the unavailable offers
            val lotteryProductOffersUnavailable = restrictions?.find { it.productType == ProductType.LotteryTicket }?.let {
                // find takes the first lottery-ticket restriction. When there is none, or
                // restrictions is null because the offers failed or are idle, this stays null.
                buildProductOffersUnavailableViewData(
                    restrictions = it,
                    translationManager = translations,
                    status = customer?.migrationStatus,
                    areMigrationsAvailable = migrationFeatureEnabled,
                    showChangeSubvariant = subvariantFeatureEnabled,
                    activeMigration = activeMigrationConfig
                )
            }
            // Same as above for raffle tickets, with the same migration and subvariant inputs.
            val raffleProductOffersUnavailable = restrictions?.find { it.productType == ProductType.RaffleTicket }?.let {
                buildProductOffersUnavailableViewData(
                    restrictions = it,
                    translationManager = translations,
                    status = customer?.migrationStatus,
                    areMigrationsAvailable = migrationFeatureEnabled,
                    showChangeSubvariant = subvariantFeatureEnabled,
                    activeMigration = activeMigrationConfig
                )
            }
            // Looked up for the view data below, which reports whether these lotteries are enabled
            val commercialLotteriesEnabled = segmentFeatures[AppFeature.COMMERCIAL_LOTTERIES] == true
            // As with the other flags, an absent CHARITY_LOTTERIES entry gives false.
            val charityLotteriesEnabled = segmentFeatures[AppFeature.CHARITY_LOTTERIES] == true

            // The balance is exposed only when WALLET_BALANCE is true. For example, with a balance
            // present and the flag false, customerBalance is null.
            ViewData(
                offers = offersState,
                socialSyndicatesEnabled = segmentFeatures[AppFeature.SOCIAL_SYNDICATES] == true,
                pickYourNumbersEnabled = false,
                customerBalance = customer?.balance.takeIf { segmentFeatures[AppFeature.WALLET_BALANCE] == true },
                lotteryProductOffersUnavailable = lotteryProductOffersUnavailable,
                raffleProductOffersUnavailable = raffleProductOffersUnavailable,
                commercialLotteriesEnabled = commercialLotteriesEnabled,
                charityLotteriesEnabled = charityLotteriesEnabled
            )
        }.asStateFlow(viewModelScope, null)
    }

    /**
     * filterNotNull drops the state flow's initial null, so observers first receive a value only
     * once every combined input has emitted.
     */
    val viewData: LiveData<ViewData> by lazy {
        viewDataStateFlow.filterNotNull().asLiveData(this)
    }

    /**
     * Passes the inverse of forceRefresh to refreshCustomer. Offers always reload with
     * CacheBehavior.Skip. If no Retryable has been emitted yet, value is null and only the
     * customer refresh happens.
     */
    fun refresh(forceRefresh: Boolean) {
        customerManager.refreshCustomer(!forceRefresh)
        retryableOffersFlow.value?.execute(CacheBehavior.Skip, clearCurrent = false, forceRestart = true)
    }

    /**
     * Holds just the two customer fields the view uses, so data-class equality in
     * distinctUntilChanged compares only these.
     */
    private data class CustomerData(
        val migrationStatus: CustomerMigrationStatus?,
        val balance: MonetaryAmountDTO?
    )

    /**
     * offers carries the whole Retryable state rather than only the result, so loading and failure
     * states reach the view alongside the flags.
     */
    data class ViewData(
        val offers: Retryable.State<OfferData>,
        val socialSyndicatesEnabled: Boolean,
        val pickYourNumbersEnabled: Boolean,
        val customerBalance: MonetaryAmountDTO?,
        val lotteryProductOffersUnavailable: UnavailableProductOffersViewData?,
        val raffleProductOffersUnavailable: UnavailableProductOffersViewData?,
        val commercialLotteriesEnabled: Boolean,
        val charityLotteriesEnabled: Boolean
    ) {
        /**
         * The Retryable's result: filtered offers plus the rankings and restrictions from the same
         * response.
         */
        data class OfferData(
            val offers: List<ProductOfferDTO>,
            val rankings: List<RankingDTO>,
            val restrictions: List<RestrictionsDTO>
        )
    }
}
