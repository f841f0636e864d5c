/*
 * The outcome of an asynchronous task: whether it succeeded, its result or its failure, and the
 * listeners to tell when it finishes. A listener added after completion is told at once.
 */
package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class TaskHandle {
    private final List<TaskCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void succeed(Object result) {
        finish(result, null);
    }

    public void fail(Exception exception) {
        finish(null, exception);
    }

    /** Tells listener when the task finishes; the activity only ties it to the caller's screen. */
    public TaskHandle addCompleteListener(Activity activity, TaskCompleteListener listener) {
        boolean tellNow;
        synchronized (this) {
            tellNow = complete;
            if (!tellNow) {
                listeners.add(listener);
            }
        }
        if (tellNow) {
            listener.onComplete(this);
        }
        return this;
    }

    private void finish(Object result, Exception exception) {
        List<TaskCompleteListener> toTell;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskCompleteListener listener : toTell) {
            listener.onComplete(this);
        }
    }
}
