/*
 * Stand-in for AdColony's session tracker under a renamed name (ad SDK, not served): whether an ad
 * session is open.
 */
package ads.runtime;

public class SessionTracker {
    public boolean active;

    public synchronized void startSession() {
        active = true;
    }

    public synchronized void endSession() {
        active = false;
    }
}
