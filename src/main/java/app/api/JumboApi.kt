/*
 * Declares the Retrofit interface for the backend API: sign-in and sign-up, anonymous and customer
 * carts, purchases, orders and draw results, customer profile, spend limits, funds and card
 * providers, social groups and sessions, and analytics, translation and content endpoints.
 * Retrofit builds the implementation from the annotations, so each method only describes one HTTP
 * request: its verb, its path, a static X-Jumbo-Version header, and whether each argument becomes
 * a path segment, query parameter, form field, header or body. The call adapters for TaskCall,
 * CachingTaskCall and CacheUpdatingTaskCall decide how the request runs. Reads marked with Caching
 * return CachingTaskCall. Writes that repeat a read's Cacheable attributes return
 * CacheUpdatingTaskCall, and those matching attributes link a write to the read it affects.
 * Several requests are declared twice under different names, sometimes with and sometimes without
 * caching.
 */
package app.api

import app.annotations.ServiceMethod
import app.retrofit.converters.NewlineJoined
import com.solrenix.services.cache.ApiCacheKey
import com.solrenix.services.cache.Cacheable
import com.solrenix.services.dto.BankAccountDTO
import com.solrenix.services.dto.BaseCartItemRequestDTO
import com.solrenix.services.dto.DepositFromFundRequestDTO
import com.solrenix.services.dto.ModifyCartItemDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.PasswordRecoveryRequestDTO
import com.solrenix.services.dto.UpdateCommunicationPreferencesDTO
import com.solrenix.services.dto.UpdateCustomerDetailsDTO
import com.solrenix.services.dto.cart.PurchaseChannelRequestDTO
import com.solrenix.services.dto.event.EventDTO
import com.solrenix.services.dto.funds.BraintreeCardTokenDTO
import com.solrenix.services.dto.funds.EwayCardTokenDTO
import com.solrenix.services.dto.funds.PayPalBraintreeVaultDTO
import com.solrenix.services.dto.funds.PaystreamCardTokenDTO
import com.solrenix.services.dto.jet.Event
import com.solrenix.services.dto.lottery.CartPromotionRequestDTO
import com.solrenix.services.dto.social.ConfigDTO
import com.solrenix.services.dto.social.CreateGroupDTO
import com.solrenix.services.dto.social.CreateSessionDTO
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.services.dto.social.ModifyGroupRequestDTO
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.services.dto.social.UpdateSessionDTO
import com.solrenix.services.result.AlertListResult
import com.solrenix.services.result.ApiTransferTokenResult
import com.solrenix.services.result.AuthenticationResult
import com.solrenix.services.result.AutoplayListResult
import com.solrenix.services.result.AutoplayResult
import com.solrenix.services.result.BPayDetailsResult
import com.solrenix.services.result.BraintreeClientTokenResult
import com.solrenix.services.result.CardGatewayResult
import com.solrenix.services.result.CartResult
import com.solrenix.services.result.ChangePasswordResult
import com.solrenix.services.result.CheckEmailResult
import com.solrenix.services.result.CheckPlayMigrateResult
import com.solrenix.services.result.CommunicationPreferencesResult
import com.solrenix.services.result.ConfigurationResult
import com.solrenix.services.result.CustomerDetailsGetResult
import com.solrenix.services.result.CustomerDetailsPostResult
import com.solrenix.services.result.CustomerRecurringPurchaseMethodResult
import com.solrenix.services.result.CustomerResult
import com.solrenix.services.result.DeactivateFundResult
import com.solrenix.services.result.DirectDepositDetailsResult
import com.solrenix.services.result.DrawListResult
import com.solrenix.services.result.DrawResult
import com.solrenix.services.result.EmptyResult
import com.solrenix.services.result.EwayClientTokenResult
import com.solrenix.services.result.FavouriteListResult
import com.solrenix.services.result.FavouriteResult
import com.solrenix.services.result.FundActionResult
import com.solrenix.services.result.FundCreatedResult
import com.solrenix.services.result.LocateResult
import com.solrenix.services.result.LogoutResult
import com.solrenix.services.result.OrderResult
import com.solrenix.services.result.OrdersResult
import com.solrenix.services.result.PaymentMethodsResult
import com.solrenix.services.result.PaystreamConfigurationResult
import com.solrenix.services.result.ProductBrandingResult
import com.solrenix.services.result.ProductOffersResult
import com.solrenix.services.result.ProductPricingInfoResult
import com.solrenix.services.result.PurchaseResult
import com.solrenix.services.result.RefreshTokenResult
import com.solrenix.services.result.ServerRootResult
import com.solrenix.services.result.SetPrecommitmentResult
import com.solrenix.services.result.SpendLimitsResult
import com.solrenix.services.result.StatisticsResult
import com.solrenix.services.result.TransactionDetailsResult
import com.solrenix.services.result.TransactionListResult
import com.solrenix.services.result.UpdateDeviceResult
import com.solrenix.services.result.VerifyCustomerResult
import com.solrenix.services.result.herdalert.NotificationsResult
import com.solrenix.services.result.social.SocialSyndicatesResult
import com.solrenix.services.result.translate.TranslationItemListResult
import com.solrenix.services.result.translate.TranslationItemResult
import com.solrenix.services.result.wordpress.WordpressTagResult
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.networking.retrofit.tasks.ErrorBodyType
import com.solrenix.util.networking.retrofit.tasks.TaskCall
import com.solrenix.util.networking.retrofit.tasks.caching.CacheUpdatingTaskCall
import com.solrenix.util.networking.retrofit.tasks.caching.Caching
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall

import java.math.BigDecimal

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service definition for the backend API.
 */
interface JumboApi {

    /**
     * Form-encoded POST, so the email and password go in the request body as email=…&password=…
     * and never in the URL. It is one of the four methods here marked ServiceMethod; the others
     * are signUp, logout and refreshToken.
     */
    @ServiceMethod
    @FormUrlEncoded
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/login")
    fun login(@Field("email") email: String, @Field("password") password: String): TaskCall<AuthenticationResult>

    /**
     * Sends sixteen form fields in one POST. Every parameter is non-null, so every field is
     * present in each request, and an empty string is sent as an empty value rather than left out.
     * With Retrofit's built-in string conversion, receive_emails becomes "true" or "false". The
     * date of birth is sent exactly as the caller formatted it.
     */
    @ServiceMethod
    @FormUrlEncoded
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/signup")
    fun signUp(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("firstname") firstname: String,
        @Field("lastname") lastname: String,
        @Field("dob") dateOfBirth: String,
        @Field("phone") phone: String,
        @Field("address") address: String,
        @Field("address_number") addressNumber: String,
        @Field("address_street") addressStreet: String,
        @Field("state") state: String,
        @Field("postcode") postCode: String,
        @Field("country") country: String,
        @Field("locale") locale: String,
        @Field("suburb") suburb: String,
        @Field("title") title: String,
        @Field("receive_emails") receiveEmail: Boolean
    ): TaskCall<AuthenticationResult>

