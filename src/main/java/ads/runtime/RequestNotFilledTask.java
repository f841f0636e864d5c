/*
 * Reports a request as not filled at most once, then, if its timer has expired, builds a
 * diagnostic message with the timeout and the elapsed time. The executed flag, checked and set
 * under the task's lock, blocks a second run, and isDone exposes that flag to the task runner.
 */
package ads.runtime;

public final class RequestNotFilledTask implements TaskRunner.TrackedTask {
    public boolean executed;
    public final AdViewListener request;
    public final String tag;
    public final TaskRunner.Timeout timer;

    public RequestNotFilledTask(AdViewListener request, String tag, TaskRunner.Timeout timer) {
        this.request = request;
        this.tag = tag;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Check and set share the lock so two concurrent runs cannot both pass; the notification
        // itself runs outside it.
        synchronized (this) {
            if (executed) return;
            executed = true;
        }

        AdRequests.notifyRequestNotFilled(request, tag);

        if (timer.isExpired()) {
            StringBuilder message = android.support.v4.media.b_2.d("RequestNotFilled called due to a native timeout. ");
            // Example: timeoutMs 5000 and deadline 105000 mean the timer started at 100000, so a
            // run at 106000 reports 6000 ms.
            message.append(android.support.v4.media.b_2.d("Timeout set to: ").append(timer.timeoutMs).append(" ms. ").toString());
            // deadline - timeoutMs is the moment the timer was started
            message.append("Execution took: " + (System.currentTimeMillis() - (timer.deadline - timer.timeoutMs)) + " ms. ");
            message.append("AdView request not yet started.");
            androidx.emoji2.text.m_2.a(0, 0, message.toString(), true);
        }
    }

    @Override
    public boolean isDone() {
        return executed;
    }
}
