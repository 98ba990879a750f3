/*
 * Immutable view of one queued event row, holding its id, failure count, queue time and event data
 * text. builder returns the package-private record builder, which checks that every field was set
 * before build.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue.storage;

/**
 * Represents a row in the events table.
 */
public abstract class QueuedEvent {

    public static abstract class QueuedEventBuilder {

        public abstract QueuedEventBuilder setUuid(String uuid);
        public abstract QueuedEventBuilder setFailCount(int failCount);
        public abstract QueuedEventBuilder setQueuedAt(long queuedAt);
        public abstract QueuedEventBuilder setEventData(String eventData);
        public abstract QueuedEvent build();
    }

    public static QueuedEventBuilder builder() {
        return new QueuedEventRecord.QueuedEventRecordBuilder();
    }

    abstract public String getUuid();

    abstract public int getFailCount();

    abstract public long getQueuedAt();

    abstract public String getEventData();
}
