/*
 * Reads and writes the events table behind the event queue. insert adds a row with a fresh random
 * id, zero failures and the current time, queryOldest returns rows oldest first, and the other
 * methods prune rows by time, failure count or id, or bump failure counts. readEvents turns cursor
 * rows into QueuedEvent objects, and the id-based methods build their IN list with joinUuids.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class QueuedEventDao {

    /**
     * Built once at class load; the four column names must match those used by readEvents, insert
     * and the queries below.
     */
    private static final String CREATE_TABLE_SQL = String.format(
        Locale.US,
        "CREATE TABLE %s (%s text, %s number, %s number, %s text)",
        "events",
        "uuid",
        "fail_count",
        "queued_at",
        "event_data");

    private final SupportSQLiteDatabase database;

    /* default */ QueuedEventDao(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /* default */ static void createTable(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    private static List<QueuedEvent> readEvents(Cursor cursor) {
        List<QueuedEvent> events = new ArrayList<>();
        // Indices are looked up once before the loop; getColumnIndexOrThrow throws
        // IllegalArgumentException if the query result lacks one of the columns.
        int uuidIndex = cursor.getColumnIndexOrThrow("uuid");
        int failCountIndex = cursor.getColumnIndexOrThrow("fail_count");
        int queuedAtIndex = cursor.getColumnIndexOrThrow("queued_at");
        int eventDataIndex = cursor.getColumnIndexOrThrow("event_data");
        while (cursor.moveToNext()) {
            QueuedEvent.QueuedEventBuilder builder = QueuedEvent.builder();
            builder.setUuid(cursor.getString(uuidIndex));
            builder.setFailCount(cursor.getInt(failCountIndex));
            builder.setQueuedAt(cursor.getLong(queuedAtIndex));
            builder.setEventData(cursor.getString(eventDataIndex));
            events.add(builder.build());
        }
        return events;
    }

    private static String joinUuids(List<QueuedEvent> events) {
        if (events.size() > 0) {
            StringBuilder uuids = new StringBuilder();
            for (QueuedEvent event : events) {
                // Each id is quoted and prefixed with a comma, e.g. ids a and b give ",'a','b'",
                // and substring(1) drops the leading comma to leave "'a','b'".
                uuids.append(",").append("'").append(event.getUuid()).append("'");
            }
            return uuids.substring(1);
        }
        return "";
    }

    public List<QueuedEvent> queryOldest(int limit) {
        SupportSQLiteQueryBuilder query = SupportSQLiteQueryBuilder.builder("events");
        // Rows come back by ascending queued_at, so a limit of 10 yields the ten earliest-queued
        // events.
        query.limit(String.valueOf(limit));
        query.orderBy("queued_at ASC");
        SupportSQLiteQuery statement = query.create();
        // try-with-resources closes the cursor once readEvents has copied the rows into the list.
        try (Cursor cursor = database.query(statement)) {
            return readEvents(cursor);
        }
    }

    public void deleteQueuedBefore(long dateTime) {
        // Inclusive bound: a row queued exactly at dateTime is also removed.
        database.delete("events",
            "queued_at <= ?",
            new Object[]{dateTime});
    }

    public void deleteWithFailCountAtLeast(int failCount) {
        database.delete("events",
            "fail_count >= ?",
            new Object[]{failCount});
    }

    public void deleteAll() {
        database.execSQL("DELETE FROM events");
    }

    public void deleteByUuids(List<QueuedEvent> events) {
        String uuids = joinUuids(events);
        String deleteSql = String.format(
            Locale.US,
            "DELETE FROM %1$s WHERE %2$s IN (%3$s)",
            "events",
            "uuid",
            uuids
        );
        database.execSQL(deleteSql);
    }

    public void incrementFailCounts(List<QueuedEvent> events) {
        String uuids = joinUuids(events);
        // The increment happens in SQL, so QueuedEvent objects already read keep their old
        // failCount.
        String deleteSql = String.format(
            Locale.US,
            "UPDATE %1$s SET %2$s = %2$s + 1 WHERE %3$s IN (%4$s)",
            "events",
            "fail_count",
            "uuid",
            uuids
        );
        database.execSQL(deleteSql);
    }

    public void insert(String eventData) {
        ContentValues values = new ContentValues();
        // The id is generated here, so callers never supply one; fail_count starts at 0 and
        // queued_at takes the current wall-clock time in milliseconds.
        values.put("uuid", UUID.randomUUID().toString());
        values.put("fail_count", 0);
        values.put("queued_at", System.currentTimeMillis());
        values.put("event_data", eventData);
        database.insert("events", SQLiteDatabase.CONFLICT_REPLACE, values);
    }
}
