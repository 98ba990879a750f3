/*
 * Describes one game in a cart: a quantity, a game offer string, and selections keyed by string,
 * each holding a list of integers. Instances are made through the abstract Builder, backed by
 * AutoValue_CartGameDTO.CartGameDTOBuilderImpl, whose build() returns the finished value.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

public abstract class CartGameDTO extends JumboCascadeDTO
{
    public static Builder builder()
    {
        return new AutoValue_CartGameDTO.CartGameDTOBuilderImpl();
    }

    public abstract Integer getQuantity();

    public abstract ImmutableMap<String, ImmutableList<Integer>> getSelections();

    public abstract String getGameOffer();

    public abstract static class Builder
    {
        public abstract Builder setQuantity(Integer quantity);

        public abstract Builder setSelections(ImmutableMap<String, ImmutableList<Integer>> value);

        public abstract Builder setGameOffer(String value);

        public abstract CartGameDTO build();
    }
}
