/*
 * Stand-in for WorkManager's OneTimeWorkRequest under a second renamed name: builds the real one.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

public class OneTimeTaskRequest extends TaskRequest {

    public OneTimeTaskRequest(OneTimeWorkRequest real) {
        super(real);
    }

    public static class Builder extends TaskRequest.Builder {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public OneTimeTaskRequest build() {
            // Only the worker class and spec.input are handed on, because this builder cannot set
            // the tags, constraints or delays that WorkManager's builder takes.
            return new OneTimeTaskRequest(new OneTimeWorkRequest.Builder(workerClass).setInputData(spec.input).build());
        }
    }
}
