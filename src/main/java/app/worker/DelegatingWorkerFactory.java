package app.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * A WorkManager {@link androidx.work.WorkerFactory} that creates each worker through the
 * {@link WorkerFactory} registered for its class. Workers without one are left to WorkManager's
 * default factory.
 */
public class DelegatingWorkerFactory extends androidx.work.WorkerFactory {

    private final Map<Class<? extends Worker>, Provider<WorkerFactory<?>>> factories;

    public DelegatingWorkerFactory(Map<Class<? extends Worker>, Provider<WorkerFactory<?>>> factories) {
        this.factories = factories;
    }

    @Nullable
    @Override
    public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName,
                                         @NonNull WorkerParameters workerParameters) {
        for (Map.Entry<Class<? extends Worker>, Provider<WorkerFactory<?>>> entry : factories.entrySet()) {
            if (entry.getKey().getName().equals(workerClassName)) {
                return entry.getValue().get().create(appContext, workerParameters);
            }
        }
        return null;
    }
}
