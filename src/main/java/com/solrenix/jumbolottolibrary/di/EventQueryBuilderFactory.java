/*
 * Dagger factory that turns a Moshi instance into an EventQueryBuilder through
 * NetworkingModule.createFakeSegmentAdapter and rejects a null result. Nothing is cached here, so
 * each get() asks the module for a builder again.
 */
package com.solrenix.jumbolottolibrary.di;

import com.squareup.moshi.Moshi;
import app.tracking.EventQueryBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces an EventQueryBuilder via createFakeSegmentAdapter. The Moshi instance from moshiProvider is
 * its only input.
 */
public final class EventQueryBuilderFactory implements Factory<EventQueryBuilder> {
    private final NetworkingModule module;
    /**
     * Its get() runs once for each factory get(). If this provider is unscoped, each
     * EventQueryBuilder may be built over a different Moshi instance.
     */
    private final Provider<Moshi> moshiProvider;

    public EventQueryBuilderFactory(NetworkingModule module, Provider<Moshi> moshiProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    public static EventQueryBuilderFactory create(NetworkingModule module, Provider<Moshi> moshiProvider) {
        return new EventQueryBuilderFactory(module, moshiProvider);
    }

    public static EventQueryBuilder provideEventQueryBuilder(NetworkingModule module, Moshi moshi) {
        EventQueryBuilder builder = module.createFakeSegmentAdapter(moshi);
        // Dagger's null guard turns a null builder into a NullPointerException.
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }

    @Override
    public EventQueryBuilder get() {
        // The Moshi instance is resolved on each get().
        return provideEventQueryBuilder(this.module, this.moshiProvider.get());
    }
}
