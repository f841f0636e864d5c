/*
 * Stand-in for WorkManager under a second renamed name: the same scheduler, whose results are
 * fetched by getResultById.
 */
package app.tasks;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.WorkManager;

import java.util.UUID;

import app.work.TaskResult;
import app.workruntime.WorkScheduler;

public class TaskManager extends WorkScheduler {

    protected TaskManager(WorkManager real) {
        super(real);
    }

    public static TaskManager getInstance(Context context) {
        return new TaskManager(WorkManager.getInstance(context));
    }

    public LiveData<TaskResult> getResultById(UUID id) {
        return getWorkInfoLiveData(id);
    }
}
