/*
 * Stand-in for Firebase's encoding failure under a renamed name: an object could not be encoded.
 */
package encoding;

public class EncodeException extends RuntimeException {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
