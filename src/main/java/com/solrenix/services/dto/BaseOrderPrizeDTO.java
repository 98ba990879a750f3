/*
 * Base for the prizes on an order, read polymorphically by the JSON field type. getPrizeType
 * converts the raw string through PrizeType.fromString. The as...Prize methods pass this object to
 * SafeCasts.cast with the target subclass.
 */
package com.solrenix.services.dto;

import com.solrenix.util.misc.SafeCasts;
import com.solrenix.util.moshi.JumboPolymorphicJsonAdapterFactory;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;

import java.io.Serializable;

public abstract class BaseOrderPrizeDTO implements Serializable
{
    @Json(name = "type")
    public abstract String getTypeRaw();

    public static JsonAdapter.Factory polymorphicFactory() {
        // Maps the type values free_games, monetary, repeating_monetary and generic to their
        // subclasses; any other value is read as OrderPrizeUnknownDTO.
        return JumboPolymorphicJsonAdapterFactory.of(BaseOrderPrizeDTO.class, "type")
                .withSubtype(OrderFreeGamePrizeDTO.class, "free_games")
                .withSubtype(OrderPrizeMonetaryDTO.class, "monetary")
                .withSubtype(OrderPrizeMonetaryRepeatingDTO.class, "repeating_monetary")
                .withSubtype(OrderPrizeGenericDTO.class, "generic")
                .withFallbackType(OrderPrizeUnknownDTO.class);
    }

    public PrizeType getPrizeType()
    {
        return PrizeType.fromString(getTypeRaw());
    }

    public OrderPrizeMonetaryDTO asMonetaryPrize()
    {
        return SafeCasts.cast(OrderPrizeMonetaryDTO.class, this);
    }

    public OrderFreeGamePrizeDTO asFreeGamePrize()
    {
        return SafeCasts.cast(OrderFreeGamePrizeDTO.class, this);
    }

    public OrderPrizeMonetaryRepeatingDTO asMonetaryRepeatingPrize()
    {
        return SafeCasts.cast(OrderPrizeMonetaryRepeatingDTO.class, this);
    }

}
