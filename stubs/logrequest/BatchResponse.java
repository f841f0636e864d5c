/*
 * Stand-in for datatransport's batch reply under a renamed name: how long to wait before the
 * next upload.
 */
package logrequest;

public class BatchResponse {
    public final long nextRequestWaitMillis;

    public BatchResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
