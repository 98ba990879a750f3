/*
 * Turns the cart's product items and the loaded product offers into recycler rows, one per
 * product, each paired with its matching offer and three feature flags read from the segment
 * manager. Both setters store a new list only when it differs from the current one, then rebuild
 * the whole row list. Until both lists and the segment manager are present, the adapter is handed
 * an empty list. Rows are drawn by the single registered view holder type.
 */
package com.solrenix.jumbolotto.components.checkout;

import androidx.core.util.ObjectsCompat;

import com.solrenix.jumbolotto.components.checkout.recycler.ProductOfferCartItemDisplayItem;
import com.solrenix.jumbolotto.components.checkout.recycler.ProductOfferCartItemViewHolder;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;
import com.solrenix.services.dto.cart.CartBaseItemDTO;
import com.solrenix.util.recyclerview.displayitem.DiffDisplayItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckoutItemsDisplayItem extends DiffDisplayItemAdapter {
    List<BaseProductCartItemDTO> cartItems;
    List<ProductOfferDTO> offers;
    SegmentManager segmentManager;


    CheckoutItemsDisplayItem(SegmentManager segmentManager) {
        registerViewHolder(ProductOfferCartItemViewHolder.class);
        this.segmentManager = segmentManager;
    }

    void rebuildItems() {
        // The two setters can run in either order, so nothing is shown until both lists have
        // arrived.
        if (cartItems == null || offers == null || segmentManager == null) {
            updateItems(Collections.emptyList());
        } else {
            // The list is sized to the cart list because each element yields at most one row.
            List items = new ArrayList<>(cartItems.size());
            for (CartBaseItemDTO cartItem : cartItems) {
                if (!(cartItem instanceof BaseProductCartItemDTO)) {
                    continue;
                }
                BaseProductCartItemDTO productItem = (BaseProductCartItemDTO) cartItem;
                // The offer is looked up again from the current offer list on every rebuild.
                ProductOfferDTO productCartOffer = productItem.findOffer(offers != null ? offers : Collections
                        .emptyList());
                // Feature flags are read at rebuild time. A later change in the segment manager
                // only shows after the next setter call that passes a different list.
                ProductOfferCartItemDisplayItem displayItem = new ProductOfferCartItemDisplayItem(
                        productItem.getId(),
                        productItem,
                        productCartOffer,
                        segmentManager.canUse(AppFeature.SUBSCRIPTION),
                        segmentManager.canUse(AppFeature.FAVOURITES),
                        segmentManager.canUse(AppFeature.AUTOPLAY));
                items.add(displayItem);
            }
            updateItems(items);
        }
    }

    public void setCartItems(List<BaseProductCartItemDTO> cartItems) {
        // ObjectsCompat.equals treats two nulls as equal and otherwise uses List.equals, so
        // passing an equal list again skips the rebuild.
        if (!ObjectsCompat.equals(cartItems, this.cartItems)) {
            this.cartItems = cartItems;
            rebuildItems();
        }
    }

    public void setOffers(List<ProductOfferDTO> offers) {
        if (!ObjectsCompat.equals(offers, this.offers)) {
            this.offers = offers;
            rebuildItems();
        }
    }
}
