/*
 * Stand-in for an ad SDK's load error (ad SDK, not served): the error code of a failed load.
 */
package adsinternal;

public class LoadError extends Exception {
    public final int code;

    public LoadError(int code) {
        super("Ad load failed with code " + code);
        this.code = code;
    }
}
