/*
 * Stand-in for WorkManager's OneTimeWorkRequest under a renamed name: builds the real one.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

public class OneTimeRequest extends Request {

    public OneTimeRequest(OneTimeWorkRequest real) {
        super(real);
    }

    public static class Builder extends Request.Builder {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public OneTimeRequest build() {
            // Only the worker class and the input data reach the real request, because this
            // builder has no setters for WorkManager's tags, constraints or delays.
            return new OneTimeRequest(new OneTimeWorkRequest.Builder(workerClass).setInputData(spec.input).build());
        }
    }
}
