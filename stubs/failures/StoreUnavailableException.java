/*
 * Stand-in for a storage library's failure under a renamed name: the local store could not be
 * opened.
 */
package failures;

public class StoreUnavailableException extends RuntimeException {
    public StoreUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