    /**
     * GET whose caller-supplied header map is added to the request next to the static version
     * header. Retrofit throws IllegalArgumentException while building the request if any key or
     * value in the map is null.
     */
    @ServiceMethod
    @GET("/v2/logout")
    @Headers("X-Jumbo-Version: 3.1")
    fun logout(@HeaderMap map: Map<String, String>): TaskCall<LogoutResult>

    /**
     * The refresh token travels in the form body under refresh_token rather than in the URL, and
     * nothing else is sent.
     */
    @ServiceMethod
    @FormUrlEncoded
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/refresh")
    fun refreshToken(@Field("refresh_token") refreshToken: String): TaskCall<RefreshTokenResult>

    /**
     * PUT to the same path, with the same limit field, as setSpendLimit; only the verb differs. A
     * period string p gives /v2/spend-limits/p. With Retrofit's built-in conversion the limit is
     * written by BigDecimal.toString, which keeps the scale, so 50.00 goes out as "50.00".
     */
    @FormUrlEncoded
    @Headers("X-Jumbo-Version: 3.1")
    @PUT("/v2/spend-limits/{period}")
    fun updateSpendLimit(@Path("period") period: String, @Field("limit") limit: BigDecimal): TaskCall<EmptyResult>

    /**
     * POST twin of updateSpendLimit. Neither returns a CachingTaskCall or a CacheUpdatingTaskCall,
     * so neither declaration is tied to the getSpendLimits cache entry.
     */
    @FormUrlEncoded
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/spend-limits/{period}")
    fun setSpendLimit(@Path("period") period: String, @Field("limit") limit: BigDecimal): TaskCall<EmptyResult>

    /**
     * The non-null Boolean quickpick field is sent on every call as true or false. The autoplay is
     * picked only by the path id.
     */
    @FormUrlEncoded
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/autoplay/{recurring_purchase_id}/set-quickpick")
    fun setAutoplayQuickpick(
        @Path("recurring_purchase_id") recurringPurchaseId: String,
        @Field("quickpick") quickpick: Boolean
    ): TaskCall<AutoplayResult>

    /**
     * The minimum jackpot is a String here, unlike the BigDecimal limits elsewhere. The caller
     * therefore chooses its exact text, and Retrofit only form-encodes it without any numeric
     * formatting.
     */
    @FormUrlEncoded
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/autoplay/{recurring_purchase_id}/set-minimum-jackpot")
    fun setAutoplayMinimumJackpot(
        @Path("recurring_purchase_id") recurringPurchaseId: String,
        @Field("minimum_jackpot_amount") minimumJackpotAmount: String
    ): TaskCall<AutoplayResult>

    /**
     * POST with no body and no form fields. It carries no FormUrlEncoded, which would demand at
     * least one field, so Retrofit sends an empty request body and the path alone picks the
     * autoplay.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/autoplay/{recurring_purchase_id}/pause")
    fun pauseAutoplay(
        @Path("recurring_purchase_id") recurringPurcahseId: String
    ): TaskCall<AutoplayResult>

    /**
     * Mirror of pauseAutoplay; the two differ only in the last path segment.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/autoplay/{recurring_purchase_id}/unpause")
    fun unpauseAutoplay(
        @Path("recurring_purchase_id") recurringPurchaseId: String
    ): TaskCall<AutoplayResult>

    /**
     * A favourite ticket is addressed by the same recurring_purchase_id path segment the autoplay
     * methods use, and the new name goes in the form body.
     */
    @FormUrlEncoded
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/favourite-tickets/{recurring_purchase_id}")
    fun renameFavouriteTicket(
        @Path("recurring_purchase_id") recurringPurchaseId: String,
        @Field("new_name") newName: String
    ): TaskCall<FavouriteResult>

    /**
     * No duration is given, unlike the cart reads with duration = 15, so the Caching annotation's
     * default value applies. The key is marked customerSpecific, and the method has no parameters
     * that could join it.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/spend-limits")
    @Headers("X-Jumbo-Version: 3.1")
    fun getSpendLimits(): CachingTaskCall<SpendLimitsResult>

    /**
     * Removes the limit for one period, named only by the path segment; no body is sent.
     */
    @DELETE("/v2/spend-limits/{period}")
    @Headers("X-Jumbo-Version: 3.1")
    fun deleteSpendLimit(@Path("period") period: String): TaskCall<EmptyResult>

    /**
     * Bodyless POST with no caching annotations, so the new cart is not declared under the
     * anonCart name that the anonymous cart reads and item writes below share.
     */
    @POST("/v2/anon-cart")
    @Headers("X-Jumbo-Version: 3.1")
    fun createAnonymousCart(): TaskCall<CartResult>

    /**
     * The Cacheable settings here are useMethodName "customerCart", ignoreParameters and
     * customerSpecific. addItemToCustomerCart, removeItemFromCustomerCart, modifyCustomerCartItem and
     * addPromotionToCustomerCart use the
     * same settings and return CacheUpdatingTaskCall. Change these attributes in all five
     * together, or they stop declaring the same cache key.
     */
    @GET("/v2/cart")
    @Headers("X-Jumbo-Version: 3.1")
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Cacheable(customerSpecific = true, ignoreParameters = true, useMethodName = "customerCart")
    fun getCustomerCart(): CachingTaskCall<CartResult>

