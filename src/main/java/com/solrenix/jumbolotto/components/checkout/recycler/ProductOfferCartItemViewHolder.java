/*
 * Holds a cart item card and copies a ProductOfferCartItemDisplayItem's cart item, offer and three
 * flags onto it.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolottolibrary.ui.cart.ProductOfferCartItemCardView;

public class ProductOfferCartItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = R.layout.fragment_checkout_summary_cart_item_card;

    final ProductOfferCartItemCardView cardView;

    public ProductOfferCartItemViewHolder(View itemView) {
        super(itemView);
        // The item view itself must be a ProductOfferCartItemCardView, or this cast throws
        // ClassCastException.
        this.cardView = (ProductOfferCartItemCardView) itemView;
    }

    /**
     * Package-private; it is called from ProductOfferCartItemDisplayItem.bind, which passes
     * itself.
     */
    void bind(ProductOfferCartItemDisplayItem item) {
        item.cartItem.getId();
        this.cardView.bindItem(
            item.cartItem,
            item.offer,
            item.isExpanded,
            item.isEditable,
            item.isHighlighted
        );
    }
}
