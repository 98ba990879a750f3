/*
 * Builds the paged state for the social syndicates home screen from feature flags, server
 * migration config, the subvariant and pricing ID, and the signed-in customer. Any change in those
 * inputs rebuilds a fresh PagedRetryable and refreshes it. Its results are exposed as LiveData
 * through flatMapLatest, so only the newest pager feeds the screen. The first page gathers product
 * offers, branding, restrictions, customer config and the first groups and sessions. Later pages
 * only append further groups and sessions to the previous view data.
 */
package com.solrenix.jumbolotto.components.socialsyndicates

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lottery.ProductOfferHelper
import com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableProductOffersViewData
import com.solrenix.jumbolotto.ui.productoffer.unavailable.buildProductOffersUnavailableViewData
import com.solrenix.jumbolottolibrary.components.ProductOffersManager
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.core.rest.QueryPageSetting
import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.CustomerMigrationStatus
import com.solrenix.services.dto.ProductType
import com.solrenix.services.dto.configuration.ActiveMigrationDTO
import com.solrenix.services.dto.social.ConfigDTO
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.util.async.PagedResult
import com.solrenix.util.async.PagedRetryable
import com.solrenix.util.bolts.await
import com.solrenix.util.coroutines.toStateFlow
import com.solrenix.util.lifecycle.livedata.toLiveData
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior
import kotlin.math.max
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * The managers are injected. TranslationManager is only obtained through the dagger Lazy when a
 * lottery ticket restriction needs to be turned into view data.
 */
