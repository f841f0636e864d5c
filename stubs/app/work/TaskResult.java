/*
 * Stand-in for WorkManager's WorkInfo under a renamed name: the work's id, its state (TaskStatus
 * has WorkInfo.State's constants) and its output data.
 */
package app.work;

import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.UUID;

public class TaskResult {

    public enum TaskStatus { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }

    public final UUID id;
    public final TaskStatus state;
    public final Data outputData;

    public TaskResult(WorkInfo info) {
        this.id = info.getId();
        this.state = TaskStatus.valueOf(info.getState().name());
        this.outputData = info.getOutputData();
    }
}
