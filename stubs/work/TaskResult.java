/*
 * Stand-in for WorkManager's WorkInfo under a second renamed name: the same result, whose state is
 * also read as status.
 */
package work;

import androidx.work.WorkInfo;

public class TaskResult extends app.work.TaskResult {
    public final TaskStatus status;

    public TaskResult(WorkInfo info) {
        super(info);
        this.status = state;
    }
}
