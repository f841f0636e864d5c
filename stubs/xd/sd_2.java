/*
 * Stand-in for Firebase Auth's pending phone verifications under its obfuscated name: c tells
 * whether a verification of the number is already running and will report to the callbacks. None
 * ever runs here.
 */
package xd;

import android.app.Activity;

import java.util.concurrent.Executor;

import lg.m_2;

public final class sd_2 {
    public static boolean c(String phoneNumber, m_2 callbacks, Activity activity, Executor executor) {
        return false;
    }
}
