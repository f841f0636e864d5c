/*
 * Stand-in for datatransport's batched log request under a renamed name: the log requests sent in
 * one upload.
 */
package logrequest;

import java.util.List;

public class BatchRequest {
    public final List<Object> logRequests;

    public BatchRequest(List<Object> logRequests) {
        this.logRequests = logRequests;
    }
}
