/*
 * The cart as returned in JSON: owner identifiers, the raw list of items, totals, blocking state
 * and items the server removed. Moshi generates its adapter. `getProductItems` and
 * `getPromotionItems` each scan the raw item list anew on every call and keep only items of the
 * matching `CartItemType`. Items classed as UNKNOWN appear in neither view.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

@JsonClass(generateAdapter = true)
public abstract class CartDTO extends JumboCascadeDTO {

    @Json(name = "customer_id")
    public abstract String getCustomerId();

    @Json(name = "anonymous_cart_token")
    public abstract String getAnonymousCartToken();

    @Json(name = "basket_id")
    public abstract String getBasketId();

    @Json(name = "last_added")
    public abstract ImmutableList<String> getLastAdded();

    @Json(name = "cart_items")
    public abstract ImmutableList<CartBaseItemDTO> getCartBaseItems();

    /**
     * Builds a fresh list on each call and keeps the items in their original cart order.
     */
    public ImmutableList<BaseProductCartItemDTO> getProductItems() {
        ArrayList<BaseProductCartItemDTO> productItems = new ArrayList<>();
        addItemsOfType(getCartBaseItems(), productItems, CartBaseItemDTO.CartItemType.PRODUCT);
        return ImmutableList.from(productItems);
    }

    public ImmutableList<BasePromotionCartItemDTO> getPromotionItems() {
        ArrayList<BasePromotionCartItemDTO> promotionItems = new ArrayList<>();
        addItemsOfType(getCartBaseItems(), promotionItems, CartBaseItemDTO.CartItemType.PROMOTION);
        return ImmutableList.from(promotionItems);
    }

    @Json(name = "cart_total")
    public abstract MonetaryAmountDTO getCartTotal();

    /**
     * @see #getBlockedReasons()
     */
    @Json(name = "is_blocked")
    public abstract Boolean isBlockedInternal();

    /**
     * A missing "is_blocked" value reads as not blocked.
     */
    public boolean isBlocked() {
        return isBlockedInternal() != null ? isBlockedInternal() : false;
    }

    /**
     * Indicates the reason a cart is blocked.
     *
     * @see #isBlocked()
     */
    @Json(name = "blocked_reasons")
    public abstract ImmutableMap<String, String> getBlockedReasons();

    @Json(name = "auto_removed_items")
    public abstract ImmutableList<AutoRemovedCartItemDTO> getAutoRemovedItems();

    @Json(name = "pricing_id")
    public abstract String getPricingId();

    /**
     * A null source list adds nothing. The cast is unchecked because of erasure, so it relies on
     * every PRODUCT item being a `BaseProductCartItemDTO` and every PROMOTION item a
     * `BasePromotionCartItemDTO`. A mismatch would only surface as a `ClassCastException` when a
     * caller reads the element.
     */
    private static <T extends CartBaseItemDTO> void addItemsOfType(
            List<CartBaseItemDTO> cartBaseItems, List<T> collection, CartBaseItemDTO.CartItemType type) {
        if (cartBaseItems != null) {
            // Caches the size and indexes directly instead of using an iterator.
            for (int i = 0, max = cartBaseItems.size(); i < max; i++) {
                CartBaseItemDTO cartItemDto = cartBaseItems.get(i);
                if (cartItemDto.getCartItemType() == type) {
                    @SuppressWarnings("unchecked")
                    T t = (T) cartItemDto;
                    collection.add(t);
                }
            }
        }
    }
}
