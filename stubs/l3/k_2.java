/*
 * Stand-in for WorkManager under its obfuscated name: d gets the instance, a begins a chain, b
 * enqueues a request and e reports a request's progress as results.
 */
package l3;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.UUID;

import app.work.TaskLiveData;
import k3.l_2;
import k3.p;
import k3.q_2;

public class k_2 {
    public final WorkManager real;

    public k_2(WorkManager real) {
        this.real = real;
    }

    public static k_2 d(Context context) {
        return new k_2(WorkManager.getInstance(context));
    }

    public p a(l_2 request) {
        return new p(real.beginWith((OneTimeWorkRequest) request.real));
    }

    public void b(WorkRequest request) {
        real.enqueue(request);
    }

    public TaskLiveData<q_2> e(UUID id) {
        return q_2.of(real.getWorkInfoByIdLiveData(id));
    }
}
