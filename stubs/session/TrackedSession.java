/*
 * Stand-in for the ad measurement SDK's ad session under a renamed name (ad SDK, not served): the
 * page handle of the web view the session measures.
 */
package session;

import page.PageHandle;

public class TrackedSession {
    public final PageHandle pageHandle;

    public TrackedSession(PageHandle pageHandle) {
        this.pageHandle = pageHandle;
    }
}
