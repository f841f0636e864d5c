/*
 * Keeps two process-wide lists of tracked sessions, created and started, on a shared static
 * instance; the getters return read-only views that still reflect later changes to those lists.
 */
package app.tracking;

import session.TrackedSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ActivityRegistry {
    public static ActivityRegistry INSTANCE = new ActivityRegistry();
    public final ArrayList<TrackedSession> createdActivities = new ArrayList<>();
    public final ArrayList<TrackedSession> startedActivities = new ArrayList<>();

    public Collection<TrackedSession> getCreatedActivities() {
        return Collections.unmodifiableCollection(createdActivities);
    }

    public Collection<TrackedSession> getStartedActivities() {
        return Collections.unmodifiableCollection(startedActivities);
    }

    /**
     * True when the started list holds at least one session.
     */
    public boolean hasStartedActivities() {
        return startedActivities.size() > 0;
    }
}
