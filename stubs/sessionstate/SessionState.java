/*
 * Stand-in for an open measurement session's state (ad SDK, not served): the one ad-events object
 * made for the session, if any.
 */
package sessionstate;

public class SessionState {
    public app.internal.Dispatcher adEvents;
}
