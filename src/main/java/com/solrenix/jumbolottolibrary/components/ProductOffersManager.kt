/*
 * Fetches product offers and pricing info from the API and chooses between pricing-specific and
 * default endpoints. The choice rests on a pricing id that comes from a locally set value first
 * and from the subvariant manager second. Offers come back either as background Bolts tasks or
 * through a suspending call. A customer id change invalidates the cached default offers, and
 * setPricingId redirects all later calls to the pricing endpoints.
 */
package com.solrenix.jumbolottolibrary.components

import app.api.JumboApi
import bolts.Task
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.result.ProductOffersResult
import com.solrenix.services.result.ProductPricingInfoResult
import com.solrenix.util.networking.retrofit.tasks.TaskResult
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior
import java.util.Locale
import timber.log.Timber

class ProductOffersManager internal constructor(
    private val jumboApiService: JumboApi,
    private val subvariantManager: SubvariantManager,
    customerManager: CustomerDataManager
) {

    /**
     * The currently active pricing ID
     */
    private var pricingId: String? = null

    init {
        // Registered once at construction; any customer id change, including to or from null,
        // triggers refresh.
        customerManager.addCustomerIdListener(object : CustomerDataManager.CustomerIdChangeListener {

            override fun onCustomerIdChanged(oldCustomerId: String?, newCustomerId: String?) {
                refresh()
            }

        })
    }

    fun refresh() {
        // Only the default offers call is invalidated; pricing-specific offer calls keep their
        // cache.
        jumboApiService.getProductOffers().invalidate()
    }

    /**
     * Shortcut that uses the default IfAvailable cache behaviour.
     */
    val productOffers: Task<TaskResult<ProductOffersResult>>
        get() = getProductOffers()

    /**
     * Return the current product offers. If a pricing id is available, will return the
     * offers for that pricing id. If not, will return the normal product offers
     */
    fun getProductOffers(cacheBehavior: CacheBehavior = CacheBehavior.IfAvailable): Task<TaskResult<ProductOffersResult>> {
        val pricingID = resolvePricingId()
        return if (pricingID != null) {
            Timber.d("Getting product offers by pricing id %s", pricingID)
            jumboApiService.getPricingProductOffers(pricingID).withBehavior(cacheBehavior).background()
        } else {
            Timber.d("Getting product offer without pricing id")
            jumboApiService.getProductOffers().withBehavior(cacheBehavior).background()
        }
    }

    suspend fun requestProductOffers(cacheBehavior: CacheBehavior?, pricingId: String?): ProductOffersResult {
        // A pricingId argument overrides the resolved one, and a null cacheBehavior falls back to
        // IfAvailable.
        val id = pricingId ?: resolvePricingId()
        return if (id != null) {
            Timber.d("Getting product offers by pricing id %s", id)
            jumboApiService.getPricingProductOffers(id).withBehavior(cacheBehavior ?: CacheBehavior.IfAvailable).await()
        } else {
            Timber.d("Getting product offer without pricing id")
            jumboApiService.getProductOffers().withBehavior(cacheBehavior ?: CacheBehavior.IfAvailable).await()
        }
    }

    fun getProductOffer(
        cacheBehavior: CacheBehavior, id: String,
        includeAliases: Boolean
    ): Task<ProductOfferDTO> {
        // The selector runs only if fetching succeeds; a fetch fault passes through, and a missing
        // offer faults the returned task.
        return getProductOffers(cacheBehavior).onSuccess(ProductOfferSelector(id, includeAliases))
    }

    fun getProductPricingInfo(
        behavior: CacheBehavior?,
        id: String
    ): Task<TaskResult<ProductPricingInfoResult>> {
        val pricingID = resolvePricingId()
        // Locale.US keeps lowercasing independent of the device locale, so "ABC" always becomes
        // "abc".
        val lowerId = id.lowercase(Locale.US)
        // A null or empty resolved pricing id selects the plain offer info endpoint; behavior must
        // be non-null, because the !! below throws otherwise.
        return (if (pricingID.isNullOrEmpty()) jumboApiService.getProductOfferInfo(lowerId) else jumboApiService.getProductPricingInfo(
            lowerId,
            pricingID
        ))
            .withBehavior(behavior!!).background()
    }

    /**
     * Returns the current pricing id, favoring current set value, then checking the subvariant
     * @return the currently set pricing id, or null if no pricing id currently set
     */
    private fun resolvePricingId(): String? {
        // A locally set id wins, so after setPricingId("p1") the result is "p1" whatever the
        // subvariant holds; otherwise the subvariant's pricingID is used.
        return pricingId.takeIf { pricingID -> pricingID != null }
            ?: subvariantManager.pricingID
    }

    fun setPricingId(pricingId: String) {
        // Takes only non-null values, so once set it cannot be cleared through this method, and no
        // cache is invalidated.
        this.pricingId = pricingId
    }

}
