/*
 * Immutable game payload holding an ordered flag, entries, won divisions and raw number sets, read
 * from JSON. getMergedNumberSets2 derives a display list from the raw sets by folding the
 * favourites set into the first non-favourites set.
 */
package com.solrenix.services.dto;

import com.google.auto.value.AutoValue;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

@AutoValue
@JsonClass(generateAdapter = true)
public abstract class GameDTO extends JumboCascadeDTO {
    @Json(name = "ordered")
    public abstract Boolean isOrderedInternal();

    @Json(name = "entries")
    public abstract ImmutableList<EntryDTO> getEntryList();

    @Json(name = "won_divisions")
    public abstract ImmutableList<WonDivisionDTO> getWonDivision();

    @Json(name = "number_sets")
    public abstract ImmutableList<NumberSetDTO> getNumberSetsRaw();

    /**
     * A null raw list or an empty one gives an empty list. A single set is returned as is, even if
     * it is a favourites set. With several sets, the first non-favourites set is merged with the
     * favourites set and placed first, and the other sets follow in their original order. For
     * example, raw [A, F, B, C] with F the favourites set gives [merge(A, F), B, C]. If every set
     * is a favourites set, the result is empty.
     */
    public ImmutableList<NumberSetDTO> getMergedNumberSets2() {
        List<NumberSetDTO> numberSetDTOS = new ArrayList<>();

        if (getNumberSetsRaw() == null) {
            // Do nothing
        } else if (getNumberSetsRaw().size() == 1) {
            NumberSetDTO dto = getNumberSetsRaw().get(0);
            numberSetDTOS.add(dto);

        } else if (getNumberSetsRaw().size() > 1) {

            List<NumberSetDTO> specialNumberSets = new ArrayList<>();
            NumberSetDTO favouriteNumbers = null;
            NumberSetDTO powerNumbers = null;
            for (int i = 0; i < getNumberSetsRaw().size(); i++) {
                NumberSetDTO dto = getNumberSetsRaw().get(i);
                // When several sets are marked favourites, each later one replaces the earlier, so
                // only the last is kept.
                if (dto.isFavourites()) {
                    favouriteNumbers = dto;
                } else {

                    if (powerNumbers == null) {
                        powerNumbers = dto;
                    } else {
                        specialNumberSets.add(dto);
                    }
                }
            }

            // Merge favourite and powers numbers
            if (favouriteNumbers != null && powerNumbers != null) {
                // The non-favourites set is the first argument to merge, and the result replaces
                // it.
                powerNumbers = NumberSetDTO.merge(powerNumbers, favouriteNumbers);
            }
            if (powerNumbers != null) {
                numberSetDTOS.add(powerNumbers);
            }

            if (specialNumberSets.size() > 0) {
                numberSetDTOS.addAll(specialNumberSets);
            }
        }

        return ImmutableList.from(numberSetDTOS);
    }

}
