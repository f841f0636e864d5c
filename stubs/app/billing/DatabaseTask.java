/*
 * Stand-in for an ad SDK's database task (ad SDK, not served): execute runs the work it was given.
 */
package app.billing;

public class DatabaseTask {
    private final Runnable work;

    public DatabaseTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
