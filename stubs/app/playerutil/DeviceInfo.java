/*
 * Stand-in for ExoPlayer's Util device fields under a renamed name: the SDK level, manufacturer
 * and model, read from the real Util.
 */
package app.playerutil;

import com.google.android.exoplayer2.util.Util;

public final class DeviceInfo {
    public static final int sdkInt = Util.SDK_INT;
    public static final String manufacturer = Util.MANUFACTURER;
    public static final String model = Util.MODEL;

    private DeviceInfo() {
    }
}
