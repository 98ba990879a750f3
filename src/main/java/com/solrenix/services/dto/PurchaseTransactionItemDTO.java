/*
 * Immutable AutoValue value for one purchased item, read from JSON with the price kept as raw text
 * and the quantity optional; callers read both through the converting getters.
 */
package com.solrenix.services.dto;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class PurchaseTransactionItemDTO extends JumboCascadeDTO
{
    @Json(name = "sku")
    public abstract String sku();

    @Json(name = "name")
    public abstract String name();

    @Json(name = "category")
    public abstract String category();

    @Json(name = "price")
    abstract String priceRaw();

    @Nullable
    @Json(name = "quantity")
    abstract Integer quantityInternal();

    /**
     * Parses the raw price text on each call. "12.50" gives 12.5, while text that is not a number,
     * such as "abc", gives 0.0 instead of throwing.
     */
    public double getPrice()
    {
        double value;
        try
        {
            value = Double.valueOf(priceRaw());
        }
        catch (NumberFormatException e)
        {
            value = 0.0D;
        }
        return value;
    }

    /**
     * An absent or JSON-null quantity reads as 0, so callers never see null.
     */
    public int getQuantity()
    {
        return quantityInternal() != null ? quantityInternal() : 0;
    }
}
