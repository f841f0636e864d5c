/* Stand-in for Jackson's JsonProcessingException under its obfuscated name: a JSON write or read failure from v8.q_2. */
package n8;

import com.fasterxml.jackson.core.JsonProcessingException;

public class k_2 extends JsonProcessingException {
    public k_2(String message, Throwable cause) {
        super(message, cause);
    }
}
