/*
 * Stand-in for AdColony's SDK entry point under its obfuscated name (ad SDK, not served):
 * configuring keeps the app's options in the controller; no ad is requested. c is set by the
 * caller before configuring; f tells whether configuring has happened.
 */
package z3;

import android.content.Context;

public class q_2 {
    public static boolean c;
    private static c1_2 controller;
    private static boolean configured;

    public static synchronized boolean f() {
        return configured;
    }

    public static synchronized c1_2 d() {
        return controller;
    }

    /** configure */
    public static synchronized void b(Context context, j_2 options, boolean reconfigure) {
        if (controller == null) {
            controller = new c1_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        controller.options = options;
        configured = true;
    }
}
