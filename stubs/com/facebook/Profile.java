/*
 * Stand-in for the Facebook SDK's Profile (Facebook login is not available here): only the
 * current profile, which stays empty since no login completes.
 */
package com.facebook;

public class Profile {
    private static Profile current;

    /** setCurrentProfile */
    public static void b(Profile profile) {
        current = profile;
    }

    /** getCurrentProfile */
    public static Profile a() {
        return current;
    }
}
