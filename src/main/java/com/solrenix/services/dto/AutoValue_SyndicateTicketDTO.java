/*
 * Represents a syndicate ticket as an immutable value: an optional name, a required lottery key,
 * two optional game counts, an optional draw day and an optional list of draw ids. Only the
 * lottery key is checked in the constructor, and equals and hashCode rely on that while
 * null-guarding everything else. The two game counts have package-private getters mapped to
 * num_games and num_standard_games. The draw ids are read from the JSON key draws.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_SyndicateTicketDTO extends SyndicateTicketDTO {

    private final String name;
    private final String lotteryKey;
    private final Integer numGamesInternal;
    private final Integer numStandardGamesInternal;
    private final DrawDayDTO drawDay;
    private final ImmutableList<String> drawIds;

    /**
     * Only lotteryKey is required; every other argument, including a null drawIds list, is stored
     * as given.
     */
    AutoValue_SyndicateTicketDTO(
            String name,
            String lotteryKey,
            Integer numGamesInternal,
            Integer numStandardGamesInternal,
            DrawDayDTO drawDay,
            ImmutableList<String> drawIds) {
        this.name = name;
        if (lotteryKey == null) {
            throw new NullPointerException("Null lotteryKey");
        }
        this.lotteryKey = lotteryKey;
        this.numGamesInternal = numGamesInternal;
        this.numStandardGamesInternal = numStandardGamesInternal;
        this.drawDay = drawDay;
        this.drawIds = drawIds;
    }

    @Override
    @Json(name = "name")
    public String getName() {
        return name;
    }

    @Override
    @Json(name = "lottery_key")
    public String getLotteryKey() {
        return lotteryKey;
    }

    /**
     * Package-private, so only code in this package reads the raw count, which may be null since
     * the constructor does not check it.
     */
    @Json(name = "num_games")
    @Override
    Integer getNumGamesInternal() {
        return numGamesInternal;
    }

    @Json(name = "num_standard_games")
    @Override
    Integer getNumStandardGamesInternal() {
        return numStandardGamesInternal;
    }

    @Override
    @Json(name = "draw_day")
    public DrawDayDTO getDrawDay() {
        return drawDay;
    }

    /**
     * Maps the JSON key draws to the list of draw id strings.
     */
    @Override
    @Json(name = "draws")
    public ImmutableList<String> getDrawIds() {
        return drawIds;
    }

    @Override
    public String toString() {
        return "SyndicateTicketDTO{"
                + "name=" + name + ", "
                + "lotteryKey=" + lotteryKey + ", "
                + "numGamesInternal=" + numGamesInternal + ", "
                + "numStandardGamesInternal=" + numStandardGamesInternal + ", "
                + "drawDay=" + drawDay + ", "
                + "drawIds=" + drawIds
                + "}";
    }

    /**
     * Compares the six fields in order through the other object's getters, including the
     * package-private count getters; lotteryKey is compared directly and every other field
     * null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SyndicateTicketDTO) {
            SyndicateTicketDTO that = (SyndicateTicketDTO) o;
            return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && (this.lotteryKey.equals(that.getLotteryKey()))
                    && ((this.numGamesInternal == null) ? (that.getNumGamesInternal() == null) : this.numGamesInternal.equals(that.getNumGamesInternal()))
                    && ((this.numStandardGamesInternal == null) ? (that.getNumStandardGamesInternal() == null) : this.numStandardGamesInternal.equals(that.getNumStandardGamesInternal()))
                    && ((this.drawDay == null) ? (that.getDrawDay() == null) : this.drawDay.equals(that.getDrawDay()))
                    && ((this.drawIds == null) ? (that.getDrawIds() == null) : this.drawIds.equals(that.getDrawIds()));
        }
        return false;
    }

    /**
     * Uses the same fold over six fields: multiply by 1000003, then XOR in the field's hash;
     * drawIds adds its list hash, or 0 when null.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.lotteryKey.hashCode();
        h$ *= 1000003;
        h$ ^= (numGamesInternal == null) ? 0 : this.numGamesInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (numStandardGamesInternal == null) ? 0 : this.numStandardGamesInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (drawDay == null) ? 0 : this.drawDay.hashCode();
        h$ *= 1000003;
        h$ ^= (drawIds == null) ? 0 : this.drawIds.hashCode();
        return h$;
    }

}
