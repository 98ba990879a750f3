/*
 * Holds two static bindings: a DelegatingWorkerFactory built over the map of Worker classes to
 * factory providers, and a fixed pool size of 20.
 */
package com.solrenix.jumbolottolibrary.di;

import androidx.work.Worker;

import java.util.Map;

import app.worker.DelegatingWorkerFactory;
import app.worker.WorkerFactory;
import javax.inject.Provider;

public abstract class WorkerModule {
    static androidx.work.WorkerFactory provideWorkerFactory(Map<Class<? extends Worker>, Provider<WorkerFactory<?>>> workerFactoryMap) {
        // The map is handed to DelegatingWorkerFactory as given.
        return new DelegatingWorkerFactory(workerFactoryMap);
    }

    static int providePoolSize() {
        return 20;
    }
}
