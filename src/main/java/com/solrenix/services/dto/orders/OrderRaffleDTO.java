package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.NumberSetDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * A {@link BaseOrderDTO} model for raffle orders.
 */
@JsonClass(generateAdapter = true)
public abstract class OrderRaffleDTO extends BaseOrderDTO {

    /**
     * Gets the first play's first {@link NumberSetDTO}, or {@code null} if there is none or it has no numbers.
     *
     * @throws IllegalStateException if the product details are not expanded
     */
    public NumberSetDTO getFirstNumberSet() {
        // The checks short-circuit left to right, and each one relies on the previous one passing.
        // Reordering them risks a NullPointerException or IndexOutOfBoundsException. An unexpanded
        // model throws IllegalStateException from the first call rather than returning null.
        if (getExpandedProductDetails() == null
                || getExpandedProductDetails().getGameList() == null
                || getExpandedProductDetails().getGameList().size() == 0
                || getExpandedProductDetails().getGameList().get(0).getMergedNumberSets2() == null
                || getExpandedProductDetails().getGameList().get(0).getMergedNumberSets2().size() == 0
                || getExpandedProductDetails().getGameList().get(0).getMergedNumberSets2().get(0).getNumbers() == null) {
            return null;
        } else {
            return getExpandedProductDetails().getGameList().get(0).getMergedNumberSets2().get(0);
        }
    }

    /**
     * Determines whether the product details are expanded.
     */
    public boolean isProductDetailsExpanded() {
        // True only when product_details was present and non-null in the JSON, since the adapter
        // leaves it null otherwise.
        return getProductDetails() != null;
    }

    /**
     * Accepts an {@link OrderVisitor} implementation. Will call {@link OrderVisitor#visitRaffle(OrderRaffleDTO)}.
     *
     * @param visitor the visitor
     */
    @Override
    public void accept(OrderVisitor visitor) {
        visitor.visitRaffle(this);
    }

    /**
     * Obtain the {@link OrderLotteryDetailDTO product details} model.
     *
     * @throws IllegalStateException if the details are not expanded
     */
    public OrderLotteryDetailDTO getExpandedProductDetails() {
        // Callers unsure whether details were sent should check isProductDetailsExpanded() first
        // to avoid the exception.
        if (isProductDetailsExpanded()) return getProductDetails();
        else throw new IllegalStateException("Model is not expanded");
    }

    @Json(name = "product_details")
    public abstract OrderLotteryDetailDTO getProductDetails();
}
