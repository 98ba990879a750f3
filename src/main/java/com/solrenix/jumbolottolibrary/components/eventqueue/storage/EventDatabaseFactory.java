/*
 * Dagger factory that builds an EventDatabase from the Context supplied by its provider. Each get
 * call asks the provider again and constructs a fresh instance, and newInstance lets callers build
 * one directly.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDatabaseFactory implements Factory<EventDatabase> {

    private final Provider<Context> contextProvider;

    public EventDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static EventDatabaseFactory create(Provider<Context> contextProvider) {
        return new EventDatabaseFactory(contextProvider);
    }

    public static EventDatabase newInstance(Context context) {
        return new EventDatabase(context);
    }

    @Override
    public EventDatabase get() {
        return newInstance(contextProvider.get());
    }
}
