/*
 * Static entry point that builds WorkManager's WorkerFactory from a map of Worker classes to
 * providers of per-type factories. It delegates to WorkerModule.provideWorkerFactory and rejects a
 * null result with NullPointerException.
 */
package com.solrenix.jumbolottolibrary.di;

import androidx.work.Worker;

import java.util.Map;

import app.worker.WorkerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerFactoryFactory {
    public static androidx.work.WorkerFactory provideWorkerFactory(Map<Class<? extends Worker>, Provider<WorkerFactory<?>>> workerFactoryMap) {
        androidx.work.WorkerFactory workerFactory = WorkerModule.provideWorkerFactory(workerFactoryMap);
        Preconditions.checkNotNullFromProvides(workerFactory);
        return workerFactory;
    }
}
