package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * A DTO used as a number set contained within a {@link LotteryCartItemGameDTO}.
 */
@JsonClass(generateAdapter = true)
public abstract class LotteryCartItemGameNumberSetDTO extends JumboCascadeDTO {

    /**
     * The adapter reads name and numbers with nonNull adapters, so an explicit JSON null for
     * either throws.
     */
    @Json(name = "name")
    public abstract String getName();

    @Json(name = "numbers")
    public abstract ImmutableList<Integer> getNumbers();
}
