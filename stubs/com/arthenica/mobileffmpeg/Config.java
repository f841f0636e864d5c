/*
 * Stand-in for mobile-ffmpeg's Config (not served; the app's media work runs Debian's ffmpeg
 * program instead): it only keeps the two process-wide callbacks the app installs, a_5 for log
 * messages and c for the other hook.
 */
package com.arthenica.mobileffmpeg;

public class Config {
    public static Object a_5;
    public static Object c;
}
