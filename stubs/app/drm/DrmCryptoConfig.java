/*
 * Stand-in for ExoPlayer's ExoMediaCrypto under a renamed name: the real marker interface.
 */
package app.drm;

public interface DrmCryptoConfig extends com.google.android.exoplayer2.drm.ExoMediaCrypto {
}
