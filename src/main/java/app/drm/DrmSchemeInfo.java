/*
 * Holds a DRM scheme's UUID, init data and secure flag in final fields, plus a device flag
 * computed once when the class loads.
 */
package app.drm;

import app.playerutil.DeviceInfo;

import java.util.UUID;

public final class DrmSchemeInfo implements DrmCryptoConfig {
    public static final boolean IS_FIRE_TV;
    public final UUID uuid;
    public final byte[] initData;
    public final boolean secure;

    static {
        boolean fireTv;
        // True only when the manufacturer is exactly "Amazon" and the model is exactly "AFTM" or
        // "AFTB". The comparisons are case-sensitive, and a null manufacturer or model gives
        // false.
        if ("Amazon".equals(DeviceInfo.manufacturer)) {
            String model = DeviceInfo.model;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                fireTv = true;
            } else {
                fireTv = false;
            }
        } else {
            fireTv = false;
        }
        IS_FIRE_TV = fireTv;
    }

    public DrmSchemeInfo(UUID uuid, byte[] initData, boolean secure) {
        this.uuid = uuid;
        this.initData = initData;
        this.secure = secure;
    }
}
