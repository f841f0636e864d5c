/*
 * Apps a clip, profile or link can be shared to directly, each with the package of the app that
 * receives the share; a null target means the system chooser.
 */
package app.ui;

public enum ShareTarget {
    FACEBOOK("com.facebook.katana"),
    INSTAGRAM("com.instagram.android"),
    TWITTER("com.twitter.android"),
    WHATSAPP("com.whatsapp");

    public final String packageName;

    ShareTarget(String packageName) {
        this.packageName = packageName;
    }
}
