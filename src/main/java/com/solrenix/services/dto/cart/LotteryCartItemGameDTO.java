/*
 * A game inside a lottery cart item, carrying its named number sets and a lookup by set name.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * A DTO used as a game contained within a {@link LotteryCartItemDTO}.
 */
@JsonClass(generateAdapter = true)
public abstract class LotteryCartItemGameDTO extends JumboCascadeDTO {

    /**
     * Returns the first set whose name equals the argument ignoring case, so "bonus" finds a set
     * named "Bonus"; a null name, a null or empty list, or no match gives null.
     */
    public LotteryCartItemGameNumberSetDTO findNumberSet(String name) {
        if (name == null || getNumberSets() == null || getNumberSets().isEmpty()) {
            return null;
        }

        int numberSetsCount = getNumberSets().size();
        for (int i = 0; i < numberSetsCount; i++) {
            if (name.equalsIgnoreCase(getNumberSets().get(i).getName())) {
                return getNumberSets().get(i);
            }
        }


        return null;
    }

    @Json(name = "number_sets")
    public abstract ImmutableList<LotteryCartItemGameNumberSetDTO> getNumberSets();
}
