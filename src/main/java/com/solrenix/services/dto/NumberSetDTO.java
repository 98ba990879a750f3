/*
 * Holds a named set of ticket numbers with a count and a partial-result flag, read through
 * accessors that turn null into 0 or false. merge builds a new set from a base set and copies in
 * the overlay's numbers marked as favourites. isFavourites recognises such a set by its name.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.ObjectUtils;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

/**
 * This represents a set of chosen numbers.
 *
 * @see NumberDTO
 */

@JsonClass(generateAdapter = true)
public abstract class NumberSetDTO extends JumboCascadeDTO {

    public static NumberSetBuilder builder() {
        return new AutoValue_NumberSetDTO.NumberSetDTOBuilder();
    }

    /**
     * Combines the numbers of both sets; the numbers taken from the overlay are marked as favourites.
     */
    public static NumberSetDTO merge(NumberSetDTO baseSet, NumberSetDTO overlay) {
        // Base numbers come first in their own order, then the overlay's numbers, with nothing
        // de-duplicated. For example, base [1, 2] and overlay [2] give [1, 2, 2], with the last 2
        // marked as favourite. Both arguments must be non-null, while a null numbers list on
        // either counts as empty.
        List<NumberDTO> mergedNumbers = new ArrayList<>();

        if (baseSet.getNumbers() != null) {
            mergedNumbers.addAll(baseSet.getNumbers());
        }
        if (overlay.getNumbers() != null) {
            for (NumberDTO keep : overlay.getNumbers()) {
                NumberDTO.NumberBuilder builder = keep.toBuilder();
                // Only the copies get the flag; base numbers keep their existing favourite value.
                builder.setIsFavouriteInternal(true);
                mergedNumbers.add(builder.build());
            }
        }

        // Name, count and partial flag all come from baseSet; the overlay contributes only
        // numbers.
        NumberSetBuilder builder = baseSet.toBuilder();
        builder.setNumbers(ImmutableList.from(mergedNumbers));
        return builder.build();
    }

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "count")
    abstract Integer getCountInternal();

    public int getCount() {
        return getCountInternal() != null ? getCountInternal() : 0;
    }

    @Json(name = "partial_result")
    abstract Boolean getIsPartialResultInternal();

    public boolean isPartialResult() {
        return getIsPartialResultInternal() != null ? getIsPartialResultInternal() : false;
    }

    @Json(name = "numbers")
    public abstract ImmutableList<NumberDTO> getNumbers();

    public boolean isFavourites() {
        // True only for a name equal to "favourites" ignoring case, such as "Favourites".
        return !ObjectUtils.isNullOrEmpty(getName()) && getName().equalsIgnoreCase("favourites");
    }

    public abstract NumberSetBuilder toBuilder();

    public abstract static class NumberSetBuilder {
        public abstract NumberSetBuilder setName(String name);

        public abstract NumberSetBuilder setCount(Integer count);

        public abstract NumberSetBuilder setPartialResult(Boolean isPartial);

        public abstract NumberSetBuilder setNumbers(ImmutableList<NumberDTO> numbers);

        public abstract NumberSetDTO build();
    }
}
