/*
 * Stand-in for Play Core's AppUpdateOptions (Play in-app update, not served): the kind of update
 * flow asked for, 0 for immediate and 1 for flexible.
 */
package update;

public final class UpdateOptions {
    public final int type;

    private UpdateOptions(int type) {
        this.type = type;
    }

    public static UpdateOptions of(int type) {
        return new UpdateOptions(type);
    }
}
