package ru.zennetor.anonfiles;

import androidx.work.Configuration;

import app.di.HiltApplication;

/** The application: its component sets the worker factory, which WorkManager's configuration uses. */
public final class App extends HiltApplication implements Configuration.Provider {
    public v0.a_2 workerFactory;

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
