/*
 * Stand-in for an ad SDK's request component (ad SDK, not served): its parent, module, request
 * time and request id.
 */
package internal;

public class RequestComponent {
    public final ParentComponent parent;
    public final RequestModule module;
    public final Long time;
    public final String requestId;

    public RequestComponent(ParentComponent parent, RequestModule module, Long time, String requestId) {
        this.parent = parent;
        this.module = module;
        this.time = time;
        this.requestId = requestId;
    }
}
