/*
 * Stand-in for WorkManager's OneTimeWorkRequest under its obfuscated name: builds the real one.
 */
package k3;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

public class l_2 extends s_2 {

    public l_2(OneTimeWorkRequest real) {
        super(real);
    }

    public static class a_2 extends s_2.a_2 {
        public a_2(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public l_2 a() {
            Data input = b.e == null ? Data.EMPTY : b.e.real;
            // Only input data is set; other settings keep WorkManager's defaults.
            return new l_2(new OneTimeWorkRequest.Builder(workerClass).setInputData(input).build());
        }
    }
}