    /**
     * includeParameters = [0] selects cartId, the first parameter, for the key under the name
     * anonCart. The anonymous-cart writes below also put cartId first. That position has to stay
     * the same in all of them, or their includeParameters stops pointing at the cart id.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Cacheable(includeParameters = [0], useMethodName = "anonCart")
    @GET("/v2/anon-cart/{cart_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getAnonCartById(@Path("cart_id") cartId: String): CachingTaskCall<CartResult>

    /**
     * The same request and cache key as getAnonCartById; CartManager reads the anonymous cart
     * through this name.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Cacheable(includeParameters = [0], useMethodName = "anonCart")
    @GET("/v2/anon-cart/{cart_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getAnonymousCart(@Path("cart_id") cartId: String): CachingTaskCall<CartResult>

    /**
     * Returns CacheUpdatingTaskCall with the same anonCart name, duration and includeParameters as
     * the anonymous cart reads. Its CartResult is therefore declared against the same key as
     * getAnonCartById for that cartId. The item request goes in the body, serialised by whichever
     * Retrofit converter handles BaseCartItemRequestDTO.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Cacheable(includeParameters = [0], useMethodName = "anonCart")
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/anon-cart/{cart_id}/items")
    fun addItemToAnonymousCart(
            @Path("cart_id") cartId: String,
            @Body cartItemRequestDTO: BaseCartItemRequestDTO
    ): CacheUpdatingTaskCall<CartResult>

    /**
     * DELETE with two ids in the path. Because includeParameters = [0] keeps cartItemId (index 1)
     * out of the key, removing any item is declared against the cart's own anonCart entry.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Cacheable(includeParameters = [0], useMethodName = "anonCart")
    @DELETE("/v2/anon-cart/{cart_id}/items/{cart_item_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun removeItemFromAnonymousCart(
            @Path("cart_id") cartId: String,
            @Path("cart_item_id") cartItemId: String
    ): CacheUpdatingTaskCall<CartResult>

    /**
     * Takes three parameters: cart id, item id and the change body. Only index 0 feeds the key, so
     * modifying item i in cart c is declared against the same entry as getAnonCartById(c).
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Cacheable(includeParameters = [0], useMethodName = "anonCart")
    @Headers("X-Jumbo-Version: 3.1")
    @PUT("/v2/anon-cart/{cart_id}/items/{cart_item_id}")
    fun modifyAnonymousCartItem(
        @Path("cart_id") cartId: String,
        @Path("cart_item_id") cartItemId: String,
        @Body modifyCartItemDTO: ModifyCartItemDTO
    ): CacheUpdatingTaskCall<CartResult>

    /**
     * Has the same cache declaration as the other anonCart writes; the promotion request at index
     * 1 goes in the body and is not part of the key.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Cacheable(includeParameters = [0], useMethodName = "anonCart")
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/anon-cart/{cart_id}/promotion")
    fun addPromotionToAnonymousCart(
            @Path("cart_id") cartId: String,
            @Body cartPromotionRequestDTO: CartPromotionRequestDTO
    ): CacheUpdatingTaskCall<CartResult>

    /**
     * The customer cart has no id anywhere in the request. ignoreParameters = true keeps the body
     * out of the declared key, and customerSpecific separates customers. Annotation order does not
     * matter, so listing Cacheable before Caching here, unlike getCustomerCart, changes nothing.
     */
    @Cacheable(customerSpecific = true, ignoreParameters = true, useMethodName = "customerCart")
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/cart/items")
    fun addItemToCustomerCart(
        @Body cartItemRequestDTO: BaseCartItemRequestDTO
    ): CacheUpdatingTaskCall<CartResult>

    /**
     * Unlike the anonymous version, the item id is the only path value. With ignoreParameters =
     * true it does not enter the key either, so removing any item points at the one customerCart
     * entry.
     */
    @Cacheable(customerSpecific = true, ignoreParameters = true, useMethodName = "customerCart")
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @DELETE("/v2/cart/items/{cart_item_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun removeItemFromCustomerCart(@Path("cart_item_id") cartItemId: String): CacheUpdatingTaskCall<CartResult>

    /**
     * Item id in the path and the change in the body. Neither enters the key, for the same reason
     * as in the other customerCart writes.
     */
    @Cacheable(customerSpecific = true, ignoreParameters = true, useMethodName = "customerCart")
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Headers("X-Jumbo-Version: 3.1")
    @PUT("/v2/cart/items/{cart_item_id}")
    fun modifyCustomerCartItem(
        @Path("cart_item_id") cartItemId: String,
        @Body modifyCartItemDTO: ModifyCartItemDTO
    ): CacheUpdatingTaskCall<CartResult>

    /**
     * Same promotion body as addPromotionToAnonymousCart, but no cart id appears in the path or
     * key.
     */
    @Cacheable(customerSpecific = true, ignoreParameters = true, useMethodName = "customerCart")
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class, duration = 15)
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/cart/promotion")
    fun addPromotionToCustomerCart(
            @Body cartPromotionRequestDTO: CartPromotionRequestDTO
    ): CacheUpdatingTaskCall<CartResult>

    /**
     * Returns a plain Retrofit Call rather than a TaskCall, so the caller runs it with execute or
     * enqueue itself. The header map adds call-time headers next to the static version header, and
     * the anonymous cart id fills the path. Neither cart cache declaration is attached.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/anon-cart/{cart_id}/convert")
    fun convertAnonCart(@HeaderMap map: Map<String, String>, @Path("cart_id") anonCartId: String): Call<CartResult>

    /**
     * Bodyless POST to the same path as purchaseCartWithChannel; Retrofit sends an empty body.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/cart/purchase")
    fun purchaseCart(): TaskCall<PurchaseResult>

    /**
     * The PurchaseChannelRequestDTO body is the only difference from purchaseCart.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/cart/purchase")
    fun purchaseCartWithChannel(@Body channel: PurchaseChannelRequestDTO): TaskCall<PurchaseResult>

    /**
     * Empties the customer's cart (before the account is upgraded or closed).
     */
    @DELETE("/v2/cart")
    @Headers("X-Jumbo-Version: 3.1")
    fun clearCart(): TaskCall<EmptyResult>

