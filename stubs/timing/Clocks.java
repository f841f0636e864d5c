/*
 * Stand-in, under a renamed name, for a library's clock source: current gives a reading of the
 * monotonic clock in milliseconds since boot.
 */
package timing;

import android.os.SystemClock;

public final class Clocks {
    public static final Clocks INSTANCE = new Clocks();

    public static final class Reading {
        private final long value;

        Reading(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    private Clocks() {
    }

    public Reading current() {
        return new Reading(SystemClock.elapsedRealtime());
    }
}