class SocialHomeViewModel(
    configManager: ConfigManager,
    private val socialSyndicatesManager: SocialSyndicatesManager,
    private val productOffersManager: ProductOffersManager,
    private val brandingManager: BrandingManager,
    segmentManager: SegmentManager,
    subvariantManager: SubvariantManager,
    customerData: CustomerDataManager,
    private val translationsLazy: dagger.Lazy<TranslationManager>,
) : ViewModel() {

    /**
     * This does nothing until the combined inputs have emitted once, because the flow starts as
     * null. Reading the lazy flow here also starts collecting it if nothing has read it yet.
     */
    fun refresh(behavior: CacheBehavior) {
        pagedRetryableFlow.value?.refresh(behavior)
    }

    /**
     * Asks the current pager for the next page with cached data allowed. Like refresh, it is a
     * no-op while no pager has been built.
     */
    fun reload() {
        pagedRetryableFlow.value?.nextPage(CacheBehavior.IfAvailable)
    }

    /**
     * This data class is produced by the pager. Later pages derive a new value from the previous
     * one with copy, so the private config and flags carry over from the first page.
     */
    data class SocialViewData(
        val customerId: String?,
        private val config: ConfigDTO,
        val areProductsAvailable: Boolean,
        val productOffersUnavailable: UnavailableProductOffersViewData?,
        private val isSocialSyndicatesEnabled: Boolean,
        val canCreateSyndicates: Boolean,
        val supportsAvatar: Boolean,
        private val supportsStateChange: Boolean,
        val yourGroups: List<GroupDTO>,
        val promotedSessions: List<SessionDetailsDTO>,
        val lotteryKeyBranding: Map<String, BrandTheme>
    ) {
        val hasPromotedSessions: Boolean
            get() = promotedSessions.isNotEmpty()

        val hasYourGroups: Boolean
            get() = yourGroups.isNotEmpty()

    }

    /**
     * The initial null is filtered out. flatMapLatest then drops the results of a replaced pager
     * as soon as the inputs build a new one.
     */
    val state: LiveData<PagedResult<SocialViewData>> by lazy {
        pagedRetryableFlow.filterNotNull().flatMapLatest { it.results }.toLiveData(this)
    }

    /**
     * This is lazy because it reads constructor parameters and viewModelScope. Collection into the
     * StateFlow begins only when state, refresh or reload first touches it.
     */
    private val pagedRetryableFlow: StateFlow<PagedRetryable<SocialViewData, CacheBehavior>?> by lazy {
        combine(
            segmentManager.combinedCanFlow(
                AppFeature.CUSTOMER_MIGRATION,
                AppFeature.SOCIAL_SYNDICATES,
                AppFeature.SUB_VARIANT,
                AppFeature.AVATAR,
            ),
            configManager.serverConfigurationFlow.map {
                // distinctUntilChanged stops server config updates that leave activeMigration
                // unchanged from rebuilding the pager.
                it?.activeMigration
            }.distinctUntilChanged(),
            subvariantManager.currentSubvariantFlow,
            subvariantManager.currentPricingIDFlow,
            customerData.customerFlow.mapLatest { it?.let { CustomerData(it.migrationStatus, it.id) } }
                .distinctUntilChanged()
        ) { canPerformMap, activeMigration, _, pricingId, customer ->
            val isMigrationEnabled = canPerformMap[AppFeature.CUSTOMER_MIGRATION] == true

            // The subvariant value itself is ignored, but each emission still reaches here and
            // replaces the pager. The new pager is refreshed immediately so the screen reloads
            // from page one.
            creatingPagingRetryable(
                customer,
                pricingId,
                isMigrationEnabled,
                canPerformMap[AppFeature.SOCIAL_SYNDICATES] == true,
                canPerformMap[AppFeature.SUB_VARIANT] == true,
                canPerformMap[AppFeature.AVATAR] == true,
                activeMigration
            ).also { it.refresh(CacheBehavior.IfAvailable) }
        }.toStateFlow(
            viewModelScope,
            null
        )
    }

    /**
     * The returned loader is a closure over the flags and config captured when the combine
     * emitted. Changing them requires a new pager, never a mutation of this one.
     */
    private fun creatingPagingRetryable(
        customerData: CustomerData?,
        pricingId: String?,
        isMigrationEnabled: Boolean,
        isSocialSyndicatesEnabled: Boolean,
        isSubvariantEnabled: Boolean,
        isAvatarEnabled: Boolean,
        migrationConfig: ActiveMigrationDTO?
    ): PagedRetryable<SocialViewData, CacheBehavior> {
        return PagedRetryable(
            viewModelScope.coroutineContext,
            10
        ) { pageRequest, previousResult, nullableCacheBehavior ->
            val cacheBehavior = nullableCacheBehavior ?: CacheBehavior.IfAvailable
            // When there is no customer, group requests are skipped in both branches. The page
            // then holds only promoted sessions.
            val customerId = customerData?.id
            // The previous result is needed to append to. The first page, or a missing previous
            // result, falls through to the full load below.
            if (!pageRequest.isFirstPage && previousResult != null) {
                // Further pages only load groups and sessions and append them to the previous result
                val pageSetting = QueryPageSetting(pageRequest.start.toLong(), pageRequest.size.toLong())
                val yourGroups = if (customerId != null) {
                    socialSyndicatesManager.fetchGroupsPage(
                        cacheBehavior == CacheBehavior.IfAvailable,
                        pageSetting
                    ).await().result?.toList().orEmpty()
                } else {
                    listOf()
                }
                // Sessions are fetched whether or not a customer is signed in. A null result
                // becomes an empty list.
                val promotedSessions = socialSyndicatesManager.fetchAllSessionsPage(
                    cacheBehavior == CacheBehavior.IfAvailable,
                    pageSetting
                ).await().result?.toList().orEmpty()
                // The loaded count is the larger of the two lists. For example, 3 groups and 10
                // sessions report 10, so the pager sees a full page while either list still
                // returns items.
                PagedRetryable.LoadResult(
                    max(
                        yourGroups.orEmpty().size,
                        promotedSessions.size
                    ),
                    previousResult.copy(
                        yourGroups = previousResult.yourGroups + yourGroups,
                        promotedSessions = previousResult.promotedSessions + promotedSessions
                    )
                )
            } else {
                // Product offers always use cached data if available, regardless of the refresh
                // behaviour requested for groups and sessions.
                val productOffersResult =
                    productOffersManager.requestProductOffers(CacheBehavior.IfAvailable, pricingId).result
                val lotteryOffers =
                    ProductOfferHelper.getLotteryTicketOffers(productOffersResult.offersOrEmpty)
                val pageSetting = QueryPageSetting(pageRequest.start.toLong(), pageRequest.size.toLong())
                val yourGroups: List<GroupDTO> = if (customerId == null) {
                    emptyList()
                } else {
                    socialSyndicatesManager.fetchGroupsPage(
                        cacheBehavior == CacheBehavior.IfAvailable,
                        pageSetting
                    ).await().result?.toList().orEmpty()
                }
                val promotedSessions: List<SessionDetailsDTO> =
                    socialSyndicatesManager.fetchAllSessionsPage(
                        cacheBehavior == CacheBehavior.IfAvailable,
                        pageSetting
                    ).await().result?.toList().orEmpty()

                // Branding is keyed by offer title. Two offers with the same title produce one
                // entry, with the later lookup overwriting the earlier one.
                val lotteryKeyToBranding = mutableMapOf<String, BrandTheme>()
                lotteryOffers.forEach { lotteryOffer ->
                    lotteryKeyToBranding[lotteryOffer.title] =
                        brandingManager.getBranding(lotteryOffer.title)
                }

                // Only the first restriction for lottery tickets is used. With none,
                // productOffersUnavailable stays null.
                val productOffersUnavailable = productOffersResult.restrictionsOrEmpty.firstOrNull {
                    it.productType == ProductType.LotteryTicket
                }?.let { restriction -> buildProductOffersUnavailableViewData(
                    restriction,
                    translationManager = translationsLazy.get(),
                    status = customerData?.migrationStatus,
                    areMigrationsAvailable = isMigrationEnabled,
                    showChangeSubvariant = isSubvariantEnabled,
                    activeMigration = migrationConfig
                ) }

                // A null customer config throws IllegalStateException. The whole first-page load
                // then fails instead of producing partial view data.
                val viewData = SocialViewData(
                    customerId = customerId,
                    config = socialSyndicatesManager.fetchCustomerConfig().await().result
                        ?: throw IllegalStateException("Config not available"),
                    areProductsAvailable = lotteryOffers.isNotEmpty(),
                    productOffersUnavailable = productOffersUnavailable,
                    isSocialSyndicatesEnabled = isSocialSyndicatesEnabled,
                    canCreateSyndicates = socialSyndicatesManager.canOrganise(),
                    yourGroups = if (pageRequest.isFirstPage || previousResult == null) {
                        yourGroups
                    } else {
                        previousResult.yourGroups
                    },
                    promotedSessions = if (pageRequest.isFirstPage || previousResult == null) {
                        promotedSessions
                    } else {
                        previousResult.promotedSessions
                    },
                    lotteryKeyBranding = lotteryKeyToBranding,
                    supportsAvatar = isAvatarEnabled,
                    supportsStateChange = isSubvariantEnabled,
                )
                // The loaded count is computed the same way as for later pages, so an empty group
                // list for a signed-out user does not hide a full page of sessions.
                PagedRetryable.LoadResult(
                    max(
                        yourGroups.orEmpty().size,
                        promotedSessions.orEmpty().size
                    ),
                    viewData
                )
            }
        }
    }

    /**
     * Only migration status and ID are kept from the customer. This lets distinctUntilChanged
     * ignore customer updates that change neither, so such updates do not rebuild the pager.
     */
    private data class CustomerData(
        val migrationStatus: CustomerMigrationStatus?,
        val id: String
    )
}