    /**
     * The filter is fixed in the URL and is already percent-encoded, so the server receives
     * funds.deposit eq true. The payment-methods tag is shared with getCartPaymentMethods,
     * getWithdrawPaymentMethods and getWithdrawalPaymentMethods.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["payment-methods"])
    @GET("/v2/payment_methods?filter=funds.deposit%20eq%20true")
    @Headers("X-Jumbo-Version: 3.1")
    fun getDepositPaymentMethods(): CachingTaskCall<PaymentMethodsResult>

    /**
     * Same path as the deposit variant but filtered on funds.cart. Since the query is part of the
     * declared URL, the two are distinct requests even though neither takes an argument.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["payment-methods"])
    @GET("/v2/payment_methods?filter=funds.cart%20eq%20true")
    @Headers("X-Jumbo-Version: 3.1")
    fun getCartPaymentMethods(): CachingTaskCall<PaymentMethodsResult>

    /**
     * The map supplies free-form query parameters, and the vararg then adds one filter[] parameter
     * per string, in the order given. For example, a map holding offset=0 plus filters a and b
     * gives offset=0, filter[]=a, filter[]=b. With no filters, no filter[] parameter is sent.
     * Retrofit throws if a map key or value is null.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["orders", "clear-on-purchase", "clear-after-migration"])
    @GET("/v2/orders")
    @Headers("X-Jumbo-Version: 3.1")
    fun getOrders(@QueryMap queryParametersMap: Map<String, String>, @Query("filter[]") vararg filterStrings: String): CachingTaskCall<OrdersResult>

    /**
     * show_details is non-null, so it is sent on every call as true or false. The orders,
     * clear-on-purchase and clear-after-migration tags are the same as on getOrders and
     * getSocialSessionOrder.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["orders", "clear-on-purchase", "clear-after-migration"])
    @GET("/v2/orders/{order_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getOrder(
            @Path("order_id") orderId: String,
            @Query("show_details") showDetails: Boolean
    ): CachingTaskCall<OrderResult>

    /**
     * showCustomerData is nullable, and Retrofit leaves a null query value out. Passing null
     * therefore sends only offset and limit, e.g. ?offset=0&limit=20.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/draws/past_customer")
    @Headers("X-Jumbo-Version: 3.1")
    fun getCustomerPastDrawsList(
        @Query("offset") offset: Long,
        @Query("limit") limit: Long,
        @Query("show_customer_data") showCustomerData: Boolean?
    ): CachingTaskCall<DrawListResult>

    /**
     * Here limit is the nullable one and showCustomerData is required, the reverse of
     * getCustomerPastDrawsList. With limit null the URL carries offset and show_customer_data and
     * no limit.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/draws/past_customer/{lottery_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getCustomerPastDraws(
        @Path("lottery_id") lotteryId: String,
        @Query("offset") offset: Long,
        @Query("show_customer_data") showCustomerData: Boolean,
        @Query("limit") limit: Int?
    ): CachingTaskCall<DrawListResult>

    /**
     * Has Caching but no Cacheable, so it sets no customerSpecific, unlike getCustomerPastDraws.
     * The productId argument fills the lottery_id segment, and a null limit is left out of the
     * query.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/v2/draws/past/{lottery_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getPastDraws(
        @Path("lottery_id") productId: String,
        @Query("offset") offset: Long,
        @Query("limit") limit: Int?
    ): CachingTaskCall<DrawListResult>

    /**
     * Unlike getPastDraws, limit is a non-null Long here, so both paging values go out on every
     * call.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/v2/draws/past")
    @Headers("X-Jumbo-Version: 3.1")
    fun getAllPastDraws(
        @Query("offset") offset: Long,
        @Query("limit") limit: Long
    ): CachingTaskCall<DrawListResult>

    /**
     * Customer-specific counterpart of getDrawResult on its own full_result_customer path. A null
     * showCustomerData drops that parameter from the URL.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/draw/full_result_customer/{lottery_id}/{draw_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getCustomerDrawResult(
            @Path("lottery_id") lotteryId: String,
            @Path("draw_id") drawId: String,
            @Query("show_customer_data") showCustomerData: Boolean?
    ): CachingTaskCall<DrawResult>

    /**
     * Cached with Caching alone and no Cacheable attributes, so customerSpecific is not set for
     * this public result.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/v2/draw/full_result/{lottery_id}/{draw_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getDrawResult(
            @Path("lottery_id") lotteryId: String,
            @Path("draw_id") drawId: String
    ): CachingTaskCall<DrawResult>

    /**
     * Both paging values are required. The key is customer-specific and has no tags, so this call
     * is outside the clear-on-purchase group that getAutoplays belongs to.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/customer/social/autoplay/parent/{parent_session_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getAutoplaysByParentSession(
            @Path("parent_session_id") parentSessionId: String,
            @Query("offset") offset: Long,
            @Query("limit") limit: Long
    ): CachingTaskCall<AutoplayListResult>

    /**
     * Takes a raw OkHttp RequestBody, which Retrofit sends as given without a converter, so the
     * caller decides its content and media type.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/customer/verification")
    fun verifyCustomer(@Body form: RequestBody): TaskCall<VerifyCustomerResult>

    /**
     * Shares useMethodName "customer" with getCustomerWithHeaders. The two differ only in the
     * header map and in the customerFromHeaderMap flag.
     */
    @GET("/v2/customer")
    @Headers("X-Jumbo-Version: 3.1")
    @Cacheable(customerSpecific = true, useMethodName = "customer")
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    fun getCustomer(): CachingTaskCall<CustomerResult>

    /**
     * The override headers apply to this request only, next to the static version header. This is
     * the one Cacheable in the file that sets customerFromHeaderMap.
     */
    @GET("/v2/customer")
    @Headers("X-Jumbo-Version: 3.1")
    @Cacheable(customerSpecific = true, customerFromHeaderMap = true, useMethodName = "customer")
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    fun getCustomerWithHeaders(@HeaderMap overrideHeaders: Map<String, String>): CachingTaskCall<CustomerResult>

    /**
     * Unlike most paths here it has no leading slash, so Retrofit resolves it against the base
     * URL's own path rather than the host root. The email fills a path segment, which Retrofit
     * percent-encodes.
     */
    @GET("v2/check-email/{email}")
    @Headers("X-Jumbo-Version: 3.1")
    fun checkEmail(@Path("email") email: String): TaskCall<CheckEmailResult>

    /**
     * Not cached, unlike getCustomer. A GET and a POST on /v2/customer/details pair this read with
     * updateCustomerDetails.
     */
    @GET("/v2/customer/details")
    @Headers("X-Jumbo-Version: 3.1")
    fun getCustomerDetails(): TaskCall<CustomerDetailsGetResult>

    /**
     * Sends a converter-serialised DTO body rather than form fields, and gets a different result
     * type from the GET on the same path.
     */
    @POST("/v2/customer/details")
    @Headers("X-Jumbo-Version: 3.1")
    fun updateCustomerDetails(@Body update: UpdateCustomerDetailsDTO): TaskCall<CustomerDetailsPostResult>

    /**
     * The customer id is passed explicitly in the path, where most customer endpoints above take
     * none. getCommunicationPreferences reads the same path with GET.
     */
    @PUT("/v2/customer/{customer_id}/communication-preferences")
    @Headers("X-Jumbo-Version: 3.1")
    fun updateCommunicationPreferences(
        @Path("customer_id") customerId: String,
        @Body update: UpdateCommunicationPreferencesDTO
    ): TaskCall<CommunicationPreferencesResult>

    /**
     * Three form fields: the new password is sent twice, as password and confirm_password, and
     * this declaration does not compare them.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/customer/change-password")
    @FormUrlEncoded
    fun changePassword(
            @Field("current_password") currentPassword: String,
            @Field("password") password: String,
            @Field("confirm_password") confirmPassword: String
    ): TaskCall<ChangePasswordResult>

    /**
     * Plain GET on the path that updateCommunicationPreferences writes with PUT; no caching is
     * declared.
     */
    @GET("/v2/customer/{customer_id}/communication-preferences")
    @Headers("X-Jumbo-Version: 3.1")
    fun getCommunicationPreferences(@Path("customer_id") customerId: String): TaskCall<CommunicationPreferencesResult>

    /**
     * Read side of the recurring purchase method; setRecurringPurchaseMethod writes the same path
     * with POST.
     */
    @GET("/v2/customer/recurring-purchase-method")
    @Headers("X-Jumbo-Version: 3.1")
    fun getRecurringPurchaseMethod(): TaskCall<CustomerRecurringPurchaseMethodResult>

