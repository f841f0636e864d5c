/*
 * Stand-in for Google's datatransport CCT backend under a renamed name: the encoder and read
 * timeout a batch upload uses, the request it sends and the response it maps the reply to.
 */
package app.listeners2;

import java.net.URL;

import encoding.Encoder;
import logrequest.BatchRequest;

public class TransportBackend {
    public final Encoder encoder;
    public final int readTimeout;

    public TransportBackend(Encoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    /** One batch upload: where it goes, the optional API key and the batch itself. */
    public static final class Request {
        public final URL url;
        public final BatchRequest body;
        public final String apiKey;

        public Request(URL url, BatchRequest body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /** The upload's status, a redirect target when there is one, and how long to wait next. */
    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
