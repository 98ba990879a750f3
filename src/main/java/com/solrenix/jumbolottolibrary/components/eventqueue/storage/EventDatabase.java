package com.solrenix.jumbolottolibrary.components.eventqueue.storage;

import android.content.Context;

public class EventDatabase {

    private QueuedEventDao dao;

    private final f.s.a.c database;

    /**
     * The table is created from the d callback below, through QueuedEventDao.createTable, on the
     * file "jumbo_events.db".
     */
    public EventDatabase(Context context) {
        f.s.a.c.b.a builder = f.s.a.c.b.a(context);
        builder.c("jumbo_events.db");
        builder.b(new f.s.a.c.a(1) {
                @Override
                public void d(f.s.a.b db) {
                    QueuedEventDao.createTable(db);
                }

                @Override
                public void g(f.s.a.b db, int oldVersion, int newVersion) {

                }
            });
        f.s.a.c.b config = builder.a();

        f.s.a.h.c sqLiteOpenHelperFactory = new f.s.a.h.c();
        this.database = sqLiteOpenHelperFactory.a(config);
    }

    /**
     * Built on first call, then the same instance is returned each time.
     */
    public QueuedEventDao getDao() {
        if (this.dao == null) {
            this.dao = new QueuedEventDao(database.W());
        }
        return this.dao;
    }
}
