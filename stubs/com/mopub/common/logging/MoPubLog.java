/*
 * Stand-in for MoPub's MoPubLog (ad SDK, not served): the log levels an SDK configuration names.
 */
package com.mopub.common.logging;

public final class MoPubLog {
    private MoPubLog() {
    }

    public enum LogLevel { DEBUG, INFO, NONE }
}
