/*
 * Stand-in for WorkManager's WorkRequest under a second renamed name.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;

public abstract class TaskRequest extends Request {

    protected TaskRequest(WorkRequest real) {
        super(real);
    }

    public abstract static class Builder extends Request.Builder {
        protected Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        /**
         * Abstract here, unlike WorkManager, whose Builder.build is final.
         */
        @Override
        public abstract TaskRequest build();
    }
}
