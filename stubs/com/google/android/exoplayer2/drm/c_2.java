/*
 * Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider under its obfuscated name: a is the
 * lock, b the last DRM configuration and c its manager, as the decompiled callers cache them;
 * a(config) builds the manager through the real provider.
 */
package com.google.android.exoplayer2.drm;

import playback.t0_2;

public final class c_2 {
    public final Object a = new Object();
    public t0_2.e_2 b;
    public f_2 c;

    public f_2 a(t0_2.e_2 configuration) {
        com.google.android.exoplayer2.MediaItem.DrmConfiguration drm = configuration.real;
        com.google.android.exoplayer2.MediaItem item = new com.google.android.exoplayer2.MediaItem.Builder()
                .setUri(android.net.Uri.EMPTY)
                .setDrmUuid(drm.uuid)
                .setDrmLicenseUri(drm.licenseUri)
                .setDrmLicenseRequestHeaders(drm.requestHeaders)
                .setDrmMultiSession(drm.multiSession)
                .setDrmForceDefaultLicenseUri(drm.forceDefaultLicenseUri)
                .setDrmPlayClearContentWithoutKey(drm.playClearContentWithoutKey)
                .setDrmSessionForClearTypes(drm.sessionForClearTypes)
                .setDrmKeySetId(drm.getKeySetId())
                .build();
        return f_2.wrap(new DefaultDrmSessionManagerProvider().get(item));
    }
}