    /**
     * The method is a single String form field, sent as the caller gives it.
     */
    @FormUrlEncoded
    @POST("/v2/customer/recurring-purchase-method")
    @Headers("X-Jumbo-Version: 3.1")
    fun setRecurringPurchaseMethod(@Field("recurring_purchase_method") method: String): TaskCall<EmptyResult>

    /**
     * Bodyless POST with no fields; Retrofit sends an empty request body.
     */
    @POST("/v2/customer/terms-and-conditions")
    @Headers("X-Jumbo-Version: 3.1")
    fun acceptTerms(): TaskCall<EmptyResult>

    /**
     * Cached per customer. setAlerts also returns an AlertListResult, but as a plain TaskCall
     * rather than a CacheUpdatingTaskCall.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/alerts")
    @Headers("X-Jumbo-Version: 3.1")
    fun getAlerts(): CachingTaskCall<AlertListResult>

    /**
     * Every alert travels in one form field holding a single String. The caller serialises it
     * before the call, and Retrofit form-encodes it like any other field.
     */
    @FormUrlEncoded
    @POST("/v2/alerts/set")
    @Headers("X-Jumbo-Version: 3.1")
    fun setAlerts(@Field("alerts") alertsJsonObject: String): TaskCall<AlertListResult>

    /**
     * Social endpoints live under /social/v2 and send version header 2.0 instead of 3.1. This one
     * is tagged social and clear-on-purchase.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["social", "clear-on-purchase"])
    @Headers("X-Jumbo-Version: 2.0")
    @GET("/social/v2/config")
    fun getSocialConfig(): CachingTaskCall<SocialSyndicatesResult<ConfigDTO>>

    /**
     * The pricing id is a path segment. No useMethodName or includeParameters is set, so this
     * declaration is separate from getSocialConfig's.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["social", "clear-on-purchase"])
    @Headers("X-Jumbo-Version: 2.0")
    @GET("/social/v2/config/{pricing_id}")
    fun getSocialConfigByPricing(@Path("pricing_id") pricing: String): CachingTaskCall<SocialSyndicatesResult<ConfigDTO>>

    /**
     * The only method here marked both customerSpecific and regionSpecific; getProductOffers is
     * the other regionSpecific one. Both paging values are required.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, regionSpecific = true, tags = ["social", "social-groups", "clear-on-purchase"])
    @GET("/social/v2/session/discover")
    @Headers("X-Jumbo-Version: 2.0")
    fun getDiscoverSessions(
        @Query("offset") offset: Long,
        @Query("limit") limit: Long
    ): CachingTaskCall<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>>

    /**
     * Read of one session by path id. updateSocialSession returns a plain TaskCall, so no write is
     * declared against this entry.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["social", "clear-on-purchase"])
    @GET("/social/v2/session/{session_id}")
    @Headers("X-Jumbo-Version: 2.0")
    fun getSocialSession(@Path("session_id") session: String): CachingTaskCall<SocialSyndicatesResult<SessionDetailsDTO>>

    /**
     * Tagged social-groups as well, unlike getGroupAutosessions, which carries only social and
     * clear-on-purchase.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["social", "social-groups", "clear-on-purchase"])
    @GET("/social/v2/group/{groupId}/session")
    @Headers("X-Jumbo-Version: 2.0")
    fun getGroupSessions(
        @Path("groupId") groupId: String,
        @Query("offset") offset: Long,
        @Query("limit") limit: Long
    ): CachingTaskCall<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>>

    /**
     * Same group id and paging as getGroupSessions but on the autosession path, and without the
     * social-groups tag.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["social", "clear-on-purchase"])
    @GET("/social/v2/group/{groupId}/autosession")
    @Headers("X-Jumbo-Version: 2.0")
    fun getGroupAutosessions(
        @Path("groupId") groupId: String,
        @Query("offset") offset: Long,
        @Query("limit") limit: Long
    ): CachingTaskCall<SocialSyndicatesResult<ImmutableList<SessionDetailsDTO>>>

    /**
     * Paged list of groups; its tags match those of the single-group reads.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["social", "social-groups", "clear-on-purchase"])
    @GET("/social/v2/group")
    @Headers("X-Jumbo-Version: 2.0")
    fun getSocialGroups(
        @Query("offset") offset: Long,
        @Query("limit") limit: Long
    ): CachingTaskCall<SocialSyndicatesResult<ImmutableList<GroupDTO>>>

    /**
     * useMethodName socialGroup and includeParameters = [0] match updateSocialGroup, where the
     * group id is also parameter 0. The id has to stay first in both for them to keep naming the
     * same entry.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(includeParameters = [0], tags = ["social", "social-groups", "clear-on-purchase"], useMethodName = "socialGroup", customerSpecific = true)
    @GET("/social/v2/group/{groupId}")
    @Headers("X-Jumbo-Version: 2.0")
    fun getSocialGroup(@Path("groupId") id: String): CachingTaskCall<SocialSyndicatesResult<GroupDTO>>

    /**
     * Looks a group up by token rather than id and sets no useMethodName, so it is not declared
     * under the socialGroup name that updateSocialGroup uses.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["social", "social-groups", "clear-on-purchase"])
    @GET("/social/v2/group/token/{groupToken}")
    @Headers("X-Jumbo-Version: 2.0")
    fun getSocialGroupByToken(@Path("groupToken") token: String): CachingTaskCall<SocialSyndicatesResult<GroupDTO>>

    /**
     * Returns CacheUpdatingTaskCall with exactly the Cacheable attributes of getSocialGroup. An
     * update of group g is therefore declared against getSocialGroup(g)'s entry, and the body at
     * index 1 stays out of the key.
     */
    @Cacheable(includeParameters = [0], tags = ["social", "social-groups", "clear-on-purchase"], useMethodName = "socialGroup", customerSpecific = true)
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Headers("X-Jumbo-Version: 2.0")
    @POST("/social/v2/group/{groupId}")
    fun updateSocialGroup(@Path("groupId") groupId: String, @Body modify: ModifyGroupRequestDTO): CacheUpdatingTaskCall<SocialSyndicatesResult<GroupDTO>>

    /**
     * No Caching or Cacheable here; the new group comes back as a plain TaskCall result.
     */
    @Headers("X-Jumbo-Version: 2.0")
    @POST("/social/v2/group")
    fun createSocialGroup(@Body create: CreateGroupDTO): TaskCall<SocialSyndicatesResult<GroupDTO>>

    /**
     * Joins by the token in the path, with no body.
     */
    @Headers("X-Jumbo-Version: 2.0")
    @POST("/social/v2/group/join/{groupToken}")
    fun joinSocialGroup(@Path("groupToken") token: String): TaskCall<SocialSyndicatesResult<GroupDTO>>

