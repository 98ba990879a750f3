/*
 * Wraps one translatable text as a list row. It passes its view holder class to DisplayItem and
 * binds itself to that holder. It answers the DiffItem checks through the
 * TranslationItemDisplayItem overloads of the package's helpers: id for identity, and all four
 * properties for content.
 */
package com.solrenix.jumbolottolibrary.ui.common

import app.display.diff.DiffItem
import com.solrenix.services.dto.translate.TranslationItemDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * A text item where the text is in a TranslationItemDTO.
 */
data class TranslationItemDisplayItem(
    val id: String,
    val translationItemDTO: TranslationItemDTO,
    val fallbackStyle: Int,
    val displayItemDesign: DisplayItemStyle?
) :
    DisplayItem<TranslationItemViewHolder>(
        TranslationItemViewHolder::class.java
    ), DiffItem<TranslationItemDisplayItem> {

    /**
     * Lets a caller with ready text skip building a DTO; the CharSequence is turned into a String
     * and wrapped as plain translation text.
     */
    @Suppress("unused")
    constructor(id: String, translation: CharSequence, fallbackStyle: Int, displayItemDesign: DisplayItemStyle?) : this(
        id,
        TranslationTextDTO.TranslationPlainTextDTO(translation.toString()),
        fallbackStyle,
        displayItemDesign
    )

    /**
     * Overload resolution picks the helper taking TranslationItemDisplayItem, so changing the
     * compared fields means editing that helper, not this class.
     */
    override fun isSameContent(other: TranslationItemDisplayItem): Boolean = areAllFieldsEqual(this, other)

    override fun isSameItem(other: TranslationItemDisplayItem): Boolean = areKeysEqual(this, other)

    override fun bind(holder: TranslationItemViewHolder) {
        holder.bind(this)
    }
}
