/*
 * Stand-in for WorkManager's WorkInfo under its obfuscated name: b is the state; a_2 holds the
 * state constants. Every work LiveData of the stand-ins delivers this type, which is also the
 * renamed app.work.TaskResult and work.TaskResult.
 */
package k3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.work.WorkInfo;

import app.work.TaskLiveData;

public class q_2 extends work.TaskResult {
    public final TaskStatus b;

    public q_2(WorkInfo info) {
        super(info);
        this.b = state;
    }

    /** WorkInfo.State. */
    public static final class a_2 {
        public static final TaskStatus ENQUEUED = TaskStatus.ENQUEUED;
        public static final TaskStatus RUNNING = TaskStatus.RUNNING;
        public static final TaskStatus SUCCEEDED = TaskStatus.SUCCEEDED;
        public static final TaskStatus FAILED = TaskStatus.FAILED;
        public static final TaskStatus BLOCKED = TaskStatus.BLOCKED;
        public static final TaskStatus CANCELLED = TaskStatus.CANCELLED;
    }

    /** Maps WorkManager's WorkInfo updates to results; a missing WorkInfo stays null. */
    public static TaskLiveData<q_2> of(LiveData<WorkInfo> infos) {
        TaskLiveData<q_2> data = new TaskLiveData<>();
        data.addSource(Transformations.map(infos, info -> info == null ? null : new q_2(info)), data::setValue);
        return data;
    }
}
