package v0;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Builds one kind of worker. */
public interface b_2 {
    ListenableWorker a(Context appContext, WorkerParameters params);
}
