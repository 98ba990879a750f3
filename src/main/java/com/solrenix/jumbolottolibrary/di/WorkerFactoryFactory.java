package com.solrenix.jumbolottolibrary.di;

import androidx.work.Worker;
import androidx.work.WorkerFactory;

import java.util.Map;

import app.worker.WorkerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerFactoryFactory implements Factory<WorkerFactory> {
    /**
     * Delegates to WorkerModule, so each call builds a new DelegatingWorkerFactory over the given
     * map.
     */
    public static WorkerFactory provideWorkerFactory(Map<Class<? extends Worker>, Provider<WorkerFactory<?>>> workerFactoryMap) {
        WorkerFactory workerFactory = WorkerModule.provideWorkerFactory(workerFactoryMap);
        Preconditions.checkNotNullFromProvides(workerFactory);
        return workerFactory;
    }
}
