/*
 * Told when a task has finished, whether it succeeded or failed.
 */
package tasks;

public interface TaskCompleteListener {
    void onComplete(TaskHandle task);
}
