/*
 * Stand-in for datatransport's reply parser under a renamed name: reads the JSON reply with
 * Jackson and keeps nextRequestWaitMillis, which the server may send as a number or a string.
 */
package logrequest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Reader;

public final class ResponseParser {
    public static Object parse(Reader reader) throws IOException {
        JsonNode root = new ObjectMapper().readTree(reader);
        JsonNode wait = root == null ? null : root.get("nextRequestWaitMillis");
        long millis = wait == null ? 0L : wait.isTextual() ? Long.parseLong(wait.asText()) : wait.asLong();
        return new BatchResponse(millis);
    }
}
