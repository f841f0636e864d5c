/*
 * Stand-in for WorkManager's WorkContinuation under its obfuscated name: d chains the next request,
 * b enqueues the chain.
 */
package k3;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;

public class p {
    public final WorkContinuation real;

    public p(WorkContinuation real) {
        this.real = real;
    }

    public p d(l_2 request) {
        return new p(real.then((OneTimeWorkRequest) request.real));
    }

    public void b() {
        real.enqueue();
    }
}
