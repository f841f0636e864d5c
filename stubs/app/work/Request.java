/*
 * Stand-in for WorkManager's WorkRequest under a renamed name: id is the request's id; a Builder
 * takes its input data in spec.input and builds the real request.
 */
package app.work;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;

import java.util.UUID;

public abstract class Request {
    public final WorkRequest real;
    public final UUID id;

    protected Request(WorkRequest real) {
        this.real = real;
        this.id = real.getId();
    }

    /** WorkSpec: the fields the callers set. */
    public static final class Spec {
        public Data input = Data.EMPTY;
    }

    public abstract static class Builder {
        public final Class<? extends ListenableWorker> workerClass;
        public final Spec spec = new Spec();

        protected Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public abstract Request build();
    }
}
