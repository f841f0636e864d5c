/*
 * Stand-in for Firebase Auth's secure token (sign-in SDK, not served): a the refresh token, b the
 * access token, its lifetime in seconds, type and the time it was issued. K0 reads one from the
 * "refresh|access|expiresIn|issuedAt" form that toString writes; M0 tells whether it is still
 * valid for at least five more minutes.
 */
package com.google.android.gms.internal.firebase_auth_api;

public class zzwq {
    public final String a;
    public final String b;
    public final Long expiresIn;
    public final String type;
    public final long issuedAtMillis;

    public zzwq(String refreshToken, String accessToken, Long expiresIn, String type) {
        this(refreshToken, accessToken, expiresIn, type, System.currentTimeMillis());
    }

    private zzwq(String refreshToken, String accessToken, Long expiresIn, String type, long issuedAtMillis) {
        this.a = refreshToken;
        this.b = accessToken;
        this.expiresIn = expiresIn;
        this.type = type;
        this.issuedAtMillis = issuedAtMillis;
    }

    public static zzwq K0(String text) {
        String[] parts = text.split("\\|", -1);
        if (parts.length < 4) {
            throw new IllegalArgumentException("Malformed token");
        }
        return new zzwq(parts[0], parts[1], Long.valueOf(parts[2]), "Bearer", Long.parseLong(parts[3]));
    }

    public boolean M0() {
        long expiresAt = issuedAtMillis + (expiresIn == null ? 0L : expiresIn * 1000L);
        return System.currentTimeMillis() + 300000L < expiresAt;
    }

    @Override
    public String toString() {
        return a + "|" + b + "|" + expiresIn + "|" + issuedAtMillis;
    }
}
