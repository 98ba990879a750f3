/*
 * Holds one immutable draw record of nine properties, each tagged with its JSON key name; only id
 * and lotteryKey are required. The constructor throws NullPointerException on a null id or
 * lotteryKey and accepts null for the other seven. The nested builder enforces the same two
 * requirements twice: its setters throw at once on null, and build throws IllegalStateException
 * naming every required property never set before handing the values to ParcelableDrawDTO. equals
 * and hashCode skip null checks for the two required fields because the constructor guarantees
 * them.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.Json;

import java.util.Date;

abstract class $$AutoValue_DrawDTO extends DrawDTO {

    private final String id;
    private final String lotteryKey;
    private final String name;
    private final String lotteryName;
    private final String number;
    private final Date drawDate;
    private final Date stopDate;
    private final DrawStatus status;
    private final MonetaryAmountDTO prizePool;

    $$AutoValue_DrawDTO(
            String id,
            String lotteryKey,
            String name,
            String lotteryName,
            String number,
            Date drawDate,
            Date stopDate,
            DrawStatus status,
            MonetaryAmountDTO prizePool) {
        // Checks run in declaration order, so when both id and lotteryKey are null the exception
        // names only id.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (lotteryKey == null) {
            throw new NullPointerException("Null lotteryKey");
        }
        this.lotteryKey = lotteryKey;
        // The remaining seven properties are optional and are stored as given, null included.
        this.name = name;
        this.lotteryName = lotteryName;
        this.number = number;
        this.drawDate = drawDate;
        this.stopDate = stopDate;
        this.status = status;
        this.prizePool = prizePool;
    }

    @Override
    @Json(name = "id")
    public String getId() {
        return id;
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
    @Json(name = "lottery_name")
    public String getLotteryName() {
        return lotteryName;
    }

    @Override
    @Json(name = "draw_no")
    public String getNumber() {
        return number;
    }

    @Override
    @Json(name = "draw_date")
    public Date getDrawDate() {
        return drawDate;
    }

    @Override
    @Json(name = "stop_date")
    public Date getStopDate() {
        return stopDate;
    }

    @Override
    @Json(name = "status")
    public DrawStatus getStatus() {
        return status;
    }

    @Override
    @Json(name = "prize_pool")
    public MonetaryAmountDTO getPrizePool() {
        return prizePool;
    }

    @Override
    public String toString() {
        // Lists all nine fields by name in declaration order, and null optional values print as
        // null.
        return "DrawDTO{"
                + "id=" + id + ", "
                + "lotteryKey=" + lotteryKey + ", "
                + "name=" + name + ", "
                + "lotteryName=" + lotteryName + ", "
                + "number=" + number + ", "
                + "drawDate=" + drawDate + ", "
                + "stopDate=" + stopDate + ", "
                + "status=" + status + ", "
                + "prizePool=" + prizePool
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DrawDTO and reads its properties through getters, so equality holds across
        // DrawDTO subclasses with equal values.
        if (o instanceof DrawDTO) {
            DrawDTO that = (DrawDTO) o;
            // id and lotteryKey are compared directly because this object's copies are never null;
            // the other seven use a null-safe test in which two nulls count as equal.
            return this.id.equals(that.getId())
                    && this.lotteryKey.equals(that.getLotteryKey())
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.lotteryName == null ? that.getLotteryName() == null : this.lotteryName.equals(that.getLotteryName()))
                    && (this.number == null ? that.getNumber() == null : this.number.equals(that.getNumber()))
                    && (this.drawDate == null ? that.getDrawDate() == null : this.drawDate.equals(that.getDrawDate()))
                    && (this.stopDate == null ? that.getStopDate() == null : this.stopDate.equals(that.getStopDate()))
                    && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
                    && (this.prizePool == null ? that.getPrizePool() == null : this.prizePool.equals(that.getPrizePool()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field's hash in declaration order, using 0
        // for a null optional field; it covers the same fields as equals, so equal objects hash
        // alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.lotteryKey.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (lotteryName == null) ? 0 : this.lotteryName.hashCode();
        h$ *= 1000003;
        h$ ^= (number == null) ? 0 : this.number.hashCode();
        h$ *= 1000003;
        h$ ^= (drawDate == null) ? 0 : this.drawDate.hashCode();
        h$ *= 1000003;
        h$ ^= (stopDate == null) ? 0 : this.stopDate.hashCode();
        h$ *= 1000003;
        h$ ^= (status == null) ? 0 : this.status.hashCode();
        h$ *= 1000003;
        h$ ^= (prizePool == null) ? 0 : this.prizePool.hashCode();
        return h$;
    }

    /**
     * Fields start null, so build can tell a required property that was never set from one that
     * was.
     */
    static class DrawDTOBuilder extends DrawDTO.Builder {
        private String id;
        private String lotteryKey;
        private String name;
        private String lotteryName;
        private String number;
        private Date drawDate;
        private Date stopDate;
        private DrawStatus status;
        private MonetaryAmountDTO prizePool;
        @Override
        public Builder setId(String id) {
            // Null is rejected here rather than stored, so a required property can be missing at
            // build time only if its setter was never called.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public Builder setLotteryKey(String lotteryKey) {
            if (lotteryKey == null) {
                throw new NullPointerException("Null lotteryKey");
            }
            this.lotteryKey = lotteryKey;
            return this;
        }

        @Override
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Builder setLotteryName(String lotteryName) {
            this.lotteryName = lotteryName;
            return this;
        }

        @Override
        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        @Override
        public Builder setDrawDate(Date drawDate) {
            this.drawDate = drawDate;
            return this;
        }

        @Override
        public Builder setStopDate(Date stopDate) {
            this.stopDate = stopDate;
            return this;
        }

        @Override
        public Builder setStatus(DrawStatus status) {
            this.status = status;
            return this;
        }

        @Override
        public Builder setPrizePool(MonetaryAmountDTO prizePool) {
            this.prizePool = prizePool;
            return this;
        }

        @Override
        public DrawDTO build() {
            // Each unset required name is appended with a leading space; if neither was set the
            // message reads Missing required properties: id lotteryKey.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.lotteryKey == null) {
                missing += " lotteryKey";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments are positional, and the five String and two Date parameters share types,
            // so a misordered argument would compile and swap values unnoticed.
            return new ParcelableDrawDTO(
                    this.id,
                    this.lotteryKey,
                    this.name,
                    this.lotteryName,
                    this.number,
                    this.drawDate,
                    this.stopDate,
                    this.status,
                    this.prizePool);
        }
    }

}
