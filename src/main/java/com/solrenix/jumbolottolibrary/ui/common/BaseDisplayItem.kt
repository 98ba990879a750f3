/*
 * Describes a button row for a display-item list. Each item carries an id, localized text, spacing
 * and an optional extra value, and names the view holder class that shows it. The companion builds
 * primary or tertiary variants, and bind passes the item to its holder. Each variant answers the
 * DiffItem identity and content checks through same-named comparison functions that take its own
 * type.
 */
package com.solrenix.jumbolottolibrary.ui.common

import app.display.diff.DiffItem
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * [DisplayItem] containing a [ViewHolderType] for showing a button
 */
abstract class BaseDisplayItem<SelfType : BaseDisplayItem<SelfType, ViewHolderType>, ViewHolderType : ButtonViewHolder>(
    holderType: Class<ViewHolderType>,
    @JvmField val itemId: String,
    @JvmField val text: LocalizedText,
    @JvmField val spacing: DisplayItemSpacing,
    @JvmField val extra: Any?
) : DisplayItem<ViewHolderType>(holderType), DiffItem<SelfType> {

    /**
     * of is a shorthand that always builds a primary item with no spacing and a null extra.
     */
    companion object DisplayItemFactory {
        @JvmStatic
        fun of(id: String, text: LocalizedText): BaseDisplayItem<*, *> {
            return createPrimary(id = id, text = text)
        }

        fun createPrimary(
            id: String,
            text: LocalizedText,
            spacing: DisplayItemSpacing = DisplayItemSpacing.NONE,
            extra: Any? = null
        ): BaseDisplayItem<*, *> {
            return PrimaryButtonItem(itemId = id, text = text, spacing = spacing, extra = extra)
        }

        /**
         * Uses the same defaults as createPrimary, but the item is shown by
         * TertiaryButtonViewHolder.
         */
        fun createTertiary(
            id: String,
            text: LocalizedText,
            spacing: DisplayItemSpacing = DisplayItemSpacing.NONE,
            extra: Any? = null
        ): BaseDisplayItem<*, *> {
            return TertiaryButtonItem(itemId = id, text = text, spacing = spacing, extra = extra)
        }
    }

    /**
     * The holder reads text and spacing from this item and keeps it as its current item for click
     * handling.
     */
    override fun bind(holder: ViewHolderType) {
        holder.bind(this)
    }

    class PrimaryButtonItem(
        itemId: String,
        text: LocalizedText,
        spacing: DisplayItemSpacing,
        extra: Any?
    ) : BaseDisplayItem<PrimaryButtonItem, ButtonViewHolder.PrimaryButtonViewHolder>(
        holderType = ButtonViewHolder.PrimaryButtonViewHolder::class.java,
        itemId = itemId,
        text = text,
        spacing = spacing,
        extra = extra
    ) {
        /**
         * Resolves to the PrimaryButtonItem overload, so identity is itemId alone and content adds
         * text, spacing and extra. For example, the same id with new text is the same item with
         * changed content.
         */
        override fun isSameItem(other: PrimaryButtonItem): Boolean = areItemsSame(this, other)

        override fun isSameContent(other: PrimaryButtonItem): Boolean = areContentsSame(this, other)
    }

    class TertiaryButtonItem(
        itemId: String,
        text: LocalizedText,
        spacing: DisplayItemSpacing,
        extra: Any?
    ) : BaseDisplayItem<TertiaryButtonItem, ButtonViewHolder.TertiaryButtonViewHolder>(
        holderType = ButtonViewHolder.TertiaryButtonViewHolder::class.java,
        itemId = itemId,
        text = text,
        spacing = spacing,
        extra = extra
    ) {
        override fun isSameItem(other: TertiaryButtonItem): Boolean = areItemsSame(this, other)

        override fun isSameContent(other: TertiaryButtonItem): Boolean = areContentsSame(this, other)
    }
}
