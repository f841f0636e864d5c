/*
 * Stand-in for Google Play services' TaskCompletionSource (not served): the task it completes.
 */
package completion;

import tasks.TaskHandle;

public class TaskCompletion {
    public final TaskHandle task = new TaskHandle();
}
