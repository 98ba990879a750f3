/*
 * Builds Segment event payloads from builders, attribution data and Braze push intents, and resets
 * Segment. Push events get campaign data whose ad group is always cleared. Braze intents are read
 * through fixed string extras.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import android.content.Intent
import android.net.Uri

import app.api.SegmentResetApi

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.AttributionData
import com.solrenix.services.dto.ProductType

/* Builds the product entries for the cart viewed and checkout started events from the product builders. */
fun buildListOfCartViewedProducts(builders: List<ProductDataBuilder>): List<CartViewedProduct> =
    builders.mapNotNull { builder: ProductDataBuilder -> builder.buildCartViewedProduct() }

/**
 * Builders whose build returns null are dropped, so either result list can be shorter than its
 * input.
 */
fun buildListOfCheckoutStartedProducts(builders: List<ProductDataBuilder>): List<CheckoutStartedProduct> =
    builders.mapNotNull { builder: ProductDataBuilder -> builder.buildCheckoutStartedProduct() }

/* Builds the campaign for push notification events, with the ad group cleared.
 * See CampaignDataBuilder.buildCampaign() for the default campaign builder.
 */
fun CampaignDataBuilder.buildCampaignForPush(): CampaignData? =
    this.apply { adGroup = null }.buildCampaign()

/**
 * The attribution campaign value goes into adGroup. A null attributionData gives a builder with
 * all four fields null.
 */
fun campaignDataBuilderFromAttributionData(attributionData: AttributionData?): CampaignDataBuilder {
    return CampaignDataBuilder(
        content = attributionData?.content(),
        medium = attributionData?.medium(),
        adGroup = attributionData?.campaign(),
        source = attributionData?.source(),
    )
}

/**
 * The campaign value set as adGroup above is then cleared by buildCampaignForPush, so it never
 * reaches the push payload.
 */
fun pushNotificationReceivedFromAttributionData(attributionData: AttributionData?): PushNotificationReceived {
    val campaignData = campaignDataBuilderFromAttributionData(attributionData)
        .buildCampaignForPush()

    return PushNotificationDataBuilder(campaignData).buildPushNotificationReceived()
}

fun pushNotificationTappedFromAttributionData(attributionData: AttributionData?): PushNotificationTapped {
    val campaignData = campaignDataBuilderFromAttributionData(attributionData)
        .buildCampaignForPush()

    return PushNotificationDataBuilder(campaignData).buildPushNotificationTapped()
}

/**
 * Runs in a fixed order: a local flush, then the fake service reset, which is skipped when no
 * service is given, then a local reset.
 */
fun resetLocalAndFakeSegment(fakeSegmentApiService: SegmentResetApi?) {
    AnalyticsUtil.flushSegment()
    fakeSegmentApiService?.reset()?.immediate()
    AnalyticsUtil.resetSegment()
}

/**
 * The "source" extra fills both the campaign source and deepLinkProvider, and the "name" extra
 * becomes adGroup; any missing extra is null.
 */
fun deepLinkOpenedFromBrazeIntent(intent: Intent): DeepLinkOpened? {
    val deepLinkData = DeepLinkDataBuilder(
        campaignData = CampaignDataBuilder(
            content = intent.getStringExtra("content"),
            medium = intent.getStringExtra("medium"),
            adGroup = intent.getStringExtra("name"),
            source = intent.getStringExtra("source")
        ).buildCampaign(),
        deepLinkProvider = intent.getStringExtra("source"),
        deepLinkURL = intent.getStringExtra("uri")
    )

    return deepLinkData.buildDeepLinkOpened()
}

/**
 * Returns null when the intent has no "uri" extra; otherwise the URI is parsed and read as
 * attribution data.
 */
fun campaignDataBuilderFromBrazeIntent(intent: Intent): CampaignDataBuilder? {
    val uriStr: String? = intent.getStringExtra("uri")

    return uriStr?.let {
        val uri = Uri.parse(uriStr)
        val attributionData = AttributionData.fromURI(uri)
        campaignDataBuilderFromAttributionData(attributionData)
    }
}

/**
 * Without a "uri" extra, the push payload is built with null campaign data.
 */
fun pushNotificationReceivedFromBrazeIntent(intent: Intent): PushNotificationReceived =
    PushNotificationDataBuilder(campaignDataBuilderFromBrazeIntent(intent)?.buildCampaignForPush())
        .buildPushNotificationReceived()

fun pushNotificationTappedFromBrazeIntent(intent: Intent): PushNotificationTapped =
    PushNotificationDataBuilder(campaignDataBuilderFromBrazeIntent(intent)?.buildCampaignForPush())
        .buildPushNotificationTapped()

fun checkoutStepViewedFromStep(step: CheckoutStep): CheckoutStepViewed? =
    CheckoutStepDataBuilder(step = step.toNumber(), checkoutID = step.toName()).buildCheckoutStepViewed()

fun checkoutStepCompletedFromStep(step: CheckoutStep): CheckoutStepCompleted? =
    CheckoutStepDataBuilder(step = step.toNumber(), checkoutID = step.toName()).buildCheckoutStepCompleted()

/**
 * Voucher types and Unknown all map to Category.UNKNOWN. Because this when is used as a value, any
 * new ProductType needs its own branch here.
 */
fun ProductType.toCategory(): Category = when (this) {
    ProductType.LotteryTicket -> Category.LOTTERY_TICKET
    ProductType.RaffleTicket -> Category.RAFFLE_TICKET
    ProductType.SyndicateShare -> Category.SYNDICATE_SHARE
    ProductType.SocialSyndicateShare -> Category.SOCIAL_SYNDICATE_SHARE
    ProductType.Unknown,
    ProductType.VoucherCreditAmount,
    ProductType.VoucherFixedDiscount,
    ProductType.VoucherPercentDiscount,
    -> Category.UNKNOWN
}
