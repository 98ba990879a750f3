/*
 * Opens a SQLite file named jumbo_events.db through the AndroidX helper and hands out one shared
 * data-access object over it. The constructor only configures the helper; the file is opened, and
 * the events table created, on the first getDao call.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue.storage;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class EventDatabase {

    /**
     * Created on first use by getDao and reused by later calls.
     */
    private QueuedEventDao dao;

    private final SupportSQLiteOpenHelper database;

    public EventDatabase(Context context) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name("jumbo_events.db");
        // Schema version 1; onCreate runs only when the database file does not exist yet, and it
        // creates the events table.
        builder.callback(new SupportSQLiteOpenHelper.Callback(1) {
                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    QueuedEventDao.createTable(db);
                }

                @Override
                public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {

                }
            });
        SupportSQLiteOpenHelper.Configuration config = builder.build();

        FrameworkSQLiteOpenHelperFactory sqLiteOpenHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        this.database = sqLiteOpenHelperFactory.create(config);
    }

    public QueuedEventDao getDao() {
        if (this.dao == null) {
            this.dao = new QueuedEventDao(database.getWritableDatabase());
        }
        return this.dao;
    }
}
