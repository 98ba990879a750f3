/*
 * Concrete, immutable QueuedEvent with value semantics. Its nested builder collects the four
 * fields, rejecting null strings as they are set, and build checks that each one was set before
 * calling the private constructor, so every record holds non-null values. equals and hashCode both
 * cover all four fields.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue.storage;

/* default */ final class QueuedEventRecord extends QueuedEvent {

    private final String uuid;
    private final int failCount;
    private final long queuedAt;
    private final String eventData;

    static final class QueuedEventRecordBuilder extends QueuedEventBuilder {

        private String uuid;
        /**
         * Boxed so that null can mean not set yet; a primitive would default to 0 and hide a
         * missing setter call.
         */
        private Integer failCount;
        private Long queuedAt;
        private String eventData;

        QueuedEventRecordBuilder() {
        }

        @Override
        public QueuedEvent build() {
            // Names of unset fields are appended in turn, e.g. with only uuid set the message ends
            // " failCount queuedAt eventData".
            String missing = "";
            if (this.uuid == null) {
                missing += " uuid";
            }
            if (this.failCount == null) {
                missing += " failCount";
            }
            if (this.queuedAt == null) {
                missing += " queuedAt";
            }
            if (this.eventData == null) {
                missing += " eventData";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new QueuedEventRecord(
                this.uuid,
                this.failCount,
                this.queuedAt,
                this.eventData);
        }

        @Override
        public QueuedEventBuilder setEventData(String eventData) {
            if (eventData == null) {
                throw new NullPointerException("Null eventData");
            }
            this.eventData = eventData;
            return this;
        }

        @Override
        public QueuedEventBuilder setFailCount(int failCount) {
            this.failCount = failCount;
            return this;
        }

        @Override
        public QueuedEventBuilder setQueuedAt(long queuedAt) {
            this.queuedAt = queuedAt;
            return this;
        }

        @Override
        public QueuedEventBuilder setUuid(String uuid) {
            if (uuid == null) {
                throw new NullPointerException("Null uuid");
            }
            this.uuid = uuid;
            return this;
        }
    }

    /**
     * Private, so records come only from the builder after its checks.
     */
    private QueuedEventRecord(String uuid, int failCount, long queuedAt, String eventData) {
        this.uuid = uuid;
        this.failCount = failCount;
        this.queuedAt = queuedAt;
        this.eventData = eventData;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public int getFailCount() {
        return failCount;
    }

    @Override
    public long getQueuedAt() {
        return queuedAt;
    }

    @Override
    public String getEventData() {
        return eventData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any QueuedEvent, not only this class, comparing through the getters; uuid and
        // eventData use equals since build guarantees they are non-null.
        if (o instanceof QueuedEvent) {
            QueuedEvent that = (QueuedEvent) o;
            return this.uuid.equals(that.getUuid())
                && this.failCount == that.getFailCount()
                && this.queuedAt == that.getQueuedAt()
                && this.eventData.equals(that.getEventData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and xor-ing its hash; the long queuedAt
        // is folded by xor-ing its upper and lower 32 bits, so records equal under equals hash the
        // same.
        int h = 1;
        h *= 1000003;
        h ^= uuid.hashCode();
        h *= 1000003;
        h ^= failCount;
        h *= 1000003;
        h ^= (int) ((queuedAt >>> 32) ^ queuedAt);
        h *= 1000003;
        h ^= eventData.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "QueuedEventRecord{uuid=" + uuid + ", failCount=" + failCount + ", queuedAt=" + queuedAt
            + ", eventData=" + eventData + "}";
    }
}
