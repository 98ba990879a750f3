/*
 * Holds one lottery entry's numbers, a map from String keys to integer lists read and written as
 * the JSON field numbers. Equality and hash code depend only on that map, so two entries with
 * equal maps are interchangeable as set members or map keys.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

abstract class $AutoValue_LotteryCartItemEntryDTO extends LotteryCartItemEntryDTO {

    private final ImmutableMap<String, ImmutableList<Integer>> numbers;

    $AutoValue_LotteryCartItemEntryDTO(
            ImmutableMap<String, ImmutableList<Integer>> numbers) {
        this.numbers = numbers;
    }

    @Json(name = "numbers")
    @Override
    public ImmutableMap<String, ImmutableList<Integer>> getNumbers() {
        return numbers;
    }

    @Override
    public String toString() {
        return "LotteryCartItemEntryDTO{"
                + "numbers=" + numbers
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LotteryCartItemEntryDTO) {
            LotteryCartItemEntryDTO that = (LotteryCartItemEntryDTO) o;
            return (this.numbers == null ? that.getNumbers() == null : this.numbers.equals(that.getNumbers()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // With one field the hash is 1000003 XOR the map's hash. A null map gives exactly 1000003,
        // which matches equals treating two null maps as equal.
        h$ ^= (numbers == null) ? 0 : this.numbers.hashCode();
        return h$;
    }

}
