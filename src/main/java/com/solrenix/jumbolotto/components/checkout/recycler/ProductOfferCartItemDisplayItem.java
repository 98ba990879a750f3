/*
 * A receipt row for one cart item and its product offer, carrying the expanded, editable and
 * highlighted flags. Identity and content checks go to ReceiptItemDiffs. Binding passes the whole
 * item, so the holder reads every field.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import app.display.diff.DiffItem;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class ProductOfferCartItemDisplayItem extends DisplayItem<ProductOfferCartItemViewHolder> implements DiffItem<ProductOfferCartItemDisplayItem> {

    final String id;
    /**
     * All fields are final, so any change of flags or data means building a new item.
     */
    final boolean isEditable;
    final boolean isHighlighted;
    final boolean isExpanded;
    final ProductOfferDTO offer;
    final BaseProductCartItemDTO cartItem;

    /**
     * Note the parameter order: cart item comes before offer, then expanded, editable and
     * highlighted. The three booleans are easy to swap without a compile error.
     */
    public ProductOfferCartItemDisplayItem(String id, BaseProductCartItemDTO cartItem, ProductOfferDTO offer, boolean expanded, boolean isEditable, boolean isHighlighted) {
        super(ProductOfferCartItemViewHolder.class);
        this.id = id;
        this.cartItem = cartItem;
        this.offer = offer;
        this.isExpanded = expanded;
        this.isEditable = isEditable;
        this.isHighlighted = isHighlighted;
    }

    @Override
    public boolean isSameItem(ProductOfferCartItemDisplayItem o) {
        return ReceiptItemDiffs.areItemsSame(this, o);
    }

    @Override
    public boolean isSameContent(ProductOfferCartItemDisplayItem o) {
        return ReceiptItemDiffs.areContentsSame(this, o);
    }

    @Override
    public void bind(ProductOfferCartItemViewHolder holder) {
        holder.bind(this);
    }
}
