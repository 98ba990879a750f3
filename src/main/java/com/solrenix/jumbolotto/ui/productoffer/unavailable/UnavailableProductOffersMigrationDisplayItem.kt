/*
 * Holds the data one migration notice row needs and plugs it into the display-item list. It names
 * UnavailableMigrationViewHolder as its holder class, forwards binding to that holder, and answers
 * diff questions through the shared helper functions, using id for identity and all fields for
 * content.
 */
package com.solrenix.jumbolotto.ui.productoffer.unavailable

import app.display.diff.DiffItem
import com.solrenix.services.dto.CustomerMigrationStatus
import com.solrenix.services.dto.ImageDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class UnavailableProductOffersMigrationDisplayItem(
    val id: String,
    val image: ImageDTO,
    val title: TranslationTextDTO,
    val body: TranslationTextDTO,
    val status: CustomerMigrationStatus,
    val websiteAddress: String?,
    val appDownloadAddress: String?,
    val supportArticleId: Long?,
) : DisplayItem<UnavailableMigrationViewHolder>(UnavailableMigrationViewHolder::class.java),
    DiffItem<UnavailableProductOffersMigrationDisplayItem> {
    /**
     * Binding is handed entirely to the holder, which uses status to choose the button states.
     */
    override fun bind(holder: UnavailableMigrationViewHolder) = holder.bind(this)

    /**
     * Items with equal ids are the same row even if other fields differ; isSameContent then
     * decides whether the row must be bound again.
     */
    override fun isSameItem(other: UnavailableProductOffersMigrationDisplayItem): Boolean =
        areItemsEqual(this, other)

    override fun isSameContent(other: UnavailableProductOffersMigrationDisplayItem): Boolean =
        areContentsEqual(this, other)
}
