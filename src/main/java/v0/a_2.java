package v0;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * The worker factory: picks the worker's builder by the worker's class name. Other names are left to
 * WorkManager's default factory.
 */
public final class a_2 extends WorkerFactory {
    public final Map<String, Provider<b_2>> workerFactories;

    public a_2(Map<String, Provider<b_2>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<b_2> factory = workerFactories.get(workerClassName);
        return factory == null ? null : factory.get().a(appContext, workerParameters);
    }
}
