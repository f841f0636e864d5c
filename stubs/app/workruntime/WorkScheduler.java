/*
 * Stand-in for WorkManager under a renamed name: enqueues requests on the real WorkManager and
 * reports a request's progress as results.
 */
package app.workruntime;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.WorkManager;

import java.util.UUID;

import app.work.Request;
import app.work.TaskResult;

public class WorkScheduler {
    public final WorkManager real;

    protected WorkScheduler(WorkManager real) {
        this.real = real;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }

    public void enqueue(Request request) {
        real.enqueue(request.real);
    }

    @SuppressWarnings("unchecked")
    public LiveData<TaskResult> getWorkInfoLiveData(UUID id) {
        return (LiveData<TaskResult>) (LiveData<?>) k3.q_2.of(real.getWorkInfoByIdLiveData(id));
    }
}
