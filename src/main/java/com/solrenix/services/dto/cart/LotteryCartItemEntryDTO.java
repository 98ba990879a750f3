/*
 * An entry in a lottery cart item, holding integer lists keyed by string under the JSON key
 * "numbers", with a helper that drops the keys.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A DTO used as an entry contained within a {@link LotteryCartItemDTO}.
 */
@JsonClass(generateAdapter = true)
public abstract class LotteryCartItemEntryDTO extends JumboCascadeDTO {

    /**
     * Collects the map's values in its iteration order, so {"a":[1,2],"b":[3]} gives [[1,2],[3]];
     * a null map gives an empty list.
     */
    public ImmutableList<ImmutableList<Integer>> getNumberLists() {
        List<ImmutableList<Integer>> numbers = new ArrayList<>();
        if (getNumbers() != null) {
            for (Map.Entry<String, ImmutableList<Integer>> entry : getNumbers().entrySet()) {
                numbers.add(entry.getValue());
            }
        }
        return ImmutableList.from(numbers);
    }

    @Json(name = "numbers")
    public abstract ImmutableMap<String, ImmutableList<Integer>> getNumbers();
}
