package com.solrenix.jumbolotto.ui.productoffer.unavailable

import com.solrenix.services.dto.CustomerMigrationStatus
import com.solrenix.services.dto.ImageDTO
import com.solrenix.services.dto.translate.TranslationTextDTO

/**
 * Represents different requirements for the unavailable product offers list
 */
sealed class UnavailableProductOffersViewData {

    /**
     * Can be used for any unavailable offers case whose [RestrictionsDTO] are unhandled
     * anywhere else.
     *
     * @param message the message to show explaining why the offers are unavailable.
     * @param showSubvariantSelector if true, will show the subvariant selector.
     * @param supportArticleId id of the related support article
     */
    data class Generic(
        val message: String?,
        val showSubvariantSelector: Boolean,
        val supportArticleId: Long?
    ) : UnavailableProductOffersViewData()

    /**
     * Data needed for the migration restrictions
     *
     * @param status    the migration state for the migration UI, if not null
     */
    data class MigrationRestrictions(
        val status: CustomerMigrationStatus?,
        val image: ImageDTO,
        val title: TranslationTextDTO,
        val body: TranslationTextDTO,
        val websiteAddress: String?,
        val appDownloadAddress: String?,
        val supportArticleId: Long?
    ) : UnavailableProductOffersViewData()
}
