/*
 * Immutable pair of an optional rank and count, bound to the JSON keys "rank" and "count". Both
 * are boxed Integers and may be null. equals compares them with null matching only null, and
 * hashCode combines them.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_WonDivisionDTO extends WonDivisionDTO {

    private final Integer rank;
    private final Integer count;

    AutoValue_WonDivisionDTO(
            Integer rank,
            Integer count) {
        this.rank = rank;
        this.count = count;
    }

    @Json(name = "count")
    @Override
    public Integer getCount() {
        return count;
    }

    @Json(name = "rank")
    @Override
    public Integer getRank() {
        return rank;
    }

    @Override
    public String toString() {
        return "WonDivisionDTO{"
                + "rank=" + rank + ", "
                + "count=" + count
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WonDivisionDTO) {
            WonDivisionDTO that = (WonDivisionDTO) o;
            // Integer.equals compares values, so two separate boxed 5s are equal.
            return (this.rank == null ? that.getRank() == null : this.rank.equals(that.getRank()))
                    && (this.count == null ? that.getCount() == null : this.count.equals(that.getCount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example with both fields null: 1×1000003 = 1000003. XOR 0 leaves 1000003, and ×1000003
        // wraps to -721379959. The last XOR 0 returns -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (this.rank == null) ? 0 : this.rank.hashCode();
        h *= 1000003;
        h ^= (this.count == null) ? 0 : this.count.hashCode();
        return h;
    }

}
