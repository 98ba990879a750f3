/*
 * Immutable value holding a game's number sets, exposed under the JSON name number_sets. The list
 * may be null, and equals and hashCode treat null as a value of its own.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_LotteryCartItemGameDTO extends LotteryCartItemGameDTO {

    private final ImmutableList<LotteryCartItemGameNumberSetDTO> numberSets;

    AutoValue_LotteryCartItemGameDTO(
            ImmutableList<LotteryCartItemGameNumberSetDTO> numberSets) {
        this.numberSets = numberSets;
    }

    @Json(name = "number_sets")
    @Override
    public ImmutableList<LotteryCartItemGameNumberSetDTO> getNumberSets() {
        return numberSets;
    }

    @Override
    public String toString() {
        return "LotteryCartItemGameDTO{"
                + "numberSets=" + numberSets
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LotteryCartItemGameDTO) {
            LotteryCartItemGameDTO that = (LotteryCartItemGameDTO) o;
            // Matches any LotteryCartItemGameDTO through its getter, so two null lists are equal
            // and a null list never equals a non-null one.
            return (this.numberSets == null ? that.getNumberSets() == null : this.numberSets.equals(that.getNumberSets()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // A null list gives 1000003, which is the starting 1 times 1000003, XOR 0.
        h$ ^= (numberSets == null) ? 0 : this.numberSets.hashCode();
        return h$;
    }

}
