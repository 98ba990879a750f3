/*
 * Carries one draw as an immutable value: a required draw id and lottery key, plus an optional
 * name, draw date, stop date, draw number, prize pool and lottery name. The constructor rejects a
 * null id or lottery key with a NullPointerException naming the field. Equals and hashCode rely on
 * that check, calling those two directly while null-guarding the other six. The getter annotations
 * map the draw id to the key id and the stop date to stop.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

import java.util.Date;

final class AutoValue_SyndicateDrawDTO extends SyndicateDrawDTO {

    private final String drawId;
    private final String lotteryKey;
    private final String name;
    private final Date date;
    private final Date stopDate;
    private final Integer drawNumber;
    private final MonetaryAmountDTO prizePool;
    private final String lotteryName;

    /**
     * The checks run in parameter order, so when both drawId and lotteryKey are null the message
     * names drawId. The Date arguments are stored without copying, so this object shares them with
     * the caller.
     */
    AutoValue_SyndicateDrawDTO(
            String drawId,
            String lotteryKey,
            String name,
            Date date,
            Date stopDate,
            Integer drawNumber,
            MonetaryAmountDTO prizePool,
            String lotteryName) {
        if (drawId == null) {
            throw new NullPointerException("Null drawId");
        }
        this.drawId = drawId;
        if (lotteryKey == null) {
            throw new NullPointerException("Null lotteryKey");
        }
        this.lotteryKey = lotteryKey;
        this.name = name;
        this.date = date;
        this.stopDate = stopDate;
        this.drawNumber = drawNumber;
        this.prizePool = prizePool;
        this.lotteryName = lotteryName;
    }

    @Override
    @Json(name = "id")
    public String getDrawId() {
        return drawId;
    }

    @Override
    @Json(name = "lottery_key")
    public String getLotteryKey() {
        return lotteryKey;
    }

    @Override
    @Json(name = "name")
    public String getName() {
        return name;
    }

    @Override
    @Json(name = "date")
    public Date getDate() {
        return date;
    }

    @Override
    @Json(name = "stop")
    public Date getStopDate() {
        return stopDate;
    }

    @Override
    @Json(name = "draw_no")
    public Integer getDrawNumber() {
        return drawNumber;
    }

    @Override
    @Json(name = "prize_pool")
    public MonetaryAmountDTO getPrizePool() {
        return prizePool;
    }

    @Override
    @Json(name = "lottery_name")
    public String getLotteryName() {
        return lotteryName;
    }

    @Override
    public String toString() {
        return "SyndicateDrawDTO{"
                + "drawId=" + drawId + ", "
                + "lotteryKey=" + lotteryKey + ", "
                + "name=" + name + ", "
                + "date=" + date + ", "
                + "stopDate=" + stopDate + ", "
                + "drawNumber=" + drawNumber + ", "
                + "prizePool=" + prizePool + ", "
                + "lotteryName=" + lotteryName
                + "}";
    }

    /**
     * Compares all eight fields through the other object's getters; the two Dates match when they
     * hold the same millisecond value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SyndicateDrawDTO) {
            SyndicateDrawDTO that = (SyndicateDrawDTO) o;
            return (this.drawId.equals(that.getDrawId()))
                    && (this.lotteryKey.equals(that.getLotteryKey()))
                    && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
                    && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
                    && ((this.stopDate == null) ? (that.getStopDate() == null) : this.stopDate.equals(that.getStopDate()))
                    && ((this.drawNumber == null) ? (that.getDrawNumber() == null) : this.drawNumber.equals(that.getDrawNumber()))
                    && ((this.prizePool == null) ? (that.getPrizePool() == null) : this.prizePool.equals(that.getPrizePool()))
                    && ((this.lotteryName == null) ? (that.getLotteryName() == null) : this.lotteryName.equals(that.getLotteryName()));
        }
        return false;
    }

    /**
     * Folds the eight fields in declaration order, multiplying by 1000003 before each XOR; the
     * required fields are hashed directly, and the optional ones add 0 when null.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.drawId.hashCode();
        h$ *= 1000003;
        h$ ^= this.lotteryKey.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (date == null) ? 0 : this.date.hashCode();
        h$ *= 1000003;
        h$ ^= (stopDate == null) ? 0 : this.stopDate.hashCode();
        h$ *= 1000003;
        h$ ^= (drawNumber == null) ? 0 : this.drawNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (prizePool == null) ? 0 : this.prizePool.hashCode();
        h$ *= 1000003;
        h$ ^= (lotteryName == null) ? 0 : this.lotteryName.hashCode();
        return h$;
    }

}
