/*
 * Passes all cart fields to the superclass unchanged and caches the results of its getProductItems
 * and getPromotionItems, so later calls return the same list. Both getters use double-checked
 * locking on this. A volatile read skips the lock once the field is set, and the second null check
 * inside the lock stops two threads from both computing the list.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

final class AutoValue_CartDTO
    extends $AutoValue_CartDTO {
    /**
     * Transient so the caches stay out of Java serialization. Volatile so a thread that sees a
     * non-null list also sees it fully built.
     */
    private transient volatile ImmutableList<BaseProductCartItemDTO> cartItems;
    private transient volatile ImmutableList<BasePromotionCartItemDTO> cartPromotionItems;

    AutoValue_CartDTO(
            String id,
            String status,
            String type,
            ImmutableList<CartBaseItemDTO> items,
            MonetaryAmountDTO total,
            String sid,
            ImmutableList<AutoRemovedCartItemDTO> autoRemovedItems,
            Boolean transactionReceiptRequired,
            ImmutableMap<String, String> extras,
            ImmutableList<String> warnings) {
        super(
                id,
                status,
                type,
                items,
                total,
                sid,
                autoRemovedItems,
                transactionReceiptRequired,
                extras,
                warnings);
    }

    @Override
    public ImmutableList<BaseProductCartItemDTO> getProductItems() {
        if (this.cartItems == null) {
            synchronized (this) {
                if (this.cartItems == null) {
                    this.cartItems = super.getProductItems();
                    // A null from the superclass throws and leaves the cache null, so the next
                    // call tries again rather than caching null.
                    if (this.cartItems == null) {
                        throw new NullPointerException("getCartItems() cannot return null");
                    }
                }
            }
        }
        return this.cartItems;
    }

    @Override
    public ImmutableList<BasePromotionCartItemDTO> getPromotionItems() {
        if (this.cartPromotionItems == null) {
            synchronized (this) {
                if (this.cartPromotionItems == null) {
                    this.cartPromotionItems = super.getPromotionItems();
                    if (this.cartPromotionItems == null) {
                        throw new NullPointerException("getCartPromotionItems() cannot return null");
                    }
                }
            }
        }
        return this.cartPromotionItems;
    }
}
