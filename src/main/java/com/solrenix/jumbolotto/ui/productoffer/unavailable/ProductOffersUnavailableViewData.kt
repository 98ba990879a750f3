/*
 * Turns product offer restrictions into view data, and view data into list display items for the
 * unavailable-offers list. buildProductOffersUnavailableViewData chooses between a migration
 * layout, built from three translations loaded in one call, and a generic message.
 * buildDisplayItem maps either variant onto its display item, and buildNoOffersDisplayItem covers
 * the case of no offers and no restrictions. registerProductOffersUnavailableViewHolders registers
 * the two holder classes these items name on the adapter.
 */
package com.solrenix.jumbolotto.ui.productoffer.unavailable

import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.components.translate.keys.ProductRestrictionKeys.translateProductRestriction
import com.solrenix.jumbolottolibrary.components.translate.TranslationKeys
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager
import com.solrenix.services.dto.CustomerMigrationStatus
import com.solrenix.services.dto.configuration.ActiveMigrationDTO
import com.solrenix.services.dto.productoffer.RestrictionsDTO
import com.solrenix.services.dto.translate.TranslationImageDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.misc.formatText
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.DisplayItem
import com.solrenix.util.recyclerview.displayitem.DisplayItemAdapter

fun DisplayItemAdapter.registerProductOffersUnavailableViewHolders(
    assistedMigrationFactory: UnavailableMigrationViewHolder.MigrationViewHolderFactory,
    migrationListener: UnavailableMigrationViewHolder.MigrationListener,
    unavailableProductOffersGenericListener: UnavailableGenericViewHolder.Listener
) {
    // When Factory.create returns null, the holder class is registered on its own and no listener
    // is attached through a factory.
    UnavailableMigrationViewHolder.Factory.create(assistedMigrationFactory, migrationListener)
        ?.let {
            registerViewHolderFactory(UnavailableMigrationViewHolder::class.java, it)
        } ?: registerViewHolder(UnavailableMigrationViewHolder::class.java)

    UnavailableGenericViewHolder.Factory.create(unavailableProductOffersGenericListener)
        ?.let {
            registerViewHolderFactory(UnavailableGenericViewHolder::class.java, it)
        } ?: registerViewHolder(UnavailableGenericViewHolder::class.java)
}

/**
 * A null migration status becomes UNKNOWN, and a null generic message becomes an empty string
 * before it is formatted.
 */
fun UnavailableProductOffersViewData.buildDisplayItem(
    id: String
): DisplayItem<*> =
    when (this) {
        is UnavailableProductOffersViewData.MigrationRestrictions -> UnavailableProductOffersMigrationDisplayItem(
            id,
            image,
            title,
            body,
            status ?: CustomerMigrationStatus.UNKNOWN,
            websiteAddress,
            appDownloadAddress,
            supportArticleId
        )
        is UnavailableProductOffersViewData.Generic -> {
            UnavailableProductOffersGenericDisplayItem(
                id,
                (message ?: "").formatText(),
                showSubvariantSelector,
                supportArticleId
            )
        }
    }

/**
 * Uses a fixed string resource filled with scopeName, with no subvariant change and no support
 * article.
 */
fun buildNoOffersDisplayItem(id: String, scopeName: LocalizedText): DisplayItem<*> =
    UnavailableProductOffersGenericDisplayItem(
        id,
        textRes(
            R.string.product_offers_unavailable_message_no_offers_no_restrictions,
            scopeName
        ),
        showChangeSubvariant = false,
        supportArticleId = null
    )

suspend fun buildProductOffersUnavailableViewData(
    restrictions: RestrictionsDTO,
    translationManager: TranslationManager,
    status: CustomerMigrationStatus?,
    areMigrationsAvailable: Boolean,
    showChangeSubvariant: Boolean,
    activeMigration: ActiveMigrationDTO?
): UnavailableProductOffersViewData {
    // Any one of these conditions falls back to a generic message, and in that branch the
    // translation manager is never called.
    if (!areMigrationsAvailable || status == null || !restrictions.hasMigrationRestriction()) {
        // Only a licensing restriction lets the subvariant selector follow showChangeSubvariant;
        // in every other generic case it is false.
        return if (restrictions.hasLicensingRestriction()) {
            UnavailableProductOffersViewData.Generic(
                restrictions.buildMessageString(),
                showSubvariantSelector = showChangeSubvariant,
                supportArticleId = null
            )
        } else {
            UnavailableProductOffersViewData.Generic(
                restrictions.buildMessageString(),
                showSubvariantSelector = false,
                supportArticleId = null
            )
        }
    }

    // The title, body and image keys are all derived from the same restriction name and the same
    // status label, so they differ only in their base key.
    val titleKey = TranslationKeys.INSTANCE.titleTextKey.translateProductRestriction(
        "migration_restriction",
        status.label
    )
    val bodyKey = TranslationKeys.INSTANCE.bodyTextKey.translateProductRestriction(
        "migration_restriction",
        status.label
    )
    val imageKey = TranslationKeys.INSTANCE.imageKey.translateProductRestriction(
        "migration_restriction",
        status.label
    )

    // A null result here makes all three lookups below null, which leads to the generic fallback.
    val translations = translationManager.loadItems(
        itemIds = listOf(
            titleKey,
            bodyKey,
            imageKey
        )
    )

    // A missing entry and an entry of the wrong DTO type are treated the same, both giving null.
    val image = (translations?.get(imageKey) as? TranslationImageDTO)?.image
    val title = translations?.get(titleKey) as? TranslationTextDTO
    val body = translations?.get(bodyKey) as? TranslationTextDTO

    // This fallback keeps the article id of the active migration, but it hides the selector.
    if (image == null || title == null || body == null) {
        return UnavailableProductOffersViewData.Generic(
            restrictions.buildMessageString(),
            showSubvariantSelector = false,
            supportArticleId = activeMigration?.faqArticleId?.toLongOrNull()
        )
    }

    // faqArticleId goes through toLongOrNull, so "123" gives 123 and a value that is not a number
    // gives null.
    return UnavailableProductOffersViewData.MigrationRestrictions(
        status,
        image,
        title,
        body,
        activeMigration?.webLink,
        activeMigration?.appLink,
        activeMigration?.faqArticleId?.toLongOrNull()
    )
}