    /**
     * The payload is typed Any, so its content is left untyped; leaveSocialGroup is typed the same
     * way.
     */
    @DELETE("/social/v2/group/{groupId}")
    @Headers("X-Jumbo-Version: 2.0")
    fun deleteSocialGroup(@Path("groupId") groupId: String): TaskCall<SocialSyndicatesResult<Any>>

    /**
     * Bodyless POST on the group's leave path.
     */
    @Headers("X-Jumbo-Version: 2.0")
    @POST("/social/v2/group/{groupId}/leave")
    fun leaveSocialGroup(@Path("groupId") groupId: String): TaskCall<SocialSyndicatesResult<Any>>

    /**
     * POST and DELETE on the same group and organiser path add and remove an organiser, and both
     * return the group.
     */
    @Headers("X-Jumbo-Version: 2.0")
    @POST("/social/v2/group/{groupId}/organiser/{organiser}")
    fun addSocialGroupOrganiser(@Path("groupId") group: String, @Path("organiser") organiser: String): TaskCall<SocialSyndicatesResult<GroupDTO>>

    @DELETE("/social/v2/group/{groupId}/organiser/{organiser}")
    @Headers("X-Jumbo-Version: 2.0")
    fun removeSocialGroupOrganiser(@Path("groupId") group: String, @Path("organiser") organiser: String): TaskCall<SocialSyndicatesResult<GroupDTO>>

    /**
     * Same path, header and tags as getFilteredFavourites. For equal offset and limit, the two
     * URLs differ only by that method's single filter[] parameter.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/v2/favourite-tickets")
    @Headers("X-Jumbo-Version: 3.1")
    @Cacheable(customerSpecific = true, tags = ["favourites", "clear-on-purchase"])
    fun getFavouriteTickets(@Query("offset") offset: Long, @Query("limit") limit: Long): CachingTaskCall<FavouriteListResult>

    /**
     * Exactly one filter[] value is sent, and it is non-null, so the parameter is present on every
     * call.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/v2/favourite-tickets")
    @Headers("X-Jumbo-Version: 3.1")
    @Cacheable(customerSpecific = true, tags = ["favourites", "clear-on-purchase"])
    fun getFilteredFavourites(
        @Query("offset") offset: Long,
        @Query("limit") limit: Long,
        @Query("filter[]") filterString: String
    ): CachingTaskCall<FavouriteListResult>

    /**
     * Removes a favourite by the same recurring_purchase_id that renameFavouriteTicket uses.
     */
    @DELETE("/v2/favourite-tickets/{recurring_purchase_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun deleteFavouriteTicket(@Path("recurring_purchase_id") recurringPurchaseId: String): TaskCall<EmptyResult>

    /**
     * No caching annotations, unlike the deposit and withdraw detail reads, so each page is a
     * plain request.
     */
    @GET("/v2/transactions")
    @Headers("X-Jumbo-Version: 3.1")
    fun getTransactions(@Query("offset") offset: Long, @Query("limit") limit: Long): TaskCall<TransactionListResult>

    /**
     * The deposit id fills the path; the result type is the same as for withdraw details and for
     * the fund deposit and withdraw calls.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/deposit/{deposit_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getDepositDetails(@Path("deposit_id") depositId: String): CachingTaskCall<TransactionDetailsResult>

    /**
     * The parameter is named depositId but fills the withdraw_id segment.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/withdraw/{withdraw_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getWithdrawDetails(@Path("withdraw_id") depositId: String): CachingTaskCall<TransactionDetailsResult>

    /**
     * Customer-specific cached read with no parameters.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/statistics")
    @Headers("X-Jumbo-Version: 3.1")
    fun getStatistics(): CachingTaskCall<StatisticsResult>

    /**
     * Customer-specific cached read of the BPay deposit details.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/funds/bp/deposit")
    @Headers("X-Jumbo-Version: 3.1")
    fun getBPayDeposit(): CachingTaskCall<BPayDetailsResult>

    /**
     * Customer-specific cached read of the direct deposit details.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/funds/dd/deposit")
    @Headers("X-Jumbo-Version: 3.1")
    fun getDirectDepositDetails(): CachingTaskCall<DirectDepositDetailsResult>

    /**
     * Converter-serialised body. It returns FundCreatedResult, like the PayPal vault and card
     * additions below.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/funds/bank-account")
    fun addBankAccount(@Body bankAccount: BankAccountDTO): TaskCall<FundCreatedResult>

    /**
     * Both this and depositFromPaymentMethod POST to /v2/funds/{x}/deposit with a
     * DepositFromFundRequestDTO body. Here the segment is a fund id and the result is
     * TransactionDetailsResult; depositFromPaymentMethod puts a payment method there and returns
     * FundActionResult.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/funds/{fund_id}/deposit")
    fun depositFromFund(
        @Path("fund_id") fundId: String,
        @Body depositFromFundRequestDTO: DepositFromFundRequestDTO
    ): TaskCall<TransactionDetailsResult>

    /**
     * The amount is a MonetaryAmountDTO body, not a form field as in the limit methods.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/funds/{fund_id}/withdraw")
    fun withdrawToFund(
        @Path("fund_id") fundId: String,
        @Body amount: MonetaryAmountDTO
    ): TaskCall<TransactionDetailsResult>

    /**
     * Same path shape and body as depositFromFund, with a different segment value and result type.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/funds/{payment_method}/deposit")
    fun depositFromPaymentMethod(
        @Path("payment_method") method: String,
        @Body depositFromFundRequestDTO: DepositFromFundRequestDTO
    ): TaskCall<FundActionResult>

    /**
     * Cached per customer; braintreeClientToken issues the same GET without caching.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET(value = "/v2/funds/braintree")
    @Headers("X-Jumbo-Version: 3.1")
    fun getBraintreeToken(): CachingTaskCall<BraintreeClientTokenResult>

    /**
     * The same request as getBraintreeToken, not cached: the PayPal billing agreement flow asks
     * for a fresh client token each time.
     */
    @GET(value = "/v2/funds/braintree")
    @Headers("X-Jumbo-Version: 3.1")
    fun braintreeClientToken(): TaskCall<BraintreeClientTokenResult>

    /**
     * Customer-specific cached client token, declared like getBraintreeToken.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET(value = "/v2/funds/eway")
    @Headers("X-Jumbo-Version: 3.1")
    fun getEwayClientToken(): CachingTaskCall<EwayClientTokenResult>

    /**
     * The PayPal vault goes under funds/pl/braintree, beside the card path funds/cc/braintree.
     */
    @POST("/v2/funds/pl/braintree")
    @Headers("X-Jumbo-Version: 3.1")
    fun addPayPalBraintreeVault(@Body vault: PayPalBraintreeVaultDTO): TaskCall<FundCreatedResult>

    /**
     * The cc/braintree, cc/eway and cc/paystream paths each take their own token DTO and return
     * FundCreatedResult.
     */
    @POST("/v2/funds/cc/braintree")
    @Headers("X-Jumbo-Version: 3.1")
    fun addBraintreeCard(@Body dto: BraintreeCardTokenDTO): TaskCall<FundCreatedResult>

    /**
     * getWithdrawalPaymentMethods declares the same request and names this method through
     * useMethodName.
     */
    @GET(value = "/v2/payment_methods?filter=funds.withdraw%20eq%20true")
    @Headers("X-Jumbo-Version: 3.1")
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["payment-methods"])
    fun getWithdrawPaymentMethods(): CachingTaskCall<PaymentMethodsResult>

