/*
 * Stand-in for a no-argument function (Kotlin's Function0) under a renamed name: getDuration gives
 * its value.
 */
package time;

public interface Clock {
    Object getDuration();
}
