/*
 * Stand-in for WorkManager's WorkRequest under its obfuscated name: a is the id; the Builder (a_2)
 * takes its input in b.e and a() builds the request.
 */
package k3;

import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;
import androidx.work.b_2;

import java.util.UUID;

public abstract class s_2 {
    public final WorkRequest real;
    public final UUID a;

    protected s_2(WorkRequest real) {
        this.real = real;
        this.a = real.getId();
    }

    /** WorkSpec: e is the input data. */
    public static final class Spec {
        public b_2 e;
    }

    public abstract static class a_2 {
        public final Class<? extends ListenableWorker> workerClass;
        public final Spec b = new Spec();

        protected a_2(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public abstract s_2 a();
    }
}