    /**
     * The same request and cache entry as getWithdrawPaymentMethods, under the name the wallet
     * screens use.
     */
    @GET(value = "/v2/payment_methods?filter=funds.withdraw%20eq%20true")
    @Headers("X-Jumbo-Version: 3.1")
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["payment-methods"], useMethodName = "getWithdrawPaymentMethods")
    fun getWithdrawalPaymentMethods(): CachingTaskCall<PaymentMethodsResult>

    /**
     * Card token body for the eway path.
     */
    @POST("/v2/funds/cc/eway")
    @Headers("X-Jumbo-Version: 3.1")
    fun addEwayCard(@Body dto: EwayCardTokenDTO): TaskCall<FundCreatedResult>

    /**
     * Card token body for the paystream path.
     */
    @POST("/v2/funds/cc/paystream")
    @Headers("X-Jumbo-Version: 3.1")
    fun addPaystreamCard(@Body dto: PaystreamCardTokenDTO): TaskCall<FundCreatedResult>

    /**
     * Customer-specific cached read of the paystream configuration.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/funds/paystream")
    @Headers("X-Jumbo-Version: 3.1")
    fun getPaystreamConfiguration(): CachingTaskCall<PaystreamConfigurationResult>

    /**
     * Bodyless POST that marks the fund in the path as the default.
     */
    @POST("/v2/funds/{fund_id}/default")
    @Headers("X-Jumbo-Version: 3.1")
    fun setDefaultFund(@Path("fund_id") fundId: String): TaskCall<EmptyResult>

    /**
     * Customer-specific cached read with no parameters.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/funds/card_gateways")
    @Headers("X-Jumbo-Version: 3.1")
    fun getCardGateways(): CachingTaskCall<CardGatewayResult>

    /**
     * DELETE on the fund, returning DeactivateFundResult rather than EmptyResult.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @DELETE("/v2/funds/{fund_id}")
    fun deactivateFund(@Path("fund_id") fundId: String): TaskCall<DeactivateFundResult>

    /**
     * Plain GET with no parameters or caching.
     */
    @GET("/v2/locate")
    @Headers("X-Jumbo-Version: 3.1")
    fun getLocation(): TaskCall<LocateResult>

    /**
     * Sends a DTO body, not form fields as login and changePassword do.
     */
    @Headers("X-Jumbo-Version: 3.1")
    @POST("/v2/password/reset")
    fun resetPassword(@Body request: PasswordRecoveryRequestDTO): TaskCall<EmptyResult>

    /**
     * Despite its get prefix this is a bodyless POST, so Retrofit never sends it as a GET.
     */
    @POST("/v2/password/api_transfer_token")
    @Headers("X-Jumbo-Version: 3.1")
    fun getApiTransferToken(): TaskCall<ApiTransferTokenResult>

    /**
     * The call itself is typed Unit, so the class an error response is read as is named through
     * ErrorBodyType instead.
     */
    @FormUrlEncoded
    @POST("/v2/password/force-change")
    @Headers("X-Jumbo-Version: 3.1")
    @ErrorBodyType(type = EmptyResult::class)
    fun forceChangePassword(@Field("new_password") newPassword: String): TaskCall<Unit>

    /**
     * The package name is fixed in the URL query, so the call takes no arguments.
     */
    @GET("/v2/check-update?package_name=com.solrenix.jumbolotto.au.play-premiumUpgrade")
    @Headers("X-Jumbo-Version: 3.1")
    fun checkPlayMigrate(): TaskCall<CheckPlayMigrateResult>

    /**
     * Four form fields, all non-null, so each is sent on every call; the two Booleans become true
     * or false.
     */
    @FormUrlEncoded
    @POST("/v2/update_device")
    @Headers("X-Jumbo-Version: 3.1")
    fun updateDevice(
        @Field("device_token") deviceToken: String,
        @Field("is_active") isActive: Boolean,
        @Field("is_production") isProduction: Boolean,
        @Field("app_version") appVersion: String
    ): TaskCall<UpdateDeviceResult>

    /**
     * limit is a BigDecimal form field, as in the spend-limit methods, and deletePrecommitment
     * removes it with a bodyless DELETE.
     */
    @FormUrlEncoded
    @POST("/v2/precommitment")
    @Headers("X-Jumbo-Version: 3.1")
    fun setPrecommitment(@Field("limit") limit: BigDecimal): TaskCall<SetPrecommitmentResult>

    /**
     * Bodyless DELETE on the precommitment path.
     */
    @DELETE("/v2/precommitment")
    @Headers("X-Jumbo-Version: 3.1")
    fun deletePrecommitment(): TaskCall<EmptyResult>

    /**
     * Event DTO serialised into the body by the Retrofit converter.
     */
    @POST("/v2/event")
    @Headers("X-Jumbo-Version: 3.1")
    fun postEvent(@Body event: EventDTO): TaskCall<EmptyResult>

    /**
     * Plain GET with no caching declared.
     */
    @GET("/v2/product_branding")
    @Headers("X-Jumbo-Version: 3.1")
    fun getProductBranding(): TaskCall<ProductBrandingResult>

    /**
     * Plain GET with no caching declared.
     */
    @GET("/v2/capabilities")
    @Headers("X-Jumbo-Version: 3.1")
    fun getServerCapabilities(): TaskCall<ServerRootResult>

    /**
     * Caching without Cacheable, so neither customerSpecific nor regionSpecific is set.
     * getProductOfferInfo returns the same type from the shorter path without the pricing segment.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/v2/product_offers/{lottery_id}/info/pricing/{pricing_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getProductPricingInfo(
            @Path("lottery_id") productId: String,
            @Path("pricing_id") pricingId: String
    ): CachingTaskCall<ProductPricingInfoResult>

    /**
     * The lottery id is the only path value; this method drops the pricing segment of
     * getProductPricingInfo.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/v2/product_offers/{lottery_id}/info")
    @Headers("X-Jumbo-Version: 3.1")
    fun getProductOfferInfo(
        @Path("lottery_id") productId: String
    ): CachingTaskCall<ProductPricingInfoResult>

    /**
     * Sends version 3.3, as getPricingProductOffers does; the key is regionSpecific only.
     */
    @Cacheable(regionSpecific = true)
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/v2/product_offers")
    @Headers("X-Jumbo-Version: 3.3")
    fun getProductOffers(): CachingTaskCall<ProductOffersResult>

    /**
     * Caching alone; the pricing id in the path is the only argument.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/v2/pricing/{pricing_id}/product_offers")
    @Headers("X-Jumbo-Version: 3.3")
    fun getPricingProductOffers(@Path("pricing_id") pricingId: String): CachingTaskCall<ProductOffersResult>

    /**
     * Bodyless POST; upgradeAccount differs only in the last path segment.
     */
    @POST("/v2/upgrade-account/close")
    @Headers("X-Jumbo-Version: 3.1")
    fun closeUpgradeAccount(): TaskCall<EmptyResult>

    /**
     * Bodyless POST on the upgrade path.
     */
    @POST("/v2/upgrade-account/upgrade")
    @Headers("X-Jumbo-Version: 3.1")
    fun upgradeAccount(): TaskCall<EmptyResult>

    /**
     * Converter-serialised body under the social version header 2.0.
     */
    @Headers("X-Jumbo-Version: 2.0")
    @POST("/social/v2/session")
    fun createSocialSession(@Body create: CreateSessionDTO): TaskCall<SocialSyndicatesResult<SessionDetailsDTO>>

    /**
     * PUT, unlike updateSocialGroup's POST, and returned as a plain TaskCall with no cache link to
     * getSocialSession.
     */
    @Headers("X-Jumbo-Version: 2.0")
    @PUT("/social/v2/session/{session_id}")
    fun updateSocialSession(@Path("session_id") session: String, @Body modify: UpdateSessionDTO): TaskCall<SocialSyndicatesResult<SessionDetailsDTO>>

    /**
     * Has the same three tags as getOrders and getOrder; show_details is non-null and sent on
     * every call.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["orders", "clear-on-purchase", "clear-after-migration"])
    @GET("/v2/orders/social_syndicate_session/{session_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getSocialSessionOrder(@Path("session_id") sessionId: String, @Query("show_details") showDetails: Boolean): CachingTaskCall<OrderResult>

    /**
     * Customer-specific cache, with the customer id also in the path.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/herdalert/customer/{customer_id}")
    @Headers("X-Jumbo-Version: 3.1")
    @Cacheable(customerSpecific = true)
    fun getNotifications(@Path("customer_id") customerId: String): CachingTaskCall<NotificationsResult>

    /**
     * Both the locale and the item id are path segments; no Cacheable is set.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/translation/{locale}/item/{itemID}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getTranslationItem(@Path("locale") locale: String, @Path("itemID") itemID: String): CachingTaskCall<TranslationItemResult>

    /**
     * Each list element becomes its own c[] or id[] parameter. For example, categories [a] with
     * ids [1, 2] gives c[]=a, id[]=1, id[]=2, and an empty list adds no parameter.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/translation/{locale}/items")
    @Headers("X-Jumbo-Version: 3.1")
    fun getTranslationItems(
            @Path("locale") locale: String,
            @Query("c[]") category: List<String>,
            @Query("id[]") ids: List<String>
    ): CachingTaskCall<TranslationItemListResult>

    /**
     * Has no version header and returns a plain Call<Unit> that the caller executes or enqueues.
     * The list of event strings is the body, marked NewlineJoined for the converter that builds
     * it.
     */
    @POST("/jet/collect")
    fun sendJetEvents(@Body @NewlineJoined eventParameters: List<String>): Call<Unit>

    /**
     * GET with v=1 fixed in the URL plus six more query values. eventData, an Event object,
     * becomes the ed value through Retrofit's string conversion for that type, and every value is
     * non-null, so each one is sent.
     */
    @GET("/jet/collect?v=1")
    @Headers("X-Jumbo-Version: 1.0")
    fun sendJetCollect(
            @Query("t") type: String,
            @Query("ed") eventData: Event,
            @Query("ts") timestampMillis: Long,
            @Query("cid") customerId: String,
            @Query("sid") sessionId: String,
            @Query("ua") userAgent: String
    ): TaskCall<Unit>

    /**
     * The ticket token fills the path and cartVersion is a required query value; no Cacheable is
     * set.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("/paperticket/v1/{ticket_id}")
    @Headers("X-Jumbo-Version: 1.0")
    fun getPaperTicket(@Path("ticket_id") ticketToken: String, @Query("cartVersion") cartVersion: String): CachingTaskCall<OrderResult>

    /**
     * useMethodName autoplays and the clear-on-purchase tag. getAutoplay, which reads a single
     * autoplay, is not cached.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true, tags = ["clear-on-purchase"], useMethodName = "autoplays")
    @GET("/v2/autoplay")
    @Headers("X-Jumbo-Version: 3.1")
    fun getAutoplays(@Query("offset") offset: Long, @Query("limit") limit: Long): CachingTaskCall<AutoplayListResult>

    /**
     * Uncached read of one autoplay by recurring_purchase_id.
     */
    @GET("/v2/autoplay/{recurring_purchase_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getAutoplay(@Path("recurring_purchase_id") id: String): TaskCall<AutoplayResult>

    /**
     * It has no leading slash and no version header, so the path is resolved against the base
     * URL's own path. json and count go out as query values on every call.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @GET("tag/{tag_name}")
    fun getWordpressTag(@Path("tag_name") tagName: String, @Query("json") json: Boolean, @Query("count") count: Int): CachingTaskCall<WordpressTagResult>

    /**
     * Customer-specific cached read returning PurchaseResult, the type purchaseCart returns.
     */
    @Caching(ApiCacheKey.ApiCacheKeyFactory::class)
    @Cacheable(customerSpecific = true)
    @GET("/v2/checkout/{order_id}")
    @Headers("X-Jumbo-Version: 3.1")
    fun getPurchase(@Path("order_id") orderId: String): CachingTaskCall<PurchaseResult>

    /**
     * Plain GET with no caching declared.
     */
    @GET("/v2/config")
    @Headers("X-Jumbo-Version: 3.1")
    fun getConfiguration(): TaskCall<ConfigurationResult>

    /**
     * The file is a raw RequestBody sent as given, so its media type is whatever the caller set.
     * deleteAvatar uses the same hash path.
     */
    @POST("/avatar/v1/avatar/{hash}")
    @Headers("X-Jumbo-Version: 3.1")
    fun uploadAvatar(@Path("hash") hash: String, @Body file: RequestBody): TaskCall<EmptyResult>

    /**
     * DELETE on the same path uploadAvatar posts to, typed Unit rather than EmptyResult.
     */
    @DELETE("/avatar/v1/avatar/{hash}")
    @Headers("X-Jumbo-Version: 3.1")
    fun deleteAvatar(@Path("hash") hash: String): TaskCall<Unit>
}
