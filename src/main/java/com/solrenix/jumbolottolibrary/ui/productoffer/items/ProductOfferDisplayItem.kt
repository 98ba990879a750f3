package com.solrenix.jumbolottolibrary.ui.productoffer.items

import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem
import app.display.diff.DiffItem

/**
 * Base class to bind a [ProductOfferDTO].
 *
 *
 * NOTE: Extending class must implement:
 * * [DiffItem.isSameItem]
 * * [DiffItem.isSameContent]
 * * [DisplayItem.bind]
 *
 * @param ProductOfferT type of [ProductOfferDTO].
 */
abstract class ProductOfferDisplayItem<SelfT : ProductOfferDisplayItem<SelfT, VH, ProductOfferT>, VH : RecyclerView.ViewHolder, ProductOfferT : ProductOfferDTO>(
    holderType: Class<VH>,
    @JvmField val productOffer: ProductOfferT,
    @JvmField val productOfferKey: String = productOffer.title.orEmpty(),
    @JvmField val label: String?,
    @JvmField val padding: DisplayItemSpacing
) : DisplayItem<VH>(holderType),
    DiffItem<SelfT>
